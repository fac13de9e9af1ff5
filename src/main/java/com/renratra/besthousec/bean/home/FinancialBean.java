/*
 * Carries the display fields of one loan offer: title, logo, rate, amount range, term, next-time
 * text and a policy note. Every value is kept as a String exactly as given, so no range is split
 * and no rate is turned into a number. The accessors only read and write the fields.
 */
package com.renratra.besthousec.bean.home;

public class FinancialBean {
    /**
     * loan_rate : 1.51
     * quota_range : 0-2000
     * loan_cycle : 1-30年
     * next_time : 不限
     * favoured_policy : 贷款申请无门槛，有其他银行贷款的可以来我家
     */

    private String title;
    private String logo;
    /**
     * The rate is text, so any arithmetic needs a parse by the caller. A null or non-numeric value
     * would fail at that parse, not here.
     */
    private String loan_rate;
    /**
     * The range stays as one string, like the sample "0-2000". Its low and high bounds are not
     * separated.
     */
    private String quota_range;
    private String loan_cycle;
    private String next_time;
    private String favoured_policy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public void setLoan_rate(String loan_rate) {
        this.loan_rate = loan_rate;
    }

    public String getQuota_range() {
        return quota_range;
    }

    public void setQuota_range(String quota_range) {
        this.quota_range = quota_range;
    }

    public String getLoan_cycle() {
        return loan_cycle;
    }

    public void setLoan_cycle(String loan_cycle) {
        this.loan_cycle = loan_cycle;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getFavoured_policy() {
        return favoured_policy;
    }

    public void setFavoured_policy(String favoured_policy) {
        this.favoured_policy = favoured_policy;
    }
}
