/*
 * Checks a set of runtime permissions for an activity and reports one outcome, granted or denied,
 * to a listener. requestPermissionsResult filters out the permissions already held and calls the
 * listener at once if nothing is left or the platform predates runtime permissions. Otherwise it
 * reuses or attaches a RequestFragment under a fixed tag, and that fragment asks for the missing
 * permissions. It keeps the listener by request code until the system's answer arrives.
 * showTipsDialog is a separate step for after a denial: it offers the app's settings page.
 */
package com.renratra.besthousec.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for a screen: the listener hears at once when everything is granted,
 * otherwise after the user answers the system request. The answer is caught by a small
 * fragment added to the activity, so activities need no permission callback of their own.
 */
public class MPermissionUtils {
    private static final String FRAGMENT_TAG = "MPermissionUtils";

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Only the missing permissions are asked for: with CAMERA already granted and storage not,
     * just storage goes to the system dialog. The listener gets exactly one callback per call.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Below M, permissions are fixed at install time, so a missing one can't be asked for and
        // is reported as denied right away.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        // The fragment is looked up by tag first, so repeated requests from one activity share one
        // fragment and its listener table.
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity has saved its state.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add now, so the fragment is attached before requestPermissions is called on
            // it; an unattached fragment can't request permissions.
            fm.executePendingTransactions();
        }
        fragment.request(denied.toArray(new String[0]), requestCode, listener);
    }

    /** Explains that a permission is off and offers the app's settings page. */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Opens the system details page of this app, where the user can switch the
                    // permission on by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // Starting an activity from a non-activity context needs a new task, or the
                    // platform refuses the launch.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .show();
    }

    /** Headless fragment that asks for permissions and passes the answer to the listener. */
    public static class RequestFragment extends Fragment {
        /**
         * Listeners keyed by request code; a second request with the same code replaces the first
         * listener.
         */
        private final android.util.SparseArray<OnPermissionListener> listeners = new android.util.SparseArray<>();

        void request(String[] permissions, int requestCode, OnPermissionListener listener) {
            listeners.put(requestCode, listener);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The listener is taken out before being called, so a repeated or late answer for the
            // same code finds none. An answer with no listener is ignored, as happens for a
            // fragment rebuilt by the system.
            OnPermissionListener listener = listeners.get(requestCode);
            listeners.remove(requestCode);
            if (listener == null) {
                return;
            }
            // An empty result array, which the system gives when the request is interrupted,
            // counts as denied. Otherwise every single result must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }
}
