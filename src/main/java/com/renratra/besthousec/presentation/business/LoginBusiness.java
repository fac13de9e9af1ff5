package com.renratra.besthousec.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * IM sign-in: logs the IM id in with its user sig; the result goes to the caller's callback.
 */
public class LoginBusiness {

    private LoginBusiness() {
    }

    /**
     * @param identify IM id of the user
     * @param userSig  signature issued by the server for that id
     * @param callBack told of success or of the SDK error code and text
     */
    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        if (identify == null || userSig == null) {
            callBack.onError(-1, "identify or userSig is empty");
            return;
        }
        TIMManager.getInstance().login(identify, userSig, callBack);
    }
}
