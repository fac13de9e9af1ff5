package com.renratra.besthousec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.activities.main.WelcomeActivity;
import com.renratra.besthousec.activities.main.WelcomeGuideActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsThroughTheCountdownToTheHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HouseApplication);
        TestBackend.login("13800000018");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity guide = next(WelcomeGuideActivity.class);
        guide.findViewById(R.id.btn_welcome_guide).performClick();
        home(next(MainActivity.class));

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        home(next(MainActivity.class));
        assertEquals("13800000018c", TIMManager.getInstance().getLoginUser());
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home tab shows, with the seeded hot listings loaded. */
    private static void home(MainActivity main) {
        assertTrue(main.findViewById(R.id.home_search_tv).isShown());
        TestBackend.await(() -> ((TextView) main.findViewById(R.id.home_fytt_tv)).getText().length() > 0);
    }
}
