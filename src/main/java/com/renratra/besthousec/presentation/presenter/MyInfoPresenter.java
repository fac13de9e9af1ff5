/*
 * Pushes a nickname and/or avatar URL change for the signed-in user to the IM friendship manager,
 * setting only the non-empty fields and logging the asynchronous result.
 */
package com.renratra.besthousec.presentation.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

public class MyInfoPresenter {

    /**
     * 修改姓名/头像
     */
    public static void upMyInfo(String name, String headPic) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        if (!TextUtils.isEmpty(name)) {
            param.setNickname(name);
        }
        if (!TextUtils.isEmpty(headPic)) {
            param.setFaceUrl(headPic);
        }
        // When both are empty there is nothing to change, so no request is sent and the param
        // built above is dropped.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(headPic)) {
            return;
        }
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("aaa", desc + ">>>>" + code);
            }

            @Override
            public void onSuccess() {
                Log.e("aaa", "修改成功");
            }
        });
    }
}
