/*
 * Each test logs in a new random number, drives a profile screen through clicks, popups and a
 * faked gallery result, and then reads the user back from the server to check what was stored. The
 * photos are real PNG files written with ImageIO and returned as a file Uri in the result intent.
 * Clicks are preceded by main-looper idles wherever a screen takes more than one, and the idle
 * after each test clears that state for the next test.
 */
package com.renratra.besthousec.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.utils.ShareUtil;
import com.rent.zona.commponent.views.AppTitleBar;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** In native graphics mode, as the app's start runs: picked photos are decoded and compressed for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataActivityTest {
    /**
     * Set again before every test by logIn; serverUser uses its id to fetch the stored record.
     */
    private UserBean user;

    /** Lets ButterKnife re-enable clicks (it does so on the next main-loop turn, app-wide) before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void logIn() {
        // Adds a value from 100 to 999 to the eight-digit prefix, so the phone number always has
        // eleven digits.
        user = TestBackend.login("13900000" + (100 + (int) (Math.random() * 900)));
    }

    private UserBean serverUser() {
        // Fetches the user from the server on every call, so polling it inside await sees the
        // updates the screen made.
        return TestBackend.api().AccessToKen(Config.szImei, 1, "" + user.getUser_id()).blockingFirst().data;
    }

    /** Taps a row of the popup (popup_setphoto) the screen last put up in its own window. */
    private static void tapPopup(Activity activity, int id) {
        // The popup is added as its own window, so the row is looked up in the newest view the
        // window manager holds.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
        views.get(views.size() - 1).findViewById(id).performClick();
    }

    /** Answers the gallery intent the screen sent with a small PNG file. */
    private static void pickImage(Activity activity) throws Exception {
        File png = File.createTempFile("pick", ".png");
        // A 40x30 RGB image gives the screen a real image file to decode.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Takes the intent the screen started for a result and answers it as though the gallery
        // had returned the file.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnReload() throws Exception {
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        activity.findViewById(R.id.person_headPic_rl).performClick();
        tapPopup(activity, R.id.openImage_textView);
        pickImage(activity);
        // The upload completes asynchronously, so the test polls the server until the avatar path
        // starts with the uploads prefix.
        TestBackend.await(() -> serverUser().getAvatar().startsWith("uploads/"));
        String avatar = serverUser().getAvatar();

        // A second instance reloads the profile; the check then reads the avatar from the shared
        // store under the "user" key.
        Robolectric.buildActivity(PersonalDataActivity.class).setup();
        TestBackend.await(() -> avatar.equals(ShareUtil.GetDataAll(activity, "user").get("avatar")));
        // Requests the image at imgUrl plus the stored path and expects a non-empty body, which
        // shows the file is actually served.
        assertTrue(((java.net.HttpURLConnection) new java.net.URL(Config.imgUrl + avatar).openConnection()).getContentLength() > 0);
    }

    @Test
    public void genderAndNicknameAreStoredAndEmptyNicknameRefused() {
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        profile.findViewById(R.id.person_gender_rl).performClick();
        // The same row id is tapped in the gender popup, and the test expects it to set 女 on the
        // server first and then on screen.
        tapPopup(profile, R.id.openImage_textView);
        TestBackend.await(() -> "女".equals(serverUser().getSex()));
        TextView gender = profile.findViewById(R.id.person_gender_tv);
        TestBackend.await(() -> "女".equals(gender.getText().toString()));

        NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class).setup().get();
        EditText name = nickname.findViewById(R.id.username_et);
        View done = ((AppTitleBar) nickname.findViewById(R.id.titlebar)).getRightBar();
        // Clearing the field first ensures the empty case is tested, whatever the field held when
        // the screen opened.
        name.setText("");
        done.performClick();
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());
        name.setText("看房人");
        done.performClick();
        TestBackend.await(nickname::isFinishing);
        assertEquals("看房人", serverUser().getUsername());
    }

    @Test
    public void realNameNeedsBothPhotosThenIsSubmitted() throws Exception {
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_editText)).setText("张三");
        ((EditText) activity.findViewById(R.id.idCard_editText)).setText("11010519491231002X");
        int[] slots = {R.id.rl_add_photo1, R.id.rl_add_photo2};
        for (int slot : slots) {
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
            activity.findViewById(slot).performClick();
            AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
            // Position 1 of the source dialog is the entry expected to send the gallery request
            // that pickImage answers.
            source.getListView().performItemClick(null, 1, 1);
            pickImage(activity);
            // iv_photo appears inside the slot once the picked photo is shown, so waiting for it
            // keeps the next click until after the image is in place.
            TestBackend.await(() -> activity.findViewById(slot).findViewById(R.id.iv_photo) != null);
            // With only the first photo present, confirming must be refused with the
            // incomplete-upload toast.
            if (slot == R.id.rl_add_photo1) {
                activity.findViewById(R.id.real_name_sure_textView).performClick();
                assertEquals("请上传图片完整！", ShadowToast.getTextOfLatestToast());
            }
        }
        // The last click in the loop was on a slot, so one more idle lets the confirm button
        // accept its click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.real_name_sure_textView).performClick();
        TestBackend.await(activity::isFinishing);
        UserBean stored = serverUser();
        assertEquals("张三", stored.getName());
        assertEquals("11010519491231002X", stored.getId_card_no());
        // Both ID card photos must have been uploaded and saved as server paths.
        assertTrue(stored.getFrontOfIdentityCard().startsWith("uploads/") && stored.getSideOfIdentityCard().startsWith("uploads/"));
    }
}
