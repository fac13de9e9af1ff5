/*
 * Robolectric tests of BaseActivity, run through small subclasses. ThemedActivity applies the app
 * theme before the base onCreate. PhotoActivity also enables photo taking and keeps the path of
 * the first picked image. Two tests feed a ready TResponse to sendRequest and check which callback
 * fires and with what value. The third test answers a gallery pick with a large image and checks
 * the size of the processed file.
 */
package com.rent.zona.commponent.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.renratra.besthousec.R;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class ThemedActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme comes before super.onCreate, so BaseActivity's views are built with the app
            // theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class PhotoActivity extends ThemedActivity {
        /**
         * takeSuccess sets picked while the test polls it, so it is held in an AtomicReference.
         */
        final AtomicReference<String> picked = new AtomicReference<>();

        @Override
        protected boolean canTakePhoto() {
            return true;
        }

        @Override
        public void takeSuccess(org.devio.takephoto.model.TResult result) {
            // Only the first image's compressed path is kept, so a result with no images throws
            // here.
            picked.set(result.getImages().get(0).getCompressPath());
        }
    }

    /**
     * These hold whichever callback fired. JUnit creates a new instance for each test, so both
     * start empty.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    private void send(String status, String msg, String data) throws InterruptedException {
        BaseActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        TResponse<String> response = new TResponse<>();
        response.status = status;
        response.msg = msg;
        response.data = data;
        // onSuccess receives the whole response and keeps only its data, while onError stores the
        // Throwable.
        activity.sendRequest(Observable.just(response), r -> success.set(r.data), failure::set);
        // The request runs on an io thread and answers through the main looper.
        for (int i = 0; i < 500 && success.get() == null && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deliversASuccessToOnSuccess() throws InterruptedException {
        // Status "y" counts as success: data reaches onSuccess and onError does not run.
        send("y", "ok", "house 7");
        assertEquals("house 7", success.get());
        assertNull(failure.get());
    }

    @Test
    public void deliversARefusalAsTaskExceptionWithTheServersMsg() throws InterruptedException {
        // Status "n" reaches onError as a TaskException. Its desc is the server's msg and its code
        // is the status, and the null data is never delivered.
        send("n", "密码错误", null);
        assertNull(success.get());
        assertTrue(failure.get() instanceof TaskException);
        assertEquals("密码错误", ((TaskException) failure.get()).getDesc());
        assertEquals("n", ((TaskException) failure.get()).getCode());
    }

    @Test
    public void aPickedPhotoIsScaledToTheLongSideLimit() throws Exception {
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // a 4000 x 3000 camera photo from the gallery
        File jpg = File.createTempFile("pick", ".jpg");
        // A fresh BufferedImage is all black, which is enough because only its size matters.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // picBySelect starts the gallery pick. The sent intent is answered with RESULT_OK and the
        // file's Uri, just as a gallery reply would be.
        activity.picBySelect(1);
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // The same 500 × 10 ms polling as in send, this time waiting for takeSuccess.
        for (int i = 0; i < 500 && activity.picked.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions. The longer side must be 1280, so 4000 ×
        // 3000 scales by 0.32 to 1280 × 960.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(activity.picked.get(), bounds);
        assertEquals(1280, Math.max(bounds.outWidth, bounds.outHeight));
    }
}
