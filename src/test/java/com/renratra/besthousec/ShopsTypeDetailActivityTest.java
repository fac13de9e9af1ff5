/*
 * Builds ShopsTypeDetailActivity with no extras and checks that its title view shows and that it
 * resolves to AppTheme.
 */
package com.renratra.besthousec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.renratra.besthousec.activities.home.ShopsTypeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopsTypeDetailActivityTest {
    @Test
    public void opensWithTheAppThemeAndItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(ShopsTypeDetailActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tv_title).isShown());
        // ActivityInfo.getThemeResource falls back to the application's theme when the activity
        // declares none, so either declaration passes.
        assertEquals(R.style.AppTheme, activity.getPackageManager().resolveActivity(activity.getIntent(), 0).activityInfo.getThemeResource());
    }
}
