/*
 * Shows six boxes and collects a code typed into an invisible EditText laid over them. Each change
 * to the field moves its characters into the boxes and empties the field again, while backspace
 * removes the last box's character. mContent mirrors the boxes and is the only record of what was
 * entered. The listener hears once when the sixth character lands and again on every backspace.
 */
package com.jallanix.ss.widget.verificationView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 六位邀请码输入框：一排 PwdTextView 显示，隐藏的 PwdEditText 接收输入
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the field's length limit, and it also sizes mTextViews.
     */
    private static final int COUNT = 6;

    private final PwdTextView[] mTextViews = new PwdTextView[COUNT];
    private PwdEditText mEditText;
    /**
     * Holds the entered characters in order; its length is also the index of the next empty box
     * and stays between 0 and COUNT.
     */
    private final StringBuilder mContent = new StringBuilder();
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        // 4dp converted to pixels for this screen, used as the left and right margin of each box.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < COUNT; i++) {
            PwdTextView tv = new PwdTextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable box = new GradientDrawable();
            box.setStroke(2, Color.GRAY);
            box.setCornerRadius(4 * margin / 4f);
            tv.setBackground(box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            boxes.addView(tv, lp);
            mTextViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the boxes, so it is drawn above them and gets taps first. That lets it take
        // focus and the keyboard while its text, cursor and background stay invisible.
        mEditText = new PwdEditText(context);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        // Caps a single change at six characters, so a longer paste is cut by the filter before it
        // reaches setText.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // s is captured before clear(). clear() fires afterTextChanged again with an empty
                // editable, which this length check turns into a no-op.
                if (s.length() > 0) {
                    // 输入的字符移入格子，输入框保持为空
                    editable.clear();
                    setText(s);
                }
            }
        });
        // The lambda always reports the backspace as handled, even when there is nothing to
        // delete.
        mEditText.setBackSpaceListener(() -> {
            deleteLast();
            return true;
        });
    }

    /**
     * 追加字符，满六位后回调 inputComplete
     */
    public void setText(String text) {
        if (text == null) {
            return;
        }
        // Stops as soon as six characters are held, so extra input is dropped. For example, with 4
        // held, "789" fills boxes at index 4 and 5 and discards the 9.
        for (int i = 0; i < text.length() && mContent.length() < COUNT; i++) {
            char c = text.charAt(i);
            mTextViews[mContent.length()].setText(String.valueOf(c));
            mContent.append(c);
            // Fires only on the step that reaches six, so it runs once per fill and not again
            // while the boxes are full.
            if (mContent.length() == COUNT && inputCompleteListener != null) {
                inputCompleteListener.inputComplete();
            }
        }
    }

    private void deleteLast() {
        if (mContent.length() > 0) {
            int last = mContent.length() - 1;
            mContent.deleteCharAt(last);
            mTextViews[last].setText("");
            mTextViews[last].clearPwd();
        }
        // deleteContent is called on every backspace, including when the boxes are already empty.
        if (inputCompleteListener != null) {
            inputCompleteListener.deleteContent();
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getInputContent() {
        return mContent.toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {

        void inputComplete();

        void deleteContent();
    }
}
