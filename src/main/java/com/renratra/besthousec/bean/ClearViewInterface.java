/*
 * Callback interface with one method, clearView, taking no arguments.
 */
package com.renratra.besthousec.bean;

//清数据获取UI界面
public interface ClearViewInterface {
 void clearView();
}
