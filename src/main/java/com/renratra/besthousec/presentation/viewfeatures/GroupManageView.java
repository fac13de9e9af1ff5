/*
 * Empty contract that declares no methods and, unlike most views here, does not extend MvpView.
 */
package com.renratra.besthousec.presentation.viewfeatures;

public interface GroupManageView {

}
