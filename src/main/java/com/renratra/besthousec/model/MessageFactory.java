package com.renratra.besthousec.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * Picks the Message type that shows an IM message, by its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * @return the message to show, or null for an empty message or an element type the app does
     * not show
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Location:
                return new LocationMessage(message);
            case Custom:
                if (CustomMessage.isControl(((TIMCustomElem) elem).getData())) {
                    return new CustomMessage(message);
                }
                return new HeadRoomInfoMessage(message);
            default:
                return null;
        }
    }
}
