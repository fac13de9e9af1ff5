package com.renratra.besthousec.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.net.CommonServiceFactory;
import com.renratra.besthousec.view.WelcomeSkipButton;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Helpers shared by the screens: number and price text, phone checks, the SMS code button,
 * image download and saving, HTML wrapping and sharing a listing.
 */
public class MyUtils {
    private static final String TAG = "MyUtils";

    /** Mainland mobile numbers: 11 digits starting with 1 and a digit 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The whole number at the start of text ("120", "89.5" gives 89, " 3 " gives 3, "50以" gives
     * 50); 0 for empty, null or text that doesn't begin with a number.
     */
    public static int toInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String s = text.trim().replaceFirst("(?s)^(-?\\d+(\\.\\d+)?).*", "$1");
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** True when number is a mobile phone number (11 digits, 13x to 19x). */
    public static boolean matchNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    /**
     * Price text with its unit. Type 1: new-house unit price "12000元/㎡"; type 2: sale total
     * "120万"; type 3: rent "3000元/月". Zero, empty or non-numeric prices give "价格待定";
     * trailing zeros of decimals are dropped ("120.50" gives "120.5万"). Any other type gives
     * the bare number.
     */
    public static String priceHanding(String price, int type) {
        if (TextUtils.isEmpty(price)) {
            return "价格待定";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(price.trim());
        } catch (NumberFormatException e) {
            return "价格待定";
        }
        if (value.signum() == 0) {
            return "价格待定";
        }
        String number = value.stripTrailingZeros().toPlainString();
        switch (type) {
            case 1:
                return number + "元/㎡";
            case 2:
                return number + "万";
            case 3:
                return number + "元/月";
            default:
                return number;
        }
    }

    /** The android.resource:// address of a resource of this app, for loaders taking URLs. */
    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId);
    }

    /** Wraps an HTML fragment in a page that fits the screen width, images included. */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}body{margin:0;padding:8px;word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Asks the server to send a verification code to phone. On success the button counts down
     * and stays disabled until the countdown ends; a refusal or failure is shown as a toast.
     */
    public static void getCode(String phone, final WelcomeSkipButton button, final Context context) {
        CommonServiceFactory.getInstance().commonService().getCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
                    button.setEnabled(false);
                    button.setOnchangeTimerTask(new WelcomeSkipButton.OnchangeTimerTask() {
                        @Override
                        public void changeTime(int second) {
                            button.setText("重新获取(" + second + ")");
                        }

                        @Override
                        public void onFinish() {
                            button.setEnabled(true);
                            button.setText("获取验证码");
                        }
                    });
                    button.startTimerTask();
                }, throwable -> Toast.makeText(context, "验证码发送失败，请检查网络", Toast.LENGTH_SHORT).show());
    }

    /** Downloads the image at url; null when it can't be had. Call off the main thread. */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "returnBitmap " + url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Saves bitmap as Pictures/besthouse/fileName.jpg, adds it to the media store and tells the
     * gallery. False when there is no bitmap or the file can't be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "besthouse");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return false;
            }
            fos.flush();
        } catch (Exception e) {
            Log.e(TAG, "saveImageToGallery", e);
            return false;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            Log.w(TAG, "media store insert failed", e);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Downloads url into Glide's disk cache and returns the cached file's path (null on
     * failure). Blocks: call off the main thread.
     */
    public static String getImgPathFromCache(String url, Context context) {
        try {
            File file = Glide.with(context.getApplicationContext()).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "getImgPathFromCache " + url, e);
            return null;
        }
    }

    /**
     * Offers to share the listing id (title, address as the summary, photo path as the picture)
     * to WeChat friends, WeChat moments or QQ. QQ results go to the activity when it listens
     * for them.
     */
    public static void ShareInfo(final Activity activity, final WeChatShareUtil weChatShareUtil, final Tencent tencent,
                                 int id, final String title, final String address, String photo) {
        final String url = Config.imgUrl + "share/house?id=" + id;
        final String imageUrl = TextUtils.isEmpty(photo) ? "" : Config.imgUrl + photo;
        final String summary = address == null ? "" : address;
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈", "QQ好友"}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                        case 1:
                            if (!weChatShareUtil.shareUrl(url, title, summary, which == 1)) {
                                Toast.makeText(activity, "分享失败，请确认已安装微信", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2:
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
                            tencent.shareToQQ(activity, params,
                                    activity instanceof IUiListener ? (IUiListener) activity : null);
                            break;
                    }
                })
                .show();
    }
}
