/*
 * Listener for a file transfer's lifecycle: start, progress with a finished flag, failure message,
 * saved absolute path, or cancellation.
 */
package com.renratra.besthousec.update;

public abstract class AbsFileProgressCallback {

    public abstract void onStart();

    public abstract void onProgress(long current, long total, boolean finished);

    public abstract void onFailed(String msg);

    public abstract void onSuccess(String absolutePath);

    public abstract void onCancle();


}
