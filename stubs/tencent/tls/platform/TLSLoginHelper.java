package tencent.tls.platform;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

/**
 * Stand-in for Tencent's TLS login helper (tencent.tls.platform.TLSLoginHelper). The app signs in
 * through its own server, which hands out the IM user signature, so the only thing asked of TLS is
 * whether an identifier still has to log in: it has to unless the in-process IM (TIMManager) is
 * logged in as that identifier now.
 */
public class TLSLoginHelper {
    private static final TLSLoginHelper instance = new TLSLoginHelper();

    private Context context;
    private long sdkAppId;
    private int accountType;
    private String appVersion;

    public static TLSLoginHelper getInstance() {
        return instance;
    }

    public TLSLoginHelper init(Context context, long sdkAppId, int accountType, String appVersion) {
        this.context = context;
        this.sdkAppId = sdkAppId;
        this.accountType = accountType;
        this.appVersion = appVersion;
        return this;
    }

    public boolean needLogin(String identifier) {
        return identifier == null || !identifier.equals(TIMManager.getInstance().getLoginUser());
    }
}
