package com.renratra.besthousec.update;

import android.support.v4.content.FileProvider;

/**
 * 用于安装APK的FileProvider
 */
public class MNUpdateApkFileProvider extends FileProvider {

}
