package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMElem: one part of a message (text, custom data or a
 * location).
 */
public abstract class TIMElem {

    public abstract TIMElemType getType();

    /**
     * The text an offline notification shows for this element.
     */
    abstract String summary();
}
