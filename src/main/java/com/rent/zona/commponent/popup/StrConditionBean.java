package com.rent.zona.commponent.popup;

/**
 * A condition that is only a label, e.g. the group headers "区域" and "地铁".
 */
public class StrConditionBean extends ConditionBean {

    private String condition;

    public StrConditionBean(String condition) {
        this.condition = condition;
    }

    @Override
    public String getShowCondition() {
        return condition;
    }
}
