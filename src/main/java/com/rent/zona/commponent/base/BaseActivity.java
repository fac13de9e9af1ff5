package com.rent.zona.commponent.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;

import com.rent.zona.baselib.event.Event;
import com.rent.zona.baselib.event.RxBus;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.commponent.helper.ActivityUIHelper;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's screens: server requests and event subscriptions that end with the screen,
 * the screen's toasts and wait dialog, swipe from the left edge to go back, and taking or picking
 * photos for screens that turn it on with {@link #canTakePhoto()}.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private static final int REQUEST_TAKE_PHOTO = 0x7a01;
    private static final int REQUEST_SELECT_PHOTO = 0x7a02;
    private static final String STATE_TAKE_FILE = "base_take_photo_file";
    private static final int MAX_IMAGE_SIDE = 1280;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ActivityUIHelper activityHelper;

    private File takeFile;
    private int selectLimit = 1;
    private CropOptions cropOptions;

    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_TAKE_FILE) != null) {
            takeFile = new File(savedInstanceState.getString(STATE_TAKE_FILE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takeFile != null) {
            outState.putString(STATE_TAKE_FILE, takeFile.getAbsolutePath());
        }
    }

    public ActivityUIHelper getActivityHelper() {
        if (activityHelper == null) {
            activityHelper = new ActivityUIHelper(this);
        }
        return activityHelper;
    }

    public void showProgress(String msg) {
        getActivityHelper().showProgress(msg);
    }

    public void dismissProgress() {
        getActivityHelper().dismissProgress();
    }

    /**
     * Runs the request off the main thread and hands its answer to onSuccess on the main thread.
     * A refusal (status other than "y") reaches onError as a TaskException with the server's
     * status and msg; any other failure as a TaskException with a readable desc. The request is
     * dropped when the screen is destroyed.
     */
    public <T> Disposable sendRequest(Observable<? extends TResponse<? extends T>> observable, Consumer<? super TResponse<T>> onSuccess,
                                      Consumer<Throwable> onError) {
        Disposable disposable = Requests.prepare(observable).subscribe(onSuccess, Requests.errorHandler(onError));
        disposables.add(disposable);
        return disposable;
    }

    /** As the three-argument form; a failure is shown to the user as a toast. */
    public <T> Disposable sendRequest(Observable<? extends TResponse<? extends T>> observable, Consumer<? super TResponse<T>> onSuccess) {
        return sendRequest(observable, onSuccess, e -> ActivityUIHelper.toast(e.getMessage(), this));
    }

    /** Delivers the items of observable to onNext on the main thread, until the screen is destroyed. */
    public <T> Disposable executeUITask(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Requests.errorHandler(onError));
        disposables.add(disposable);
        return disposable;
    }

    /** Receives every event of the type posted on the {@link RxBus}, on the main thread, while the screen lives. */
    public <T extends Event> Disposable subscribeEvent(Class<T> type, Consumer<T> consumer) {
        Disposable disposable = RxBus.getDefault().toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Requests.errorHandler(null));
        disposables.add(disposable);
        return disposable;
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (activityHelper != null) {
            activityHelper.dismissProgress();
        }
        super.onDestroy();
    }

    /** Whether a swipe from the left edge closes the screen. */
    protected boolean canSwipeBack() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canSwipeBack()) {
            float edge = 16 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeStartX = ev.getX() < edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (swipeStartX >= 0 && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                        swipeStartX = -1;
                        onBackPressed();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    swipeStartX = -1;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- photos ----

    /** Screens that take or pick photos return true; results then come to takeSuccess/takeFail/takeCancel. */
    protected boolean canTakePhoto() {
        return false;
    }

    /** Opens the camera; the photo comes back to {@link #takeSuccess}. */
    public void picByTake() {
        if (!canTakePhoto()) {
            return;
        }
        cropOptions = null;
        takeFile = newPhotoFile(".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = outputUri(takeFile);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startPhotoActivity(intent, REQUEST_TAKE_PHOTO);
    }

    /** Opens the gallery to pick up to limit pictures. */
    public void picBySelect(int limit) {
        selectLimit = Math.max(1, limit);
        cropOptions = null;
        selectPhotos();
    }

    /** Opens the gallery to pick one picture, cut to the aspect ratio aspectX : aspectY. */
    public void picBySelect(int aspectX, int aspectY) {
        selectLimit = 1;
        cropOptions = new CropOptions.Builder().setAspectX(aspectX).setAspectY(aspectY).create();
        selectPhotos();
    }

    private void selectPhotos() {
        if (!canTakePhoto()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectLimit > 1);
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startPhotoActivity(intent, REQUEST_SELECT_PHOTO);
    }

    private void startPhotoActivity(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            takeFail(null, "没有可用的相机或相册");
        }
    }

    /** A content uri for the camera to write into, when the app declares a FileProvider for it. */
    private Uri outputUri(File file) {
        String authority = getPackageName() + ".fileprovider";
        if (getPackageManager().resolveContentProvider(authority, 0) == null) {
            return null;
        }
        return FileProvider.getUriForFile(this, authority, file);
    }

    private File newPhotoFile(String suffix) {
        File dir = new File(getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + suffix);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_SELECT_PHOTO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            takeCancel();
            return;
        }
        final boolean fromCamera = requestCode == REQUEST_TAKE_PHOTO;
        final File cameraFile = takeFile;
        final Bitmap thumbnail = fromCamera && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        final List<Uri> picked = fromCamera ? null : pickedUris(data);
        final CropOptions crop = cropOptions;
        Observable<TResult> work = Observable.fromCallable(() -> {
            ArrayList<File> originals = new ArrayList<>();
            if (fromCamera) {
                if (cameraFile != null && cameraFile.length() == 0 && thumbnail != null) {
                    try (OutputStream out = new FileOutputStream(cameraFile)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
                if (cameraFile == null || !cameraFile.isFile() || cameraFile.length() == 0) {
                    throw new IOException("拍照失败");
                }
                originals.add(cameraFile);
            } else {
                for (Uri uri : picked) {
                    originals.add(copyToCache(uri));
                }
            }
            ArrayList<TImage> images = new ArrayList<>();
            for (File original : originals) {
                images.add(new TImage(compress(original, crop).getAbsolutePath()));
            }
            return new TResult(images);
        });
        executeUITask(work.subscribeOn(Schedulers.io()), result -> {
            if (result.getImages().isEmpty()) {
                takeCancel();
            } else {
                takeSuccess(result);
            }
        }, e -> takeFail(null, e.getMessage()));
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < selectLimit; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies a picked picture into the app's cache, so its path is a readable file. */
    private File copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && new File(uri.getPath()).canRead()) {
            return new File(uri.getPath());
        }
        File file = newPhotoFile(".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取图片");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * A JPEG copy no larger than MAX_IMAGE_SIDE on its long side, cut to the crop's aspect ratio
     * if there is one; the original itself when it can't be decoded.
     */
    private File compress(File original, CropOptions crop) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return original;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        if (bitmap == null) {
            return original;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_IMAGE_SIDE) {
            float scale = (float) MAX_IMAGE_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (crop != null && crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cropW = Math.min(w, h * crop.getAspectX() / crop.getAspectY());
            int cropH = Math.min(h, w * crop.getAspectY() / crop.getAspectX());
            if (cropW > 0 && cropH > 0) {
                bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            }
        }
        File out = newPhotoFile("_c.jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }

    /** The pictures taken or picked, as readable files. */
    public void takeSuccess(TResult result) {
        Log.d(TAG, "photos: " + result.getImages().size());
    }

    /** Taking or picking failed; msg says why. */
    public void takeFail(TResult result, String msg) {
        Log.w(TAG, "photo failed: " + msg);
    }

    /** The user left the camera or gallery without a picture. */
    public void takeCancel() {
        Log.d(TAG, "photo cancelled");
    }
}
