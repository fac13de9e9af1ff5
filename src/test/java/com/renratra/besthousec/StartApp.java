package com.renratra.besthousec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratra.besthousec.activities.main.WelcomeActivity;
import com.renratra.besthousec.activities.main.WelcomeGuideActivity;
import com.renratra.besthousec.stubserver.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (its name matches none of surefire's test patterns):
 * starts the backend stand-in on its default port, then hosts the app as its launcher would, twice:
 * a first run (through the guide) and a second run (through the splash countdown). Each activity
 * reached is printed with its visible texts, and a picture of it is saved to target/start/.
 * Run with: mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shot;

    @Test
    public void start() throws Exception {
        try {
            BackendServer.start(BackendServer.DEFAULT_PORT);
        } catch (BindException e) {
            System.out.println("[start] port " + BackendServer.DEFAULT_PORT + " is taken; using the backend already there");
        }
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        for (String run : new String[]{"first run", "second run"}) {
            System.out.println("[start] ---- " + run);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
            while (activity != null) {
                // Lets the countdown and the requests run, for 8 s of the app's clock.
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    Thread.sleep(50);
                }
                show(activity);
                if (activity instanceof WelcomeGuideActivity) {
                    // The user's part: swipe to the last page and tap its button.
                    ((com.renratra.besthousec.utils.PicBanner.CarouselView) activity.findViewById(R.id.welcome_viewPager)).getViewPager().setCurrentItem(1);
                    activity.findViewById(R.id.btn_welcome_guide).performClick();
                }
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                activity = next == null ? null : (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        BackendServer.stop();
    }

    private void show(Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("[start] " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + file.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
