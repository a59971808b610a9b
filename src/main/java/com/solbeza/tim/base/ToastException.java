/*
 * Unchecked exception whose message is meant to be shown to the user.
 */
package com.solbeza.tim.base;

/**
 * 需要以Toast提示用户的异常
 */
public class ToastException extends RuntimeException {
    public ToastException(String message) {
        super(message);
    }
}
