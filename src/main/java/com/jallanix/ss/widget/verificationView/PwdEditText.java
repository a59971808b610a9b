/*
 * EditText that gives the input method one TInputConnection instance of its own. Every constructor
 * creates it through init. Each onCreateInputConnection call points that same instance at the
 * connection the base class just built and returns it. A backspace listener set once with
 * setBackSpaceListener therefore stays attached when the keyboard reconnects.
 */
package com.jallanix.ss.widget.verificationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    private TInputConnection inputConnection;


    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PwdEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        inputConnection = new TInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The instance must exist before this runs; init in each constructor ensures that.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    public void setBackSpaceListener(TInputConnection.BackspaceListener listener) {
        inputConnection.setBackspaceListener(listener);
    }
}
