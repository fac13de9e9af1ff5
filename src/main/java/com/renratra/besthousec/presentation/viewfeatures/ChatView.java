/*
 * View contract a chat presenter drives: it renders single or batched messages, drafts and revoked
 * messages, reports sending, success and failure, and exposes the compose actions for text,
 * images, photos, video, files, voice and location.
 */
package com.renratra.besthousec.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

public interface ChatView extends MvpView {

    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> message);

    void showToast(String s);

    void sendText();

    void sendImage();

    void sendPhoto();

    void sendVideo(String s);

    void sendFile();

    void startSendVoice();

    void cancelSendVoice();

    void endSendVoice();

    void showDraft(TIMMessageDraft draft);

    void sending();

    void onSendMessageSuccess(TIMMessage msg);

    void onSendMessageFail(int code, String desc, TIMMessage msg);

    void showRevokeMessage(TIMMessageLocator locator);

    void sendLocation();

    void videoAction();

    void clearAllMessage();
}
