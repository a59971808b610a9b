/*
 * Shows a shared-data notice with a count, a close button and an examine action supplied by the
 * caller. The constructor injects the presenter, stores the context and listener, then builds the
 * dialog, so setNumber and show can follow directly. The close icon dismisses the dialog itself,
 * while the examine button runs only the caller's listener and leaves closing to it.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import javax.inject.Inject;

public class DistributsDataDialog implements MainContract.View {

    /**
     * Static, so it keeps the context of the latest instance and is shared across instances.
     */
    private static Context mContext;
    private QMUIDialog mDialog;
    @Inject
    protected MainPresenter mPresenter;
    private LinearLayout ll_content;
    private ImageView iv_action;
    private TextView tv_number;
    private ImageView iv_close;
    private TextView tv_examine;
    private View view;
    private String number;
    private View.OnClickListener onClickListener;

    public String getNumber() {
        return number;
    }

    /**
     * Fills the count by replacing every literal %s in the student_sharing_information string, not
     * through String.format. For example, number 12 turns each %s into 12. A null number makes
     * String.replace throw NullPointerException. tv_number must already exist, which createDialog
     * ensures.
     */
    public void setNumber(String number) {
        this.number = number;
        String s = mContext.getString(R.string.student_sharing_information).replace("%s", number);
        tv_number.setText(s);
    }

    public DistributsDataDialog(Context context, View.OnClickListener onClickListener) {


        DaggerMainComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build()
                .inject(this);
        this.mContext = context;
        this.onClickListener = onClickListener;
        createDialog();
    }

    public void show(){
        if (mDialog != null){
            mDialog.show();
        }
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Calling it again builds a new dialog and new views and replaces every field that pointed to
     * the old ones.
     */
    public final void createDialog() {

        view = View.inflate(mContext, R.layout.student_dialog_distribute_data, null);
        mDialog = ActionDialogBuilder.createEmptyDialog();
        ll_content = view.findViewById(R.id.ll_content);
        iv_action = view.findViewById(R.id.iv_action);
        tv_number = view.findViewById(R.id.tv_number);
        iv_close = view.findViewById(R.id.iv_close);
        tv_examine = view.findViewById(R.id.tv_examine);

        iv_action.setImageResource(R.drawable.img_sharefile);

        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(10.0f).solid("#FFFFFFFE").build()
                )
                .build();
        ll_content.setBackground(commonBackground);

        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        iv_close.setOnClickListener((v)-> dismiss());

        tv_examine.setOnClickListener(onClickListener);

    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

}
