package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.bean.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the chat tab: avatar, name, last message, its time and the unread count.
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {

    private final int resourceId;

    public ConversationAdapter(Context context, int resource, List<Conversation> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = view.findViewById(R.id.avatar);
            viewHolder.tvName = view.findViewById(R.id.name);
            viewHolder.lastMessage = view.findViewById(R.id.last_message);
            viewHolder.time = view.findViewById(R.id.message_time);
            viewHolder.unread = view.findViewById(R.id.unread_num);
            view.setTag(viewHolder);
        }
        Conversation data = getItem(position);
        viewHolder.tvName.setText(data.getName());
        data.getAvatar(viewHolder.avatar, getContext());
        viewHolder.lastMessage.setText(data.getLastMessageSummary());
        viewHolder.time.setText(timeText(data.getLastMessageTime()));
        long unRead = data.getUnreadNum();
        if (unRead <= 0) {
            viewHolder.unread.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unread.setVisibility(View.VISIBLE);
            viewHolder.unread.setText(unRead > 99 ? "99+" : String.valueOf(unRead));
        }
        return view;
    }

    /**
     * Today's times as HH:mm, earlier ones as MM-dd; nothing for 0 (no message yet).
     */
    private static String timeText(long seconds) {
        if (seconds == 0) {
            return "";
        }
        Date date = new Date(seconds * 1000);
        long todayStart = System.currentTimeMillis() / 86400000L * 86400000L;
        return new SimpleDateFormat(date.getTime() >= todayStart ? "HH:mm" : "MM-dd", Locale.CHINA).format(date);
    }

    private static class ViewHolder {
        ImageView avatar;
        TextView tvName;
        TextView lastMessage;
        TextView time;
        TextView unread;
    }
}
