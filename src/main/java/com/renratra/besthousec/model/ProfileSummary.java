package com.renratra.besthousec.model;

import android.content.Context;

/**
 * What a list row needs to show one person or group: avatar, name, a line of description, and
 * what a tap on the row does.
 */
public interface ProfileSummary {

    /** Avatar drawable used when there is no avatar URL. */
    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    String getDescription();

    String getIdentify();

    void onClick(Context context);
}
