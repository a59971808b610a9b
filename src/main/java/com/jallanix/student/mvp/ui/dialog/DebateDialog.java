/*
 * Shows a two-button debate vote and sends the student's side over the websocket. The constructor
 * injects the presenter, stores its arguments and builds the dialog at once, so show works right
 * after construction. Each press marks that side selected, clears the other, recolours both texts
 * and sends a positive or negative support message. The choice can be switched any number of
 * times, and every press sends again, even on the side already chosen.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import javax.inject.Inject;

public class DebateDialog implements MainContract.View {

    /**
     * Static, so it holds the context of the most recently constructed instance and is shared by
     * all instances.
     */
    private static Context mContext;
    private QMUIDialog mDialog;
    @Inject
    protected MainPresenter mPresenter;
    private TextView tv_debate_true;
    private TextView tv_debate_flase;
    private View view;
    private AccountService accountService;
    private String unitId;

    public DebateDialog(Context context, String unitId, AccountService accountService) {

        DaggerMainComponent.builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build()
                .inject(this);
        this.unitId= unitId;
        this.mContext = context;
        this.accountService = accountService;
        createDialog();
    }


    /**
     * Does nothing while mDialog is null; the constructor always sets it through createDialog.
     */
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

    private void createDialog() {

        view = View.inflate(mContext,R.layout.student_debate_dialog,null);
        mDialog = ActionDialogBuilder.createEmptyDialog();
        // Each button gets a selected-state background made from two fills, all with corner radius
        // 3. The two backgrounds differ only in their second fill.
        CommonBackground commonBackgroundTrue = new CommonBackground.Builder()
                .stateSelected(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(3.0f).solid("#E3E3E3").build(),
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(3.0f).solid("#FE4848").build()).build();

        CommonBackground commonBackgroundFlase = new CommonBackground.Builder()
                .stateSelected(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(3.0f).solid("#E3E3E3").build(),
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(3.0f).solid("#4896F1").build()).build();
        tv_debate_true = view.findViewById(R.id.tv_debate_true);
        tv_debate_flase = view.findViewById(R.id.tv_debate_flase);
        tv_debate_true.setBackground(commonBackgroundTrue);
        tv_debate_flase.setBackground(commonBackgroundFlase);

        // Both buttons start unselected, so neither side looks chosen until a press.
        tv_debate_true.setSelected(false);
        tv_debate_flase.setSelected(false);

        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        tv_debate_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection and text colour are set together so the chosen side's background and
                // text change in step; the other side's text returns to white.
                tv_debate_true.setSelected(true);
                tv_debate_flase.setSelected(false);
                tv_debate_true.setTextColor(mContext.getResources().getColor(R.color.student_FE4848));
                tv_debate_flase.setTextColor(mContext.getResources().getColor(R.color.public_white));
                WSMessageSendUtil.sendDebateSupportPositive();
            }
        });

        tv_debate_flase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_debate_true.setSelected(false);
                tv_debate_flase.setSelected(true);
                tv_debate_flase.setTextColor(mContext.getResources().getColor(R.color.student_4896F1));
                tv_debate_true.setTextColor(mContext.getResources().getColor(R.color.public_white));
                WSMessageSendUtil.sendDebateSupportNegative();
            }
        });
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }


    /**
     * The presenter callbacks are empty, so this dialog shows no loading state and no messages.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
