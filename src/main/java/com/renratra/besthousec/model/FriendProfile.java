/*
 * Wraps an IM SDK user profile as a contact-list entry. The display name falls back from remark to
 * nickname to identifier, and the avatar is always one fixed drawable. A selection flag sits
 * beside the profile for list use, and the group name is the first friend group or a default
 * string.
 */
package com.renratra.besthousec.model;

import android.content.Context;

import com.renratra.besthousec.R;
import com.renratra.besthousec.application.HouseApplication;
import com.tencent.imsdk.TIMUserProfile;

public class FriendProfile implements ProfileSummary {

    private TIMUserProfile profile;

    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getName() {
        // An empty string moves on to the next choice, so remark "" with nickname "Amy" gives
        // "Amy". A null remark or nickname throws, because equals is called on it.
        return !profile.getRemark().equals("") ? profile.getRemark() : !profile.getNickName().equals("") ? profile.getNickName() : profile.getIdentifier();
    }


    @Override
    public String getDescription() {
        return null;
    }


    @Override
    public void onClick(Context context) {
        if (FriendshipInfo.getInstance().isFriend(profile.getIdentifier())) {
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String getIdentify() {
        return profile.getIdentifier();
    }

    public String getRemark() {
        return profile.getRemark();
    }

    public String getGroupName() {
        // When the friend is in several groups, only the first is shown.
        return profile.getFriendGroups().size() == 0 ? HouseApplication.getContext().getString(R.string.default_group_name) : profile.getFriendGroups().get(0);
    }
}
