package com.renratra.besthousec.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.MapView;
import com.renratra.besthousec.R;
import com.renratra.besthousec.adapter.ChatAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One chat message as the chat screen shows it: wraps the IM message and draws it into a row of
 * ChatAdapter (left bubble for the other side, right bubble for this user, a time line above when
 * it is far from the previous message).
 */
public abstract class Message {

    /** Messages more than this many seconds apart get a time line between them. */
    private static final long TIME_GAP = 300;

    protected TIMMessage message;

    private boolean hasTime = true;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Draws the message into the row.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * @return one line that stands for the message in the conversation list
     */
    public abstract String getSummary();

    /**
     * Keeps what the message refers to on the device, where a type needs it.
     */
    public abstract void save();

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * The time line shows above this message when the previous one is missing or older than
     * TIME_GAP.
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    /**
     * Shows the side of the row this message belongs to and returns its empty bubble.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(timeText(message.timestamp()));
        if (isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        }
        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.sender.setText(getSender());
        return viewHolder.leftMessage;
    }

    /**
     * Empties both bubbles so a recycled row shows nothing of its earlier message; a location
     * message's map view is destroyed first, as a new one is inflated for each message shown.
     */
    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        for (RelativeLayout bubble : new RelativeLayout[]{viewHolder.leftMessage, viewHolder.rightMessage}) {
            View mapView = bubble.findViewById(R.id.item_location_map_view);
            if (mapView instanceof MapView) {
                ((MapView) mapView).onDestroy();
            }
        }
        viewHolder.leftMessage.removeAllViews();
        viewHolder.rightMessage.removeAllViews();
        viewHolder.leftMessage.setOnClickListener(null);
        viewHolder.rightMessage.setOnClickListener(null);
    }

    /**
     * A revoked message shows only the notice line.
     *
     * @return true when the message was revoked
     */
    public boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        if (message.status() != TIMMessageStatus.HasRevoked) {
            return false;
        }
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(getRevokeSummary());
        return true;
    }

    /**
     * @return the notice for a revoked message, null when it was not revoked
     */
    public String getRevokeSummary() {
        if (message.status() != TIMMessageStatus.HasRevoked) {
            return null;
        }
        return (isSelf() ? "你" : "\"" + getSender() + "\"") + "撤回了一条消息";
    }

    /**
     * Shows the send state beside this user's own bubble: a spinner while sending, a mark when
     * sending failed.
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        TIMMessageStatus status = message.status();
        viewHolder.sending.setVisibility(status == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(status == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
    }

    private static String timeText(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        String pattern = date.getTime() >= todayStart ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
