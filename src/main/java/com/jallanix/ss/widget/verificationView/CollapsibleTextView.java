/*
 * Text view that toggles between a three-line collapsed form and full height when tapped. Every
 * change to the text or to the flag reapplies the line limit.
 */
package com.jallanix.ss.widget.verificationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的文本：收起时最多显示三行，点击展开/收起。
 */
public class CollapsibleTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    /**
     * true 为展开
     */
    private boolean flag;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener; a later setOnClickListener by other code replaces it
        // and stops the toggling.
        setOnClickListener(this);
        applyFlag();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        applyFlag();
    }

    public void setDesc(CharSequence desc, BufferType bufferType) {
        setText(desc, bufferType);
        applyFlag();
    }

    @Override
    public void onClick(View v) {
        setFlag(!flag);
    }

    private void applyFlag() {
        setMaxLines(flag ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
