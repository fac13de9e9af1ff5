/*
 * Callback contract that receives detailed info for a list of groups.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoView {
    void showGroupInfo(List<TIMGroupDetailInfo> groups);
}
