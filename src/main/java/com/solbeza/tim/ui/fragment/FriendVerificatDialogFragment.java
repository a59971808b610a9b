/*
 * A bottom-style dialog lets the user edit a friend-verification message, prefilled with "我是"
 * followed by the given name. Confirm hands the dialog to the listener, which can read the text
 * with getInputContent and must dismiss the dialog itself. With no listener, confirm only
 * dismisses. The listener is cleared on detach.
 */
package com.solbeza.tim.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solbeza.tim.R;

public class FriendVerificatDialogFragment extends DialogFragment {

    public interface OnFriendVerificatListener {
        void OnFriendVerificatConfirmClick(FriendVerificatDialogFragment dialog);
    }

    private String name = "";

    public FriendVerificatDialogFragment(String name){
        this.name = name;
    }

    /**
     * Used when the framework recreates the fragment. name then stays empty and the prefill is
     * just "我是".
     */
    public FriendVerificatDialogFragment(){
    }

    private EditText input;

    private OnFriendVerificatListener mListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog2);
        dialog.setContentView(R.layout.fragment_friend_verificat);
        dialog.setCanceledOnTouchOutside(false);
        // Fully transparent, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置透明背景
        initView(dialog);
        return dialog;
    }

    private void initView(final Dialog dialog) {
        input = dialog.findViewById(R.id.edit);
        String inputText = "我是"+name;
        input.setText(inputText);
        // Puts the cursor after the prefilled text.
        input.setSelection(input.getText().length());
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set the dialog stays open; closing it is left to the
                // listener.
                if (mListener != null) {
                    mListener.OnFriendVerificatConfirmClick(FriendVerificatDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Only valid after onCreateDialog has run, because input is assigned in initView.
     */
    public String getInputContent() {
        return input.getText().toString();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public FriendVerificatDialogFragment setOnFriendVerificatListener(OnFriendVerificatListener l) {
        this.mListener = l;
        return this;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
