package com.renratra.besthousec.model;

import android.content.Context;

import com.renratra.besthousec.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A control message in a custom element, {"userAction": n}: not a chat line (the chat screen and
 * the conversation list never show it). userAction 14 says the other side is typing.
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID,
    }

    private static final int TYPE_TYPING = 14;

    private Type type = Type.INVALID;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        try {
            JSONObject json = new JSONObject(new String(elem.getData(), StandardCharsets.UTF_8));
            if (json.optInt("userAction") == TYPE_TYPING) {
                type = Type.TYPING;
            }
        } catch (JSONException e) {
            type = Type.INVALID;
        }
    }

    /**
     * Whether custom data is a control message rather than a house card.
     */
    public static boolean isControl(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).has("userAction");
        } catch (JSONException e) {
            return false;
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        viewHolder.leftPanel.setVisibility(android.view.View.GONE);
        viewHolder.rightPanel.setVisibility(android.view.View.GONE);
        viewHolder.systemMessage.setVisibility(android.view.View.GONE);
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {
    }
}
