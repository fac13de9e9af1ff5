/*
 * Downloads an update APK with OkHttp and opens it in the system package installer. It also runs
 * the Android 8 check, and the settings round trip, for the permission to install packages. An
 * instance built by with() captures the URL, the target file and the callback. startDownload
 * adapts that callback into an AbsFileProgressCallback that posts to the main thread, and the
 * static download method runs the request. The client and the call in flight are static, shared by
 * every instance under the class lock.
 */
package com.renratra.besthousec.update;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * In-app update: downloads an APK to a file with progress (with(context).setApkUrl(..)
 * .setApkPath(..).setCallBack(..).startDownload(), callbacks on the main thread), checks and
 * opens the "install unknown apps" permission, and hands the file to the package installer
 * through MNUpdateApkFileProvider. A new download cancels one still running.
 */
public class InstallUtils {
    /** Authority of MNUpdateApkFileProvider in the manifest: the package name plus this. */
    private static final String PROVIDER_AUTHORITY_SUFFIX = ".updateFileProvider";
    /**
     * MIME type that tells the package installer the data is an APK.
     */
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * OkHttp calls back on its own threads; posting through this handler moves every
     * DownloadCallBack event onto the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Created by the first download and reused by later ones, so they share its connection and
     * thread pools.
     */
    private static OkHttpClient client;
    /**
     * The call most recently started, shared by every instance. It is only touched under the class
     * lock.
     */
    private static Call currentCall;

    private final Context context;
    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        // Only the application context is kept, because the progress adapter built in
        // startDownload holds this instance for the whole download.
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The file the APK is written to; by default the app's cache folder. */
    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Starts the download in the background, cancelling one still running. */
    public void startDownload() {
        File file = new File(apkPath != null ? apkPath : new File(context.getCacheDir(), "update.apk").getPath());
        // The callback is read once here, so a later setCallBack does not redirect a running
        // download; each event still tolerates null.
        final DownloadCallBack target = callBack;
        download(apkUrl, file, new AbsFileProgressCallback() {
            // Starts at -1 so the first report with a known length is always posted.
            private int lastPercent = -1;

            @Override
            public void onStart() {
                MAIN.post(() -> {
                    if (target != null) target.onStart();
                });
            }

            @Override
            public void onProgress(long current, long total, boolean finished) {
                // Without a known length there is no share to report.
                if (total <= 0) {
                    return;
                }
                // Integer share: 409600 of 1048576 bytes gives 40960000 / 1048576 = 39. Further
                // chunks still at 39 are dropped, so about one post per percent reaches the main
                // thread.
                int percent = (int) (100 * current / total);
                // The closing call (finished true) always passes, so the final report reaches the
                // callback even if its percent was already posted.
                if (percent == lastPercent && !finished) {
                    return;
                }
                lastPercent = percent;
                MAIN.post(() -> {
                    if (target != null) target.onLoading(total, current);
                });
            }

            @Override
            public void onFailed(String msg) {
                MAIN.post(() -> {
                    if (target != null) target.onFail(new IOException(msg));
                });
            }

            @Override
            public void onSuccess(String absolutePath) {
                MAIN.post(() -> {
                    if (target != null) target.onComplete(absolutePath);
                });
            }

            @Override
            public void onCancle() {
                MAIN.post(() -> {
                    if (target != null) target.cancle();
                });
            }
        });
    }

