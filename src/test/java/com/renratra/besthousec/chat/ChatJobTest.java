/*
 * Runs two chat flows against the IM SDK and the backend, switching the IM login between the user
 * and an agent so that messages can be sent from the agent's side. The first flow opens a new
 * house's detail and checks that its chat button starts ChatActivity and makes the agent a friend.
 * It then sends a text and a house card, hosts FragmentChat to see the agent's reply and unread
 * count, and checks that the fragment's observers are released on destroy. The second flow logs
 * out through settings, has the agent write meanwhile, and logs back in on the login screen. It
 * then checks that the main screen's badge and chat list follow the unread message, the read and a
 * reply. The UserInfo singleton carries the user's IM identity across these steps.
 */
package com.renratra.besthousec.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.TestBackend;
import com.renratra.besthousec.activities.chat.ChatActivity;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.main.MainActivity;
import com.renratra.besthousec.activities.mine.SettingActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.bean.mine.UserBean;
import com.renratra.besthousec.fragments.FragmentChat;
import com.renratra.besthousec.model.FriendshipInfo;
import com.renratra.besthousec.model.HeadRoomInfoMessage;
import com.renratra.besthousec.model.TextMessage;
import com.renratra.besthousec.model.UserInfo;
import com.renratra.besthousec.presentation.business.LoginBusiness;
import com.renratra.besthousec.presentation.event.FriendshipEvent;
import com.renratra.besthousec.presentation.event.MessageEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HouseApplication.class)
public class ChatJobTest {

    /**
     * Fails the test from the callback on any IM login error; success needs no action.
     */
    private static void imLogin(String id, String sig) {
        LoginBusiness.loginIm(id, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Test
    public void chatWithTheAgentOfANewHouse() {
        TestBackend.start();
        UserBean user = TestBackend.login("13900001601");
        // The IM id is the phone number with a trailing c, the same id the agent later sends its
        // message to.
        UserInfo.getInstance().setId(user.getPhone() + "c");
        UserInfo.getInstance().setUserSig(user.getUserSig());
        imLogin(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig());

        NewHouseDetailActivity detail = Robolectric.buildActivity(NewHouseDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        // Waits for the banner title to fill in, so the detail has loaded before its chat button
        // is pressed.
        TestBackend.await(() -> ((TextView) detail.findViewById(R.id.banner_title_tv)).length() > 0);
        detail.findViewById(R.id.chat_bt).performClick();
        Intent toChat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // Pressing chat is expected to have made 1001xf a friend; that is the agent id that sends
        // the reply later.
        assertTrue(FriendshipInfo.getInstance().isFriend("1001xf"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("请问还有三居室吗");
        chat.findViewById(R.id.chat_send).performClick();
        // The house card is sent after the text, so the list holds them in that order, at
        // positions 0 and 1.
        chat.findViewById(R.id.chat_house_send).performClick();
        ListView messages = chat.findViewById(R.id.chat_list);
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("请问还有三居室吗", ((TextMessage) messages.getAdapter().getItem(0)).getText());
        assertTrue(messages.getAdapter().getItem(1) instanceof HeadRoomInfoMessage);

        // The agent answers from their side of the IM, then the user is back.
        imLogin("1001xf", "agent-sig");
        // The agent's conversation is addressed to the user's IM id, so it appears among the
        // user's C2C conversations once the user logs back in.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, UserInfo.getInstance().getId())
                .sendMessage(new TextMessage("还有，欢迎来看房").getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                    }
                });
        // Logs the user back in, so the chat tab built next reads the conversations as the user.
        imLogin(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig());

        // Records the observer total before the chat tab exists, so after destroy the total must
        // return to this same number.
        int heard = MessageEvent.getInstance().countObservers() + FriendshipEvent.getInstance().countObservers();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = screen.get();
        // commitNow attaches the fragment immediately, so its list view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentChat()).commitNow();
        ListView list = host.findViewById(R.id.list);
        // Two conversations are expected; row 1 is checked below as the agent's, with the reply
        // and one unread message.
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 1080x1920 then creates the row
        // views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(1).findViewById(R.id.name);
        assertEquals("1001xf", name.getText().toString());
        assertEquals("还有，欢迎来看房", ((TextView) list.getChildAt(1).findViewById(R.id.last_message)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(1).findViewById(R.id.unread_num)).getText().toString());

        // Once the screen is gone, its chat tab no longer hears messages or friendship changes.
        screen.pause().stop().destroy();
        assertEquals(heard, MessageEvent.getInstance().countObservers() + FriendshipEvent.getInstance().countObservers());
    }

    @Test
    public void afterLoggingOutAndInTheChatTabFollowsReadAndNewMessages() {
        TestBackend.start();
        UserBean user = TestBackend.login("13900001602");
        UserInfo.getInstance().setId(user.getPhone() + "c");
        imLogin(UserInfo.getInstance().getId(), user.getUserSig());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to its fragment at index 1; the list and badge read later are
        // looked up on this screen.
        main.gotoSomeoneFragment(1);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout_bt).performClick();
        // Waiting for the settings screen to finish ensures the logout is complete before the
        // agent writes.
        TestBackend.await(setting::isFinishing);

        // The agent writes while the user is logged out; the user logs in again on the login screen.
        imLogin("1001xf", "agent-sig");
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, user.getPhone() + "c")
                .sendMessage(new TextMessage("明天上午可以看房").getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                    }
                });
        // Logs back in through the password screen with the test account's phone and password.
        UserPwdLoginActivity login = Robolectric.buildActivity(UserPwdLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(user.getPhone());
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret1");
        login.findViewById(R.id.login_sure_bt).performClick();
        TestBackend.await(login::isFinishing);
        TextView badge = main.findViewById(R.id.main_chat_unread_tv);
        // Waits for the main screen's badge to show one unread message, the one sent while the
        // user was logged out.
        TestBackend.await(() -> badge.isShown() && "1".equals(badge.getText().toString()));

        // Reading the chat clears the badge; a reply shows as the row's last message.
        ListView list = main.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Clicking row 1, the agent's conversation, is expected to start ChatActivity, which is
        // built from that intent on the next line.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Opening the chat marks it read, so the badge must hide.
        TestBackend.await(() -> !badge.isShown());
        ((EditText) chat.findViewById(R.id.chat_input)).setText("好的，十点见");
        chat.findViewById(R.id.chat_send).performClick();
        // Lays the list out again, so the rows are rebound with the updated last message.
        list.layout(0, 0, 1080, 1920);
        assertEquals("好的，十点见", ((TextView) list.getChildAt(1).findViewById(R.id.last_message)).getText().toString());
    }
}
