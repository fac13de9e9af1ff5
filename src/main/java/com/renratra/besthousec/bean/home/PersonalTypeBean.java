package com.renratra.besthousec.bean.home;

import com.renratra.besthousec.bean.GoodBuinessBean;

import java.util.List;

/**
 * A named group of tags in a filter popup ("户型", "朝向"...), list the tags of the group.
 */
public class PersonalTypeBean {
    private String name;
    private List<GoodBuinessBean> list;

    public PersonalTypeBean(String name, List<GoodBuinessBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<GoodBuinessBean> getList() {
        return list;
    }
}
