/*
 * View contract for friend groups: it shows the group list, then the member profiles of one named
 * group.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendGroup;

import java.util.List;

public interface MyFriendGroupInfo extends MvpView {
    void showMyGroupList(List<TIMFriendGroup> infos);

    void showGroupMember(String groupName, List<TIMUserProfile> groupInfo);
}
