/*
 * Receives push-service callbacks for shown and clicked notifications, registration,
 * unregistration, tag changes and pass-through messages. Pass-through messages are the main path.
 * onTextMessage builds a MsgBean from the message and its JSON custom content, then saves it
 * through MsgDao. It updates the launcher badge and the shared Config.badge, tells the registered
 * ReceiverInter through Listenter, and then posts two notifications. A successful registration
 * saves the device token through ShareUtil. Listenter keeps one static listener for the whole
 * process.
 */
package com.renratra.besthousec.activities.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.renratra.besthousec.R;
import com.renratra.besthousec.activities.home.NewHouseDetailActivity;
import com.renratra.besthousec.activities.home.NewHouseNewsActivity;
import com.renratra.besthousec.activities.home.SecondHouseDetailActivity;
import com.renratra.besthousec.bean.MsgBean;
import com.renratra.besthousec.bean.PushBean;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.db.MsgDao;
import com.renratra.besthousec.utils.BadgeUtil;
import com.renratra.besthousec.utils.JsonUtils;
import com.renratra.besthousec.utils.NotifyUtil;
import com.renratra.besthousec.utils.ShareUtil;
import com.rent.zona.baselib.utils.DateTimeUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 信鸽推送消息接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {
    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
       }
        //创建对象
        MsgBean msgBean = new MsgBean();
        // The push message id is a long, and the int cast keeps only its low 32 bits.
        msgBean.setmId((int) notifiShowedRlt.getMsgId());
        msgBean.setTitle(notifiShowedRlt.getTitle());
        msgBean.setContent(notifiShowedRlt.getContent());
        msgBean.setPush_type(notifiShowedRlt.getNotificationActionType());
        msgBean.setDateTime(DateTimeUtils.getCurDate());
    }


    /**
     * 通知点击接口
     */
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        // The action type tells a tap on the notification apart from the user clearing it.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击
            String text = "通知被打开 :" + message;
            String customContent = message.getCustomContent();
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除
            String text = "通知被清除 :" + message;
        }
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // In these callbacks an error code of 0 means success; onSetTagResult, onDeleteTagResult
        // and onRegisterResult make the same test.
        if (errorCode != 0) {
            text = "反注册失败" + errorCode;
        }
    }

    /**
     * 设置标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName   设置的标签
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
    }

    /**
     * 删除标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName   设置的标签名字
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
    }

    /**
     * 消息透传回调方法，用于接收透传消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        if (context == null || message == null) {
            return;
        }

        // The title and content come straight from the message; all other fields come from the
        // optional custom content below.
        MsgBean msgBean = new MsgBean();

        msgBean.setContent(message.getContent());
        msgBean.setTitle(message.getTitle());

        String customContent = message.getCustomContent();
        if (!TextUtils.isEmpty(customContent)) {
            // The custom content is parsed as JSON into a PushBean, whose fields then fill the
            // bean. For example, id 12, push_type 2, push_id 5 and badge 3 give mId 12, push type
            // 2, id 5 and badge 3.
            PushBean pushBean = JsonUtils.toObject(customContent, PushBean.class);
            if (!TextUtils.isEmpty("" + pushBean.getId())) {
                // The two ids are kept apart. PushBean's id becomes mId, which is sent as the "id"
                // extra. push_id becomes the bean's id, which is sent as the "push_id" extra.
                msgBean.setmId(pushBean.getId());
            }
            if (!TextUtils.isEmpty(pushBean.getImages())) {
                msgBean.setImages(pushBean.getImages());
            }
            if (!TextUtils.isEmpty("" + pushBean.getPush_type())) {
                msgBean.setPush_type(pushBean.getPush_type());
            }
            if (!TextUtils.isEmpty("" + pushBean.getPush_id())) {
                msgBean.setId(pushBean.getPush_id());
            }
            if (!TextUtils.isEmpty("" + pushBean.getBadge())) {
                // The badge count goes to the launcher icon and to the static Config.badge. The
                // second notification at the end of this method reads Config.badge, so both show
                // the same count.
                msgBean.setBadge(pushBean.getBadge());
                //设置角标
                BadgeUtil.showCount(context,pushBean.getBadge());
                Config.badge = pushBean.getBadge();
                // Any screen registered through Listenter.setListenter is told to refresh after
                // the badge changes.
                Listenter.sendListenter();//通知刷新数据

            }
        }
        msgBean.setDateTime(DateTimeUtils.getCurDate());

        MsgDao dao = new MsgDao(context);
        // The message is saved before any notification is built, so it is stored even if posting a
        // notification throws later.
        dao.savaUser(msgBean);
        Intent intent = null;
        if (msgBean != null) {
            // push_type picks the screen to open. 1 opens the new-house detail, 4 opens new-house
            // news, and 2 or 3 open the second-hand house detail. Any other value leaves intent
            // null. For example, type 3 opens SecondHouseDetailActivity with houseSort 3.
            switch (msgBean.getPush_type()) {
                case 1://新房
                    intent = new Intent(context, NewHouseDetailActivity.class);
                    intent.putExtra("id", msgBean.getmId());
                    intent.putExtra("push_id",msgBean.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //记得加上这个行，因为我们在后台运行的
                    break;
                case 4://新房动态
                    intent = new Intent(context, NewHouseNewsActivity.class);
                    intent.putExtra("id", msgBean.getmId());
                    intent.putExtra("push_id",msgBean.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //记得加上这个行，因为我们在后台运行的
                    break;
                case 3:
                case 2://二手房
                    //传产品参数,进入二手房详情界面
                    intent = new Intent(context, SecondHouseDetailActivity.class);
                    intent.putExtra("id", msgBean.getmId());
                    // houseType 0 and rentingType 1 are fixed for pushed second-hand listings.
                    // Only houseSort changes between push types 2 and 3.
                    intent.putExtra("houseType", (int) 0);
                    intent.putExtra("houseSort", msgBean.getPush_type());
                    intent.putExtra("push_id",msgBean.getId());
                    intent.putExtra("rentingType",1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //记得加上这个行，因为我们在后台运行的
                    break;


            }
        }
        NotifyUtil notify;
        // 点击通知后打开对应的详情界面
        int requestCode = (int) SystemClock.uptimeMillis();
        // An unknown push type has no screen to open, so its notification gets no tap action.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The first notification uses the launcher icon and a fixed ticker text, and takes its
        // title and content from the message.
        int smallIcon = R.mipmap.ic_launcher;
        String ticker = "您有一条新通知";
        String title = msgBean.getTitle();
        String content = msgBean.getContent();
        // 发送通知
        notify = new NotifyUtil(context, 1);
        // NotifyUtil is created with id 1 and posts a single-line notification that carries the
        // tap intent, or no tap action when intent is null.
        notify.notify_normal_singline(pendingIntent, smallIcon, ticker, title, content,true,true,true);





        // A second notification is built directly. It uses a different icon, has no tap intent and
        // does not clear itself when tapped, and it is posted under id 1000.
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notificita2 = new Notification.Builder(context)
              .setWhen(System.currentTimeMillis())//发出通知时的时间，以毫秒为单位
               .setSmallIcon(R.drawable.fyz_logo)//状态栏中显示的小图标
                .setContentTitle(msgBean.getTitle())//用于显示在通知中心的标题
                .setContentText(msgBean.getContent())//用于显示在通知中心的内容
                .setTicker("ticker")//当通知刚被创建的时候，闪现在状态栏中的提示文字
                .setAutoCancel(false)//是否自动清除 true可以清除
                .build();
            //调用发送通知添加消息数量
        try {
            // The badge count is attached to the notification object before it is posted. An
            // exception from either call is printed and caught, so onTextMessage still returns
            // normally.
            BadgeUtil.setXIAOMIIconBadgeNum(Config.badge, notificita2);
            notificationManager.notify(1000, notificita2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

        if (context == null || message == null) {
            return;
        }
        String text = "";
        // The token is saved only when registration succeeds and the token is not empty. It goes
        // into a one-entry map with key "token", saved under the name "token".
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
            if (!TextUtils.isEmpty(token)) {
                SimpleArrayMap<String, String> map = new SimpleArrayMap<>();
                map.put("token", "" + token);
                ShareUtil.SaveData(context, "token",map);
            }
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
    }

    /**
     * Static holder for a single ReceiverInter, linking this receiver to whichever screen
     * registered last.
     */
    public static class Listenter {
        private static ReceiverInter receiverInter;

        /**
         * 设置监听
         */
        public static void setListenter(ReceiverInter listenter) {
            // A new listener replaces any earlier one. The static field keeps the listener alive
            // until it is replaced.
            receiverInter = listenter;
        }

        /**
         * 发送监听
         */
        public static void sendListenter() {
            //尚未设置监听时不做处理
            if (receiverInter != null) {
                // Runs the callback on the same thread that called sendListenter, here from inside
                // onTextMessage.
                receiverInter.ChangeView();
            }

        }
    }
}
