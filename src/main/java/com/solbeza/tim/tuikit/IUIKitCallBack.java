/*
 * Result callback: onSuccess carries data, and onError carries a module, a code and a message.
 */
package com.solbeza.tim.tuikit;

/**
 * UIKit组件的结果回调
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
