/*
 * Offers every backspace to one listener first, whether it arrives as a surrounding-text delete or
 * as a DEL key press. When no listener is set, or the listener returns false, the call goes on to
 * the wrapped connection unchanged.
 */
package com.jallanix.ss.widget.verificationView;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 包装输入法连接，拦截删除键交给 BackspaceListener
 */
public class TInputConnection extends InputConnectionWrapper {

    private BackspaceListener mBackspaceListener;

    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackspaceListener(BackspaceListener backspaceListener) {
        this.mBackspaceListener = backspaceListener;
    }

    /**
     * 软键盘删除：多数输入法走 deleteSurroundingText
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Both lengths are ignored when the listener takes the call, so a request to delete
        // several characters counts as one backspace.
        if (mBackspaceListener != null && mBackspaceListener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    /**
     * 硬键盘或部分输入法发送 KEYCODE_DEL
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down half is offered to the listener; the matching key-up always passes
        // through to the wrapped connection.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mBackspaceListener != null && mBackspaceListener.onBackspace()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    public interface BackspaceListener {
        /**
         * @return true 表示已处理
         */
        boolean onBackspace();
    }
}
