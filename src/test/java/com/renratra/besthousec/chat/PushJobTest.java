/*
 * Robolectric tests that follow a push from the server action that records it to the screens it
 * opens, running the real HouseApplication against the server that TestBackend provides. Each test
 * logs a user in, causes the server to record a push, and then either hands the message to the
 * push manager or lets MsgListActivity fetch the records. The tests then check the stored row, the
 * notification, the badge broadcast and the activity that gets started. The first test also shows
 * that a push of an unknown type is stored but opens nothing. Another test shows that starting the
 * application binds push to the logged-in user's id.
 */
package com.renratra.besthousec.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.chat.MsgListActivity;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.bean.PushMsg;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.db.MsgDao;
import com.renratra.besthousec.fragments.FragmentChat;
import com.renratra.besthousec.net.CommonService;
import com.renratra.besthousec.utils.BadgeUtil;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = HouseApplication.class)
public class PushJobTest {

    @Test
    public void aNewHousePushIsStoredNotifiedListedAndOpensTheHouse() {
        Application app = RuntimeEnvironment.getApplication();
        CommonService api = TestBackend.api();
        // A reply to the user's comment on new house 1 makes the server record a push for them.
        UserBean other = TestBackend.login("13900001612");
        UserBean user = TestBackend.login("13900001611");
        // HouseCommentReview returns the new comment's id, and the reply from other targets that
        // id. Each blockingFirst waits for its response, so the push already exists when
        // userPushRecord is read.
        int comment = api.HouseCommentReview(1, user.getUser_id(), 1, 0, "户型不错", "").blockingFirst().data.getId();
        api.twoLevelComment(other.getUser_id(), "同意", comment).blockingFirst();
        // The first record is taken as the push for the reply. The size of records later fixes how
        // many rows the message list must show.
        List<PushMsg> records = api.userPushRecord(user.getUser_id() + "").blockingFirst().data;
        PushMsg record = records.get(0);

        // The push service delivers it to the device.
        assertTrue(XGPushManager.deliverTextMessage(app, record.getTitle(), "点击查看楼盘",
                "{\"id\":" + record.getHouse_id() + ",\"push_id\":" + record.getPush_id() + ",\"push_type\":1,\"badge\":1}"));
        // Delivery stores a row keyed by the push_id from the JSON custom content, and that row's
        // mId must be 1.
        assertEquals(1, new MsgDao(app).getUserById(record.getPush_id()).getmId());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is read here and again after the unknown-type push. Both deliveries
        // must therefore post under the same id, with the second replacing the first.
        Notification shown = shadowOf(nm).getNotification(1);
        // The PendingIntent must target NewHouseDetailActivity, passing the house id 1 from the
        // JSON as its id extra.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NewHouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        // Only the most recent broadcast is checked. It must be the badge update carrying the
        // badge value 1 from the JSON.
        Intent badge = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(BadgeUtil.ACTION_BADGE_COUNT_UPDATE, badge.getAction());
        assertEquals(1, badge.getIntExtra("badge_count", 0));

        // The chat tab's header counts it; the message list shows it and opens the house.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches FragmentChat at once, so tv_unRad_msg exists for the lookup.
        // TestBackend.await then polls until its text reads 1.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentChat()).commitNow();
        TextView count = host.findViewById(R.id.tv_unRad_msg);
        TestBackend.await(() -> "1".equals(count.getText().toString()));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.msg_recy);
        TestBackend.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == records.size());
        // Measuring and laying out the RecyclerView in a 1080 by 1920 frame creates row 0 as a
        // child that can be clicked.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        recycler.getChildAt(0).performClick();
        // The tapped row must start the same detail screen, with the same id, as the notification
        // does.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));

        // A push of a type the app doesn't know is stored and opens nothing.
        assertTrue(XGPushManager.deliverTextMessage(app, "系统维护", "今晚维护", "{\"id\":7,\"push_id\":9001,\"push_type\":9,\"badge\":2}"));
        assertNotNull(new MsgDao(app).getUserById(9001));
        assertNull(shadowOf(nm).getNotification(1).contentIntent);
    }

    @Test
    public void aStartBindsPushToTheStoredUsersOwnAccount() throws Exception {
        UserBean user = TestBackend.login("13900001631");
        ((HouseApplication) RuntimeEnvironment.getApplication()).onCreate();
        Field account = XGPushManager.class.getDeclaredField("account");
        account.setAccessible(true);
        assertEquals(user.getUser_id() + "", account.get(null));
    }

    @Test
    public void aSecondHandPushRowOpensItsHouseAndIsRead() {
        CommonService api = TestBackend.api();
        // Releasing a house makes the server record a push for its owner.
        UserBean user = TestBackend.login("13900001621");
        // The arguments to releaseHouse are positional. The title given here is the text the
        // detail screen must show later.
        assertTrue(api.releaseHouse(user.getUser_id(), 1, 1, "推送两居", "望京花园", "2", "1", "1", "80", "70", "300",
                1, "", "南", "", "", "", "", 0, "", "王先生", "13900001621", "", "", "", "").blockingFirst().isSuccess());

        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.msg_recy);
        // One row is expected: the release records a single push for this owner.
        TestBackend.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        recycler.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SecondHouseDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail activity is built from the intent the tap started. Waiting for its title
        // proves that the row passed the released house.
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.title_tv);
        TestBackend.await(() -> "推送两居".equals(title.getText().toString()));
        // After the row has been opened, the server's first record for the user must have status
        // 1.
        assertEquals(1, api.userPushRecord(user.getUser_id() + "").blockingFirst().data.get(0).getUser_push_msg_recode_status());
    }
}
