/*
 * Base for chat sessions: subclasses supply name, avatar loading, navigation, unread count, last
 * message summary and time, and marking messages read. Two sessions are equal when they share
 * concrete class, identify and type, and the natural ordering puts the newest last message first.
 */
package com.renratra.besthousec.bean;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.imsdk.TIMConversationType;

/**
 * 会话基本信息，所有会话需要包含的字段和行为
 */
public abstract class Conversation implements Comparable {
    /**
     * identify and type are dereferenced in equals and hashCode, so both must be set before an
     * instance is compared or placed in a hashed collection.
     */
    protected String identify;                         //会话id
    protected String name;                             //会话名称
    protected String faceUrl;                          //会话头像
    protected TIMConversationType type;                //会话类型


    public Conversation() {

    }

    /**
     * 获取会话ID
     * @return
     */
    public String getIdentify(){
        return identify;
    }

    /**
     * 获取会话名称
     * @return
     */

    public abstract String getName();

    /**
     * 获取会话头像
     * @return
     */
    public abstract void getAvatar();
    public abstract void getAvatar(ImageView pIconView,Context pContext);
    public abstract void navToDetail(Context pContext);

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * 获取未读消息数
     * @return
     */
    public abstract long getUnreadNum();
    /**
     * 获取最后一条消息摘要
     * @return
     */
    public abstract String getLastMessageSummary();
    /**
     * 获取最后一条消息摘要的时间
     * @return
     */
    public abstract long getLastMessageTime();

    public abstract void readAllMessage();

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || this.getClass() != obj.getClass()){
            return  false;
        }

        Conversation c = (Conversation)obj;
        return identify.equals(c.identify) &&
                type == c.type;
    }

    @Override
    public int hashCode() {
        int result = identify.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public int compareTo(Object o) {
        // Subtracting this time from the other's sorts descending: this at 100 and other at 200
        // give a gap of 100, so 1 is returned and this sorts after the newer one. Taking the sign
        // avoids narrowing a long difference to int.
        if (!(o instanceof Conversation)) throw new ClassCastException();
        Conversation anotherConversation = (Conversation) o;
        long gap = anotherConversation.getLastMessageTime()-this.getLastMessageTime();
        return gap>0?1:(gap<0?-1:0);
    }
}
