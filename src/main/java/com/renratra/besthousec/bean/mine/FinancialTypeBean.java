/*
 * Read-only pair of id and title for one loan kind, with getters only.
 */
package com.renratra.besthousec.bean.mine;

/**
 * One kind of loan (FinancialProducts/financialType).
 */
public class FinancialTypeBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
