/*
 * View contract with a single action that opens a profile screen.
 */
package com.renratra.besthousec.presentation.viewfeatures;

public interface AgreeNewFriend extends MvpView {
    void jumpIntoProfileActicity();
}
