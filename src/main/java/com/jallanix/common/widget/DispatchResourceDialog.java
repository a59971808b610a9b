/*
 * Wraps a dialog that shows a resource-sharing count with a close icon and a view button. The
 * constructor builds the whole dialog at once, so setNumber, show and dismiss can be used right
 * after construction. The dialog is attached to the activity on top of the app's stack, while its
 * views are inflated from the given context, which is kept in a static field shared by all
 * instances.
 */
package com.jallanix.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jallanix.common.R;
import com.jallanix.common.ui.CommonBackground;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class DispatchResourceDialog {
    private static Context mContext;
    private View view;
    private QMUIDialog mDialog;
    private ImageView iv_action, iv_close;
    private LinearLayout ll_content;
    private TextView tv_number, tv_examine;
    private String number;
    private View.OnClickListener onClickListener;
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        // Replaces every "%s" in the string resource with number, e.g. "3" fills each placeholder
        // with "3"; number must not be null, since String.replace throws on a null replacement.
        String text = mContext.getString(R.string.student_sharing_information).replace("%s",number);
        tv_number.setText(text);
    }


    public DispatchResourceDialog(Context context, View.OnClickListener listener) {
        DispatchResourceDialog.mContext = context;
        this.onClickListener = listener;
        createDialog();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public final void createDialog() {
        view = View.inflate(mContext, R.layout.student_dialog_distribute_data, null);
        mDialog = new QMUIDialog(AppManager.getAppManager().getTopActivity(), R.style.student_NoBgDialog);
        ll_content = view.findViewById(R.id.ll_content);
        iv_action = view.findViewById(R.id.iv_action);
        tv_number = view.findViewById(R.id.tv_number);
        iv_close = view.findViewById(R.id.iv_close);
        tv_examine = view.findViewById(R.id.tv_examine);
        iv_action.setImageResource(R.drawable.img_sharefile);
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(10)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        ll_content.setBackground(background);
        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_close.setOnClickListener(view1 -> {
            dismiss();
        });
        // The caller's listener handles the view button; unlike the close icon, it does not
        // dismiss the dialog itself.
        tv_examine.setOnClickListener(onClickListener);
    }
}
