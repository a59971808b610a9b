/*
 * Runs a race-to-answer prompt driven by incoming socket content. It sends the student's answer
 * through the injected MainPresenter and receives the outcome through the MainContract.View
 * callbacks. setData stores the message and updates the button by type: "2" shows a waiting state,
 * and "3" starts a Handler countdown after which the button becomes clickable. A click sends one
 * request built from account details. Success resets the button to waiting and notifies the
 * listener, while failure dismisses this dialog; both then show a status dialog that closes after
 * 1.5 seconds.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.utils.ActionStatusDialogBuilder;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.jalrovik.utils.TextUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AnswerDialog implements MainContract.View {
    private QMUIDialog mDialog;
    @Inject
    protected MainPresenter mPresenter;
    /**
     * Static, so every instance shares the context of the most recently constructed AnswerDialog.
     */
    private static Context mContext;
    private TextView tv_answer;
    private View view;
    /**
     * Set true only when the countdown ends, and cleared on each click, so one countdown allows at
     * most one request.
     */
    private boolean is_can_click = false;
    private WSMessage.ContentModel data;
    private AccountService accountService;
    AnswerDialogListener answerDialogListener;
    private String classroomName;
    private int time;
    /**
     * Only show() and dismiss() change this flag.
     */
    public boolean isShowing = false;
    /**
     * True from a click until onStudentAnswerSuccess or onStudentAnswerFailed arrives; read
     * through isHandleResultBySelf.
     */
    private boolean handleResultBySelf = false;

    public AnswerDialog(Context context, String className, AccountService accountService, AnswerDialogListener answerDialogListener) {
        // Injection runs first and binds this object as the presenter's view, so presenter results
        // come back to the callbacks below.
        DaggerMainComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context)).view(this).build().inject(this);
        mContext = context;
        this.accountService = accountService;
        this.classroomName = className;
        this.answerDialogListener = answerDialogListener;
        createDialog();
    }

    public void show() {
        // The guard keeps a second show() call from reopening an already visible dialog.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            isShowing = true;
        }
    }

    public WSMessage.ContentModel getData() {
        return data;
    }

    public void setData(WSMessage.ContentModel data) {
        this.data = data;
        initdata();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            isShowing = false;
        }
    }

    private void createDialog() {
        view = View.inflate(mContext, R.layout.student_answer_dialog, null);
        mDialog = ActionDialogBuilder.createEmptyDialog();
        tv_answer = view.findViewById(R.id.tv_answer);
        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before sending, so repeated taps during the request send
                // nothing more.
                if (is_can_click == true) {
                    is_can_click = false;
                    student_respon();
                }
            }
        });
        // setContentView replaces the earlier content, so the final layout fills both dimensions
        // instead of wrapping the height.
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private String area;

    private void student_respon() {
        handleResultBySelf = true;
        HashMap<Object, Object> map = new HashMap<>();
        // The user info is read only when present; a null getUserInfo() leaves uid and
        // nickname null.
        String qaid = data.getQaid();
        String uid = accountService.getUserInfo() != null ? accountService.getUserInfo().getUid() : null;
        String nickname = accountService.getUserInfo() != null ? accountService.getUserInfo().getNickname() : null;
        String token = accountService.getToken();
        // area falls back to "北京" when the user info, its district, the province or the province
        // name is missing.
        if (accountService.getUserInfo() != null && accountService.getUserInfo().getDistrict() != null) {
            if (accountService.getUserInfo().getDistrict().getProvince() != null && accountService.getUserInfo().getDistrict().getProvince().getName() != null) {
                area = accountService.getUserInfo().getDistrict().getProvince().getName();
            } else {
                area = "北京";
            }
        } else {
            area = "北京";
        }
        map.put("race_answer_id", qaid);
        map.put("uid", uid);
        map.put("nickname", nickname);
        map.put("area", area);
        // With a non-empty classroom name, classroom_title is sent and is_interactive is null.
        // Otherwise classroom_title is null and is_interactive is 1.
        if (!TextUtils.isEmpty(classroomName)) {
            map.put("classroom_title", classroomName);
            map.put("is_interactive", null);
        } else {
            map.put("classroom_title", null);
            map.put("is_interactive", 1);
        }
        map.put("client", "1");
        mPresenter.studentAnswer(token, map);
    }

    private void initdata() {
        if (data == null) {
            return;
        }
        // Type "1" returns with no change, and type "4" falls through with no effect.
        if(data.getType().equals("1")) {
            return;
        }
        if(data.getType().equals("2")){
            tv_answer.setBackgroundResource(R.drawable.icon_unit_responder_waiting);
            tv_answer.setText(mContext.getString(R.string.student_waiting_for_answer));
        }
        if(data.getType().equals("3")){
            tv_answer.setBackgroundResource(R.drawable.icon_unit_responder_waiting);
            tv_answer.setText(mContext.getString(R.string.student_answer_3_seconds));
            // The button is made visible again in case it was hidden before the countdown starts.
            if (tv_answer.getVisibility() == View.GONE) {
                tv_answer.setVisibility(View.VISIBLE);
            }
            begin_action();

        }
        if(data.getType().equals("4")){
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onStudentAnswerSuccess(BaseResponse response) {
        handleResultBySelf = false;
        Dialog dialog = ActionStatusDialogBuilder.buildAnswerRaceSuccessDialog();
        tv_answer.setText(mContext.getString(R.string.student_waiting_for_answer));
        tv_answer.setBackgroundResource(R.drawable.icon_unit_responder_waiting);
        // The dismiss listener is empty, so only the automatic close applies.
        showDialogAutoDismiss(dialog, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // The listener is notified only on success.
        if(answerDialogListener!=null){
            answerDialogListener.ondismiss();
        }

    }

    @Override
    public void onStudentAnswerFailed() {

        handleResultBySelf = false;
        // On failure this dialog is closed before the failure status dialog is shown.
        AnswerDialog.this.dismiss();
        Dialog dialog = ActionStatusDialogBuilder.buildAnswerRaceFailedDialog();
        showDialogAutoDismiss(dialog, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void showDialogAutoDismiss(Dialog qmuiDialog, DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null) {
            qmuiDialog.setOnDismissListener(dismissListener);
        }
        qmuiDialog.show();

        // After the single item is delayed by 1500 ms, the sequence completes and doFinally closes
        // the status dialog.
        Observable.just(0)
                .delay(1500L, TimeUnit.MILLISECONDS)
                .doFinally(() -> qmuiDialog.dismiss())
                .subscribe();
    }

    public boolean isHandleResultBySelf() {
        return handleResultBySelf;
    }

    @SuppressLint("HandlerLeak")
    private  Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from begin_action: time starts at 3, so the first tick after 1 s makes it 2
            // and shows the count. The next ticks show 1, then reach 0, which switches to the
            // start image and enables clicks.
            time--;
            if (time == 3) {
                tv_answer.setText("抢答("+time+")秒");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else if (time == 2) {
                tv_answer.setText("抢答("+time+")秒");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else if (time == 1) {
                tv_answer.setText("抢答("+time+")秒");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tv_answer.setBackgroundResource(R.drawable.icon_unit_responder_start);
                tv_answer.setText( mContext.getString(R.string.student_answer));
                is_can_click = true;
                // Any tick still queued is dropped so the countdown stops at the start state.
                handler.removeMessages(0);
            }
        }
    };

    private void begin_action() {
        is_can_click = false;
        // Clicks stay blocked until the handler has counted down from this value.
        time = 3;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Called from onStudentAnswerSuccess only.
     */
    public interface AnswerDialogListener {
        void ondismiss();
    }
}
