/*
 * Drives a reservation across two screens. The products screen is opened and settled, and the
 * intent its reservation button starts is checked and replayed into ReservationActivity. The form
 * is then submitted twice: first with the phone empty, which must show the phone toast and leave
 * the form open, then with a phone, which must finish the form and toast success. A user is logged
 * in inside the test and logged out after it.
 */
package com.renratra.besthousec.activities.home;

import static com.renratra.besthousec.activities.home.ListingScreens.click;
import static com.renratra.besthousec.activities.home.ListingScreens.rowTexts;
import static com.renratra.besthousec.activities.home.ListingScreens.settle;
import static com.renratra.besthousec.activities.home.ListingScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.bean.SaveCommand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** From the financial products screen, a reservation: refused without a phone, submitted with one. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    @After
    public void logout() {
        // Runs even when the test fails, so a failed run does not leave the login in place for the
        // next test.
        TestBackend.logout();
    }

    @Test
    public void aReservationWithNamePhoneAndTimeIsSubmittedAndAnEmptyPhoneRefused() {
        TestBackend.login("13700000222");
        Activity products = Robolectric.buildActivity(FinancialProductsActivity.class).setup().get();
        settle(products);
        // Three rows show that the product list's first load arrived before the reservation button
        // is used.
        assertEquals(3, rowTexts(products, R.id.loanType_tv).size());
        // Also waits until the static product-type list is set, since rows appearing does not by
        // itself show that it is.
        TestBackend.await(() -> SaveCommand.getFinancialTypeBeanArrayList() != null);

        click(products.findViewById(R.id.reservation_bt));
        Intent next = shadowOf(products).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity by itself, so the screen is built from the
        // captured intent, carrying whatever extras the products screen put in.
        Activity form = Robolectric.buildActivity(ReservationActivity.class, next).setup().get();

        ((EditText) form.findViewById(R.id.realName_tv)).setText("张三");
        // tap first lays out the products RecyclerView at 1080x4000, so its rows exist as children
        // when it searches for the text.
        tap(form.findViewById(R.id.products_rv), "装修贷");
        // the reply time: open the wheel window, keep its first choice, confirm
        click(form.findViewById(R.id.answerTime_rl));
        // The wheel opens in its own window, so its confirm button is found in the newest view the
        // window manager holds, not under the activity.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(form.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.sure_tv).performClick();
        assertEquals("尽快", ((TextView) form.findViewById(R.id.answerTime_tv)).getText().toString());

        click(form.findViewById(R.id.sure_bt));
        assertEquals("请输入正确的电话号码！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.phone_et)).setText("13800001234");
        click(form.findViewById(R.id.sure_bt));
        TestBackend.await(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }
}
