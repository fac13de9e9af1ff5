/*
 * Shows an IM message's text elements as one TextView in the chat bubble. Besides wrapping a
 * received message, it can build a new one-element message from a string, or a message from a
 * draft's elements. getText joins only the text elements, and both the bubble and the list summary
 * use it. A revoked message shows its notice line instead.
 */
package com.renratra.besthousec.model;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.renratra.besthousec.adapter.ChatAdapter;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

/**
 * A plain text chat message.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds a fresh message holding one text element with s.
     */
    public TextMessage(String s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    /**
     * A message holding a draft's elements, to read its text.
     */
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * The text of all text elements, in order.
     */
    public String getText() {
        StringBuilder text = new StringBuilder();
        // Other element types are skipped. Example: text "a", any other element, then text "b"
        // gives "ab".
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // Clears the row first, so a recycled row loses its old bubble content even when the
        // revoke check returns early.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        TextView tv = new TextView(context);
        // setTextSize with one argument is in sp, but the padding values are raw pixels.
        tv.setTextSize(16);
        tv.setPadding(24, 16, 24, 16);
        // White text for this user's own bubble, black for the other side's.
        tv.setTextColor(isSelf() ? Color.WHITE : Color.BLACK);
        tv.setText(getText());
        getBubbleView(viewHolder).addView(tv);
        // Runs after the text is added; it toggles the sending spinner and the failure mark for
        // this message's state.
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revokeStr = getRevokeSummary();
        // A revoked message summarizes as its notice, any other as its joined text.
        return revokeStr != null ? revokeStr : getText();
    }

    /**
     * Nothing to store, since the text lives inside the message itself.
     */
    @Override
    public void save() {
    }
}
