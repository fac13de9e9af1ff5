package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group notice about one group.
 */
public class TIMGroupTipsElem extends TIMElem {
    private final String groupId;
    private final String tips;

    public TIMGroupTipsElem(String groupId, String tips) {
        this.groupId = groupId;
        this.tips = tips;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }

    @Override
    String summary() {
        return tips;
    }
}
