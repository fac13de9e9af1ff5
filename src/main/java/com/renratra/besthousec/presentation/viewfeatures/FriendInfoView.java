/*
 * Callback contract that receives a batch of user profiles to display.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface FriendInfoView {
    public void showUserInfo(List<TIMUserProfile> infos);//展示朋友信息
}
