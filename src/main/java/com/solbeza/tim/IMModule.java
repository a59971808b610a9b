/*
 * Prints a throwable's stack trace, and also shows a short toast with its message for a
 * ToastException.
 */
package com.solbeza.tim;

import com.solbeza.tim.base.ToastException;
import com.solbeza.tim.tuikit.utils.ToastUtil;

public class IMModule {
    public static void handleException(Throwable t){
        t.printStackTrace();
        if(t instanceof ToastException){
            ToastUtil.toastShortMessage(t.getMessage());
        }
    }
}
