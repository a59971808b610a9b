/*
 * Builds a modal dialog with a title and a single button through a small builder. The builder's
 * title and button text are copied when build() runs, and the views are filled in later, in
 * onCreate. The dialog cannot be cancelled, so the button is its only way out. With no listener
 * the button dismisses it; with a listener the click is handed over together with the dialog, and
 * the listener decides whether to close it.
 */
package com.jallanix.common.ui.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jallanix.common.R;

public class PromptDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String buttonText;
    private BtnClickListener mBtnClickListener;

    /**
     * Reachable only through Builder.build; later changes to the builder do not affect a dialog
     * already built.
     */
    private PromptDialog(Context context, Builder builder) {
        super(context, R.style.BaseDialogStyle);
        title = builder.title;
        buttonText = builder.buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);
        setContentView(R.layout.dialog_prompt_view);
        TextView mTitleView = findViewById(R.id.dialog_prompt_title);
        TextView mConfirmView = findViewById(R.id.dialog_prompt_confirm);
        mTitleView.setText(title);
        mConfirmView.setText(buttonText);
        mConfirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Once a listener is set, the dialog stays open unless the listener dismisses it.
        if (mBtnClickListener == null) {
            dismiss();
        } else {
            mBtnClickListener.onBtnClick(v, this);
        }
    }

    /**
     * Read on each click, so it can be set or replaced after the dialog is shown.
     */
    public void setBtnClickListener(BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        void onBtnClick(View v, Dialog dialog);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String buttonText;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public PromptDialog build() {
            return new PromptDialog(context, this);
        }
    }
}
