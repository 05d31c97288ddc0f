/*
 * A callback pair, one for a confirm action and one for a cancel action.
 */
package com.box.chuanqi.myinterface;

public interface ICallBack {
    void onOkClick();
    void onCancel();
}