    /**
     * Fetches url into file through a ".tmp" file beside it, so that a broken transfer never
     * leaves a partial APK under the final name.
     */
    private static synchronized void download(String url, final File file, final AbsFileProgressCallback progress) {
        // The call in flight is cancelled first, even if the new address is then rejected. Its own
        // handler sees isCanceled and reports onCancle.
        if (currentCall != null) {
            currentCall.cancel();
        }
        final Request request;
        // Request.Builder.url throws for a null or malformed address. That is reported as onFailed
        // instead of reaching the caller.
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            progress.onFailed("bad download address: " + url);
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        final Call call = client.newCall(request);
        currentCall = call;
        // Runs on the caller's thread before enqueueing, so its main-thread post comes before any
        // progress post from the network thread.
        progress.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp delivers a cancelled call here as well, so the call's flag tells
                // cancellation apart from a network error.
                if (c.isCanceled()) {
                    progress.onCancle();
                } else {
                    progress.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                File tmp = null;
                // try-with-resources closes the body on every path, which also releases the
                // connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as 404 ends as "HTTP 404" without creating any file.
                    if (!response.isSuccessful() || body == null) {
                        progress.onFailed("HTTP " + response.code());
                        return;
                    }
                    File dir = file.getAbsoluteFile().getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        progress.onFailed("cannot create " + dir);
                        return;
                    }
                    // The temporary file sits in the same folder as the target, named from the
                    // target plus ".dl", random digits and ".tmp", so the final rename stays on
                    // one file system.
                    tmp = File.createTempFile(file.getName() + ".dl", ".tmp", dir);
                    // contentLength is -1 when the server sends no length; progress then stays
                    // silent until the closing report.
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            progress.onProgress(current, total, false);
                        }
                    }
                    // With an unknown length the total becomes the bytes received, e.g. 5000 of
                    // 5000, so the closing report shows 100 percent.
                    progress.onProgress(current, total > 0 ? total : current, true);
                    // An older file at the target is deleted first. If that delete or the rename
                    // fails, the temporary file is removed and the download fails.
                    if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                        tmp.delete();
                        progress.onFailed("cannot write " + file);
                        return;
                    }
                    progress.onSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    if (tmp != null) {
                        tmp.delete();
                    }
                    // Cancelling makes the body stream throw, so a cancel during the copy lands
                    // here and is reported as onCancle.
                    if (c.isCanceled()) {
                        progress.onCancle();
                    } else {
                        progress.onFailed(e.getMessage());
                    }
                } finally {
                    // Cleared only if no newer download has replaced this call, so an old call
                    // finishing never forgets a running one.
                    synchronized (InstallUtils.class) {
                        if (currentCall == c) {
                            currentCall = null;
                        }
                    }
                }
            }
        });
    }

    /** Granted when the app may install packages (always before Android 8). */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /**
     * Opens the system page where the user allows this app to install packages and reports
     * whether it was allowed on returning. Before Android 8 there is no such page and it is
     * granted at once.
     */
    public static void openInstallPermissionSetting(Activity activity, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        // The later check uses the application context, so the result lambda does not hold the
        // activity.
        final Context app = activity.getApplicationContext();
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        // The result code is ignored: on return the package manager is asked again, so the answer
        // follows the switch's actual state.
        ResultFragment.start(activity, intent, (resultCode, data) -> {
            if (canInstall(app)) {
                callBack.onGranted();
            } else {
                callBack.onDenied();
            }
        });
    }

    private static boolean canInstall(Context context) {
        // canRequestPackageInstalls exists from Android 8 (API 26); earlier versions short-circuit
        // to true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    /** Opens the package installer on the APK at path. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            // A missing path or a folder throws here and ends in onFail like any other error.
            if (!file.isFile()) {
                throw new FileNotFoundException(path);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match the provider declared in the manifest, or getUriForFile
                // throws IllegalArgumentException, which ends in onFail.
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + PROVIDER_AUTHORITY_SUFFIX, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, APK_MIME);
            activity.startActivity(intent);
            // Means only that the installer activity started; the install itself is never
            // reported.
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            // Any exception, including ActivityNotFoundException when nothing handles the APK,
            // goes to the callback and none is rethrown.
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    /** Invisible fragment that starts an activity for a result and passes the result on. */
    public static class ResultFragment extends Fragment {
        private static final String TAG = "InstallUtils.ResultFragment";
        /**
         * Picks this fragment's own result out of onActivityResult.
         */
        private static final int REQUEST = 0x1f01;
        private ActForResultCallback callback;

        static void start(Activity activity, Intent intent, ActForResultCallback callback) {
            ResultFragment fragment = new ResultFragment();
            fragment.callback = callback;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached; startActivityForResult on an
            // unattached fragment throws IllegalStateException.
            manager.executePendingTransactions();
            fragment.startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results with other request codes are ignored, and the fragment stays.
            if (requestCode != REQUEST) {
                return;
            }
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
            // After delivering its single result the fragment removes itself, so each round trip
            // adds and removes one fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Every method here is posted to the main thread through MAIN.
     */
    public interface DownloadCallBack {
        void onStart();

        /** The APK is complete at path. */
        void onComplete(String path);

        /** Bytes received so far of total (total is always above 0). */
        void onLoading(long total, long current);

        /**
         * Receives an IOException carrying the failure text, e.g. "HTTP 404" or the network
         * error's message.
         */
        void onFail(Exception e);

        /** The download was cancelled by a newer one. */
        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        /** The installer has been opened. */
        void onSuccess();

        void onFail(Exception e);
    }
}
