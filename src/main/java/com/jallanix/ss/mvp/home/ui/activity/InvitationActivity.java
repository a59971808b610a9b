/*
 * Screen where the user types a six-digit invitation code to join a course, activity, live stream
 * or class. The intent extra "codeType" ("1" or "2") picks the texts and the follow-up path. A
 * complete code calls the presenter's invitationCodeCheck. On success, type "1" shows a confirm
 * dialog and type "2" shows a class popup, and both then send invitationCodeApply. For type "1"
 * the apply result swaps the input layout for a result panel. For type "2" it fetches unit details
 * and opens the teacher screen. The code, token and room id are fields that these callbacks share,
 * so the earlier steps must set them first.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.CheckInviteBean;
import com.jallanix.ss.mvp.home.model.bean.SelectUnitLiveBean;
import com.jallanix.ss.mvp.home.model.bean.VerificationCodeBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.widget.verificationView.VerificationCodeView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;

/**
 * 邀请码页面
 */

public class InvitationActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    /**
     * Views below are bound from activity_invitation by InvitationActivity_ViewBinding; every id
     * must exist in the layout or binding throws.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.invite_linear)
    LinearLayout invite_linear;
    @BindView(R.id.qmui_layout)
    QMUIWindowInsetLayout qmui_layout;
    @BindView(R.id.invite_ok)
    LinearLayout invite_ok;
    @BindView(R.id.invite_view)
    VerificationCodeView invite_view;
    @BindView(R.id.invite_tittle)
    TextView invite_tittle;
    @BindView(R.id.invite_class)
    TextView invite_class;
    @BindView(R.id.invite_name)
    TextView invite_name;
    @BindView(R.id.tv_code_title)
    TextView tv_code_title;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.tv_code_type)
    TextView tv_code_type;
    @BindView(R.id.invite_btn)
    Button invite_btn;

    /**
     * Filled by ARouter.inject in setupActivityComponent and read in inputComplete to get the
     * token, so injection has to happen before a full code is entered.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * invite_size holds the entered code text rather than a length, and token is the account token
     * taken when the code completes; roomId is set only when the class popup is confirmed and is
     * later passed to the teacher screen.
     */
    private String invite_size, token, room_id, codeType, roomId;
    private boolean isMc;
    String organizationTitle = "";

    private PopupWindow mPopWindow;
    private ClipboardManager mClipboard = null;
    /**
     * Item id of the single paste entry that onCreateContextMenu adds and onContextItemSelected
     * matches.
     */
    final int Menu_1 = (Menu.FIRST);
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invitation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the top bar, opens the soft keyboard on the code field, then chooses texts for
        // codeType and attaches the completion listener.
        initTopBar();
        QMUIKeyboardHelper.showKeyboard(invite_view.getEditText(), true);
        nvitation_code_check_linear();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the paste item (Menu.FIRST) is handled; it shows a toast and copies clipboard text
        // into the code field.
        switch (item.getItemId()) {
            case Menu.FIRST:
                Toast.makeText(InvitationActivity.this, "复制文字", Toast.LENGTH_SHORT).show();
                pasteToResult();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, Menu_1, Menu.NONE, "粘贴文字");
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void nvitation_code_check_linear() {

        // codeType comes from the launching intent. A missing or other value keeps the layout's
        // default texts, and the check and apply callbacks then do nothing type-specific.
        codeType = getIntent().getStringExtra("codeType");
        if (TextUtils.equals("1", codeType)) {
            tv_code_type.setText(getString(R.string.home_invitation_6_digit_invitation_code));
            tv_code_title.setText(getString(R.string.home_invitation_join_the_course));
            tv_tip_content.setText(getString(R.string.home_invitation_get_invitation_code));
        } else if (TextUtils.equals("2", codeType)) {
            tv_code_type.setText(getString(R.string.home_invitation_6_digit_and_class_code));
            tv_code_title.setText(getString(R.string.home_invitation_join_and_work_together));
            tv_tip_content.setText(getString(R.string.home_invitation_get_and_class_code));
        }

        // The check request goes out only when exactly six characters are present. For example,
        // "12345" does nothing, while "123456" hides the keyboard and calls invitationCodeCheck
        // with the token.
        invite_view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                invite_size = invite_view.getInputContent();
                if (invite_size.length() == 6) {
                    QMUIKeyboardHelper.hideKeyboard(invite_view);
                    // The token is kept in a field because the apply request and the unit-details
                    // request reuse it later.
                    token = accountService.getToken();
                    mPresenter.invitationCodeCheck(invite_size, token);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open after the screen
                // closes.
                QMUIKeyboardHelper.hideKeyboard(invite_view);
                finish();
            }
        });

        topBarLayout.setTitle(getString(R.string.home_dynamic_tv_invitation_code));
        //设置字体居左显示
        topBarLayout.setTitleGravity(Gravity.LEFT);
    }

    @Override
    public void invitationCodeCheckSuccess(CheckInviteBean informationBean) {
        // Type "1" confirms through a dialog and type "2" through the class popup; both paths end
        // in invitationCodeApply.
        if (TextUtils.equals("1", codeType)) {
            SuccessQMUIDialog(informationBean);
        } else if (TextUtils.equals("2", codeType)) {
            showSuccessPopwindow(informationBean);
        }
    }

    @Override
    public void invitationCodeCheckFailed(BaseResponse<CheckInviteBean> informationBean) {
        // Error code 13101 shows the local invalid-code string; any other code shows the server's
        // errmsg as given.
        int errono = informationBean.getErrcode();
        if (errono == 13101) {
            Tip.showFailureTip(this, getString(R.string.home_invalid_invitation_code));
        } else {
            Tip.showFailureTip(this, informationBean.getErrmsg());
        }
    }

    @Override
    public void invitationCodeApplySuccess(VerificationCodeBean informationBean) {
        // Restores full window alpha in case the class popup dimmed it.
        backgroundAlpha(1f);
        if (TextUtils.equals("1", codeType)) {
            appsuccess(informationBean);
        } else if (TextUtils.equals("2", codeType)) {
            // On the type "2" path the popup was created during the check step, so mPopWindow is
            // set here. The unit details for the returned object id are fetched next and handled
            // in getUnitdetailsSuccess.
            if (mPopWindow.isShowing()) mPopWindow.dismiss();
            mPresenter.getUnitdetails(informationBean.getObject_id(), token);
        }
    }

    @Override
    public void invitationCodeApplyFailed(BaseResponse<VerificationCodeBean> response) {
        Tip.showFailureTip(this, getString(R.string.home_invitation_verify_failed));
    }

    private void appsuccess(VerificationCodeBean verificationCodeBean) {
        // Hides the input block, shows the result block, then fills it by type: 1 course, 2
        // activity (ctype 1 course activity, ctype 2 live stream), 3 class. Types 1 and 2 post the
        // join-course refresh event on the event bus. Type 3 only sets texts and gives invite_btn
        // no new listener. Any other type shows the result block with its texts unchanged.
        invite_linear.setVisibility(View.GONE);
        invite_ok.setVisibility(View.VISIBLE);
        if (verificationCodeBean.getType() == 1) {  //申请到课程
            invite_tittle.setText(getString(R.string.home_invitation_join_the_course_successfully));
            invite_name.setText(verificationCodeBean.getTitle());
            invite_btn.setText(getString(R.string.home_invitation_enter_the_course));
            invite_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the subscribed course detail for the object id, then closes this
                    // screen.
                    CourseDetailSubscribedFragment.start(verificationCodeBean.getObject_id());
                    finish();
                }
            });
            com.jallanix.common.arch.eventbus.EventMessage eventMessage = new com.jallanix.common.arch.eventbus.EventMessage<>("app/msg_key_join_course_refresh", null);
            EventBusManager.getInstance().post(eventMessage);
        } else if (verificationCodeBean.getType() == 2) { //申请到活动
            invite_name.setText(verificationCodeBean.getTitle());
            // Both ctype values route to CommonRouter.startDialogActivity with the object id and
            // differ only in their texts; any other ctype sets just the name.
            if (verificationCodeBean.getCtype() == 1) {
                invite_tittle.setText(getString(R.string.home_invitation_join_the_course_activity_successfully));
                invite_class.setText(getString(R.string.home_invitation_can_be_viewed_in_the_course_activity));
                invite_btn.setText(getString(R.string.home_invitation_enter_the_event));
                invite_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = verificationCodeBean.getObject_id();
                        CommonRouter.startDialogActivity(InvitationActivity.this, id);
                        finish();
                    }
                });
            } else if (verificationCodeBean.getCtype() == 2) {
                invite_tittle.setText(getString(R.string.home_invitation_join_the_course_activity_successfully));
                invite_class.setText(getString(R.string.home_invitation_can_be_viewed_in_the_live_of_the_personal_center));
                invite_btn.setText(getString(R.string.home_invitation_enter_the_live_stream));
                invite_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = verificationCodeBean.getObject_id();
                        CommonRouter.startDialogActivity(InvitationActivity.this, id);
                        finish();
                    }
                });
            }
            com.jallanix.common.arch.eventbus.EventMessage eventMessage = new com.jallanix.common.arch.eventbus.EventMessage<>("app/msg_key_join_course_refresh", null);
            EventBusManager.getInstance().post(eventMessage);
        } else if (verificationCodeBean.getType() == 3) {   //申请到Class
            invite_tittle.setText(getString(R.string.home_invitation_success_in_class));
            invite_name.setText(verificationCodeBean.getTitle());
        }
    }

    /**
     * Joins the text of every primary clip item into one string and writes it into the code field;
     * an empty clipboard shows a toast and leaves s empty.
     */
    private void pasteToResult() {
        if (mClipboard == null) {
            mClipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        String s = "";

        if (!mClipboard.hasPrimaryClip()) {
            Toast.makeText(this, "Clipboard is empty", Toast.LENGTH_SHORT).show();

        } else {
            ClipData clipData = mClipboard.getPrimaryClip();

            int count = clipData.getItemCount();

            for (int i = 0; i < count; i++) {
                // coerceToText turns non-text clip items, such as URIs or intents, into text so
                // they can be concatenated.
                CharSequence itemText = clipData.getItemAt(i).coerceToText(this);
                s = s + itemText;
            }
            String[] split = s.split("");
            for (int i = 0; i < split.length; i++) {
                if (i <= 6) {
                    invite_view.setText(split[i]);
                }
            }
        }
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        invite_view.setText(s);
    }

    @Override
    public void getUnitdetailsSuccess(SelectUnitLiveBean venuesLiveBean) {
        // Maps the status string to the live type passed on: "1" gives 1, "2" gives 2, and "0",
        // null or any other value gives 0 (e.g. status "3" gives 0).
        int mLiveType = 0;
        String live_type = venuesLiveBean.getStatus();
        if (!TextUtils.equals("0", live_type)) {
            if (TextUtils.equals("1", live_type)) {
                mLiveType = 1;
            } else if (TextUtils.equals("2", live_type)) {
                mLiveType = 2;
            }
        }
        // roomId is the value read from LearningEnvChecker when the popup's confirm was tapped.
        CommonRouter.startTeacherActivity(this, venuesLiveBean.getUnit_id(), venuesLiveBean.getCourse_id(), venuesLiveBean.getCourse_title(), roomId, mLiveType);
        finish();
    }

    @Override
    public void getUnitdetailsFailed(BaseResponse<SelectUnitLiveBean> response) {
    }


    private void SuccessQMUIDialog(CheckInviteBean informationBean) {       //即将申请的提示对话框Dialog
        // Cancel only closes the dialog. Confirm closes it and sends the code and token without
        // classroom_id, unlike the popup path.
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.home_invitation_verify_successful))
                .setMessage(getString(R.string.home_invitation_coming_soon) + "*" + informationBean.getTitle() + "*")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("invitecode", invite_size);
                        map.put("token", token);
                        mPresenter.invitationCodeApply(map);
                    }
                })
                .show();
    }

    private void showSuccessPopwindow(final CheckInviteBean informationBean) {

        // Dims the window to half alpha, shows pop_add_class centred over qmui_layout, and fills
        // the title, classroom and organization from the check result. The close icon, the dismiss
        // listener and apply success each restore alpha 1.
        backgroundAlpha(0.5f);
        View popView = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.pop_add_class, null);

        TextView item_name = popView.findViewById(R.id.tv_course_title);      // 课程名
        TextView item_classroom = popView.findViewById(R.id.tv_classroom);     //  所属教室
        TextView item_school = popView.findViewById(R.id.tv_belong_school);     //  所属院校/机构
        TextView item_submit = popView.findViewById(R.id.tv_confirm);     //  确定
        ImageView item_close = popView.findViewById(R.id.iv_close);     //  关闭

        // The popup is full width with wrap-content height, and it is made focusable so it takes
        // input focus while shown.
        mPopWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animation);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(qmui_layout, Gravity.CENTER, 0, 0);

        item_name.setText(informationBean.getTitle());
        item_classroom.setText(informationBean.getRoom().getTitle());

        // The school text changes only when an organization with a non-empty title is present;
        // otherwise the layout's default text stays.
        if (informationBean.getOrganization() != null) {
            organizationTitle = informationBean.getOrganization().getTitle();
            if (!TextUtils.isEmpty(organizationTitle))
                item_school.setText(organizationTitle);
        }

        item_submit.setOnClickListener(v -> {
            // The room id is read at tap time, stored in roomId for getUnitdetailsSuccess, and
            // sent as classroom_id with the code and token. The popup stays open until apply
            // succeeds, so a failed apply can be retried from it.
            roomId = LearningEnvChecker.getLocalServerInfo().getRoomId();
            HashMap<String, String> map = new HashMap<>();
            map.put("invitecode", invite_size);
            map.put("token", token);
            map.put("classroom_id", roomId);
            mPresenter.invitationCodeApply(map);
        });

        item_close.setOnClickListener(v -> {
            mPopWindow.dismiss();
            backgroundAlpha(1f);
        });

        // Any dismissal, including the one in invitationCodeApplySuccess, restores full alpha
        // here.
        mPopWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }


    @Override
    public void showLoading() {
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    //设置添加屏幕的背景透明度
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window (0.0 transparent to 1.0 opaque) by
        // rewriting its layout params; 0.5 is used while the popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
