package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMCustomElem: app-defined bytes (the app puts JSON in them),
 * with an optional description used as the notification text.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    @Override
    String summary() {
        return desc == null || desc.isEmpty() ? "[自定义消息]" : desc;
    }
}
