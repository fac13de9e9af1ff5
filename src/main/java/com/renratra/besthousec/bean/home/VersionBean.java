package com.renratra.besthousec.bean.home;

/**
 * The newest app version (BasicClass/upVersion) and where to download it.
 */
public class VersionBean {
    private String versionNumber;
    private String url;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getUrl() {
        return url;
    }
}
