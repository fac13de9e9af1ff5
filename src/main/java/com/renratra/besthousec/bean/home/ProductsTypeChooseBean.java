package com.renratra.besthousec.bean.home;

/**
 * A financial product offered on the reservation screen: its name, whether it is chosen and
 * its id at the server.
 */
public class ProductsTypeChooseBean {
    private String name;
    private boolean flag;
    private String id;

    public ProductsTypeChooseBean(String name, boolean flag, String id) {
        this.name = name;
        this.flag = flag;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }
}
