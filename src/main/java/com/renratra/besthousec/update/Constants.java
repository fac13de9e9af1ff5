package com.renratra.besthousec.update;

import android.os.Environment;

/** Fixed settings of the in-app update. */
public class Constants {
    /** Where a downloaded update APK is saved: the app's folder on the shared storage. */
    public static final String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/besthousec/update/besthousec.apk";
}
