/*
 * Adapts a list of chat Message objects to rows of the layout given at construction. getView
 * inflates a row once, caches its views in a ViewHolder stored as the row's tag, and hands that
 * holder to the row's Message to fill. Which panel shows and what it holds are decided by
 * Message.showMessage.
 */
package com.renratra.besthousec.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renratra.besthousec.R;
import com.renratra.besthousec.model.Message;

import java.util.List;

/**
 * Rows of the chat screen; each Message draws itself into its row.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * Kept because getView inflates this layout itself instead of leaving it to ArrayAdapter's own
     * view creation.
     */
    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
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
            // A recycled row already carries its holder as its tag, so the lookups happen only
            // once per row.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null parent, so the root's layout_ attributes are not turned into
            // layout params.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.sending = view.findViewById(R.id.sending);
            viewHolder.error = view.findViewById(R.id.sendError);
            viewHolder.sender = view.findViewById(R.id.sender);
            viewHolder.systemMessage = view.findViewById(R.id.systemMessage);
            view.setTag(viewHolder);
        }
        Message data = getItem(position);
        // A null item leaves a recycled row showing whatever it held before.
        if (data != null) {
            data.showMessage(viewHolder, getContext());
        }
        return view;
    }

    /**
     * The views of one chat row: the other side's panel (sender name and bubble), this user's
     * panel (bubble, sending spinner, failure mark) and a line for the time or a notice.
     */
    public static class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
    }
}
