package com.tencent.imsdk.ext.group;

/**
 * Stand-in for the Tencent IM SDK's TIMGroupPendencyItem. The app only names this type in its view interfaces
 * (presentation/viewfeatures); it creates and joins no IM group, so the in-process IM never makes
 * one and the type has no members.
 */
public final class TIMGroupPendencyItem {
    private TIMGroupPendencyItem() {
    }
}
