/*
 * Prints the stack trace of any throwable, and only for a ToastException also shows its message as
 * a short toast.
 */
package com.solbeza.tim.util;

import com.solbeza.tim.base.ToastException;
import com.solbeza.tim.tuikit.utils.ToastUtil;

public class IMModuleUtil {
    public static void handleException(Throwable t) {
        t.printStackTrace();
        if(t instanceof ToastException){
            ToastUtil.toastShortMessage(t.getMessage());
        }
    }
}
