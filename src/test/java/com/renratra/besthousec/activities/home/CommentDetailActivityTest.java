/*
 * Robolectric tests for a house's review screens. reviews() opens CommentDetailActivity for a
 * house id. row() lays out a list until the wanted row exists. next() follows the activity a click
 * started. writeReview() drives ReviewHouseActivity end to end: it picks two photos through the
 * gallery dialog, submits once empty and then with text. The tests chain these helpers through
 * posting, liking, replying via TwoLevelCommentActivity and the logged-out path. Every click waits
 * for the main looper to go idle first, and the @After method idles it again so the next test's
 * first click is taken.
 */
package com.renratra.besthousec.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.bean.mine.UserBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    /** Lets ButterKnife re-enable clicks (it does so on the next main-loop turn, app-wide) before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String phone() {
        // Gives an eleven-character number whose last three digits fall in 100..999: for example,
        // a random value of 0.5 gives 100 + 450, so "13700000550". Each test therefore logs in as
        // a fresh user more often than not.
        return "13700000" + (100 + (int) (Math.random() * 900));
    }

    /** The reviews of a house, opened as the detail screens open them, once both loads (create, resume) answered. */
    private static CommentDetailActivity reviews(int houseId) {
        // setup() takes the activity through create, start and resume, so both loads are sent
        // before settle waits on them.
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("id", houseId).putExtra("type", 1)).setup().get();
        TestBackend.settle(500);
        return activity;
    }

    /** The row at position of a list, once the list shows that many rows (lays the list out). */
    private static View row(RecyclerView rv, int position) {
        TestBackend.await(() -> {
            // Robolectric binds no rows until the list is measured and laid out. A 4000-pixel-tall
            // exact layout lets several rows exist at once, and it is redone on every check so
            // rows that arrive late get bound.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again because the lambda's result is only a boolean; by now the holder is
        // known to exist.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen. The new screen is built from that same intent, so it gets the caller's extras.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static void writeReview(CommentDetailActivity list, String content, boolean anonymous) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        list.findViewById(R.id.btn).performClick();
        ReviewHouseActivity write = next(list, ReviewHouseActivity.class);
        // Row 0 of the photo list is clicked to bring up the dialog that the next line searches.
        row(write.findViewById(R.id.pic_rv), 0).performClick();
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole view tree for views showing "相册". found.get(0) fails the
        // test if the dialog has no such option.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "相册", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ClipData picked = null;
        // Two distinct PNGs (30 and 31 pixels wide). The first starts the ClipData, and the second
        // is added as a further item, as a multi-select gallery result would be.
        for (int i = 0; i < 2; i++) {
            File png = File.createTempFile("review", ".png");
            ImageIO.write(new BufferedImage(30 + i, 20, BufferedImage.TYPE_INT_RGB), "png", png);
            if (picked == null) {
                picked = ClipData.newRawUri("photos", Uri.fromFile(png));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        Intent data = new Intent();
        data.setClipData(picked);
        // Answers the gallery intent the screen started for a result with RESULT_OK and the two
        // picked URIs.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        // Two picked photos bring the photo list to three rows.
        TestBackend.await(() -> ((RecyclerView) write.findViewById(R.id.pic_rv)).getAdapter().getItemCount() == 3);

        shadowOf(Looper.getMainLooper()).idle();
        write.findViewById(R.id.btn_tj).performClick();
        // The first submit, with no text, must be refused with this toast and leave the screen
        // open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.house_des_et)).setText(content);
        ((CheckBox) write.findViewById(R.id.commissionBargaining_tv)).setChecked(anonymous);
        shadowOf(Looper.getMainLooper()).idle();
        write.findViewById(R.id.btn_tj).performClick();
        // The screen finishing is taken as the review being accepted.
        TestBackend.await(write::isFinishing);
    }

    @Test
    public void postedReviewsHeadTheListWithTheirPhotos() throws Exception {
        // The user is kept so its username can be checked against the non-anonymous row.
        UserBean user = TestBackend.login(phone());
        writeReview(reviews(3), "匿名：户型不错", true);
        writeReview(reviews(3), "交通方便，采光好", false);

        // A freshly opened list shows the newest review first, so the second one written is row 0.
        RecyclerView rv = reviews(3).findViewById(R.id.comment_detail_rv);
        View first = row(rv, 0), second = row(rv, 1);
        assertEquals("交通方便，采光好", text(first, R.id.content_tv));
        assertEquals(user.getUsername(), text(first, R.id.user_tv));
        assertEquals("匿名：户型不错", text(second, R.id.content_tv));
        // The review written with the box checked shows "匿名用户" in place of the author.
        assertEquals("匿名用户", text(second, R.id.user_tv));
        for (View review : new View[]{first, second}) {
            // Each review row carries the two photos that writeReview picked.
            assertEquals(2, ((RecyclerView) review.findViewById(R.id.comment_pic_rv)).getAdapter().getItemCount());
        }
    }

    @Test
    public void aLikeCountsOncePerUserAndAReplyShowsUnderItsReview() {
        TestBackend.login(phone());
        CommentDetailActivity list = reviews(101);
        View review = row(list.findViewById(R.id.comment_detail_rv), 0);
        int likes = Integer.parseInt(text(review, R.id.likesNumber_tv));
        review.findViewById(R.id.give).performClick();
        // For example, 4 likes must become "5" once the first like is answered.
        TestBackend.await(() -> text(review, R.id.likesNumber_tv).equals("" + (likes + 1)));
        review.findViewById(R.id.give).performClick();
        // A second like by the same user is refused with this toast instead of being counted
        // again.
        TestBackend.await(() -> "已点过赞".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the list shows the stored count, not just the row's local update.
        CommentDetailActivity again = reviews(101);
        View reloaded = row(again.findViewById(R.id.comment_detail_rv), 0);
        assertEquals("" + (likes + 1), text(reloaded, R.id.likesNumber_tv));

        reloaded.performClick();
        TwoLevelCommentActivity replies = next(again, TwoLevelCommentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The view with this id is what opens the reply writer.
        replies.findViewById(R.id.newPwd_editText).performClick();
        ReviewHouseActivity2 write = next(replies, ReviewHouseActivity2.class);
        ((EditText) write.findViewById(R.id.house_des_et)).setText("物业电话是多少？");
        shadowOf(Looper.getMainLooper()).idle();
        write.findViewById(R.id.btn_tj).performClick();
        TestBackend.await(write::isFinishing);

        // Rebuilt with the same intent so the replies are loaded again from the backend.
        TwoLevelCommentActivity shown = Robolectric.buildActivity(TwoLevelCommentActivity.class, replies.getIntent()).setup().get();
        RecyclerView rv = shown.findViewById(R.id.mRecyclerView);
        TestBackend.await(() -> rv.getAdapter() != null);
        // The new reply is expected as the last row.
        assertEquals("物业电话是多少？", text(row(rv, rv.getAdapter().getItemCount() - 1), R.id.content_tv));
    }

    @Test
    public void loggedOutWritingOpensTheLoginScreen() {
        TestBackend.logout();
        CommentDetailActivity list = reviews(101);
        // With no user logged in, the write button must start the login screen instead of
        // ReviewHouseActivity.
        list.findViewById(R.id.btn).performClick();
        assertEquals(UserPwdLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
