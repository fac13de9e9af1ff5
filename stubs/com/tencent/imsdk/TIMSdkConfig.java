package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMSdkConfig: the app id and the logging settings that
 * TIMManager.init takes. The in-process IM logs through android.util.Log when log printing is on,
 * up to the set level.
 */
public class TIMSdkConfig {
    private final int sdkAppId;
    private boolean crashReport = true;
    private boolean logPrint = true;
    private TIMLogLevel logLevel = TIMLogLevel.INFO;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableCrashReport(boolean enable) {
        crashReport = enable;
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel level) {
        logLevel = level;
        return this;
    }

    int getSdkAppId() {
        return sdkAppId;
    }

    boolean isCrashReportEnabled() {
        return crashReport;
    }

    boolean isLogPrintEnabled() {
        return logPrint;
    }

    TIMLogLevel getLogLevel() {
        return logLevel;
    }
}
