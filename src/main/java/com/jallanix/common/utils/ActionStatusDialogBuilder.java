/*
 * Builds non-cancelable QMUI dialogs that announce classroom actions (start and end of writing,
 * quiz, debate, interaction and discussion, teacher joining or leaving a discussion, answer race
 * results), each showing one icon and one message. Each public builder pairs a drawable with a
 * string and hands them to createDialog, which attaches the dialog to the top Activity from
 * AppManager. The Activity overloads use createDialogByActivity with the caller's Activity
 * instead. The dialogs are returned without being shown, so callers must call show and later
 * dismiss them.
 */
package com.jallanix.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.jess.arms.integration.AppManager;
import com.jallanix.common.R;
import com.jallanix.common.ui.CommonBackground;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * <pre>
 *     desc   : 触发各项动作后展示的弹窗
 * </pre>
 */
public class ActionStatusDialogBuilder {

    /**
     * Start and end builders of one action share an icon and differ only in their string.
     */
    public static Dialog buildWritingStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_writing, R.string.student_start_writing);
    }

    public static Dialog buildWritingEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_writing, R.string.student_end_writing);
    }

    public static Dialog buildQuizStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_quiz, R.string.student_start_quiz);
    }

    public static Dialog buildQuizEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_quiz, R.string.student_end_quiz);
    }

    public static Dialog buildDebateStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_debate, R.string.student_start_debate);
    }

    public static Dialog buildDebateEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_debate, R.string.student_end_debate);
    }

    public static Dialog buildInteractStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_interact, R.string.student_start_interact);
    }

    public static Dialog buildInteractEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_interact, R.string.student_end_interact);
    }

    /**
     * Uses the given Activity instead of the top one; the resulting dialog skips the camera and
     * microphone line handling of createDialog.
     */
    public static Dialog buildInteractEndDialog(Activity context) {
        return createDialogByActivity(R.drawable.icon_unit_bubble_interact, R.string.student_end_interact, context);
    }

    public static Dialog buildDiscussStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_discuss, R.string.student_start_discuss);
    }

    public static Dialog buildDiscussEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_discuss, R.string.student_end_discuss);
    }

    public static Dialog buildDiscussEndDialog(Activity context) {
        return createDialogByActivity(R.drawable.icon_unit_bubble_discuss, R.string.student_end_discuss, context);
    }

    public static Dialog buildDiscussTeacherJoinDialog() {
        return createDialog(R.drawable.icon_unit_bubble_discuss_teacher_join, R.string.student_start_teacher_join_discuss);
    }

    public static Dialog buildDiscussTeacherOutDialog() {
        return createDialog(R.drawable.icon_unit_bubble_discuss_teacher_out, R.string.student_end_teacher_join_discuss);
    }

    /**
     * The answer race builders use a separate icon for each state: start, finish, success and
     * failure.
     */
    public static Dialog buildAnswerRaceStartDialog() {
        return createDialog(R.drawable.icon_unit_bubble_responder, R.string.student_start_answer_race);
    }

    public static Dialog buildAnswerRaceEndDialog() {
        return createDialog(R.drawable.icon_unit_bubble_responder_finish, R.string.student_end_answer_race);
    }

    public static Dialog buildAnswerRaceSuccessDialog() {
        return createDialog(R.drawable.icon_unit_bubble_responder_success, R.string.student_answer_race_result_success);
    }

    public static Dialog buildAnswerRaceFailedDialog() {
        return createDialog(R.drawable.icon_unit_bubble_responder_failed, R.string.student_answer_race_result_failed);
    }

    /**
     * Resolves the host Activity at call time, so the dialog belongs to whichever Activity is on
     * top when it is built, not when it is shown.
     */
    private static Dialog createDialog(@DrawableRes int iconRes, @StringRes int stringRes) {

        // 使用栈顶的Activity创建弹窗
        Activity activity = AppManager.getAppManager().getTopActivity();
        QMUIDialog dialog = new QMUIDialog(activity, R.style.QMUI_Dialog);
        // The dialog's context carries the QMUI_Dialog theme, so inflation and the background
        // drawable use that theme.
        Context dialogContext = dialog.getContext();
        // Inflated with a null parent, so the root's layout params are dropped; the params passed
        // to addContentView below set full width and content height.
        View contentView = LayoutInflater.from(dialogContext).inflate(R.layout.student_dialog_action_content, null);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        // Gives ll_content a rounded background with a 10 radius and a solid fill, replacing any
        // background from the layout.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(dialogContext)
                        .borderRadius(10f)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        llContent.setBackground(background);

        ImageView ivAction = (ImageView) contentView.findViewById(R.id.iv_action);
        TextView tvAction = (TextView) contentView.findViewById(R.id.tv_action);
        TextView tvIsopen=(TextView) contentView.findViewById(R.id.tv_video_isopen);
        tvAction.setText(stringRes);
        // The message resource id picks the case: only the start of interaction and the start of
        // discussion show the extra line, with its text set directly rather than from resources.
        if (stringRes==R.string.student_start_interact||stringRes==R.string.student_start_discuss){
            tvIsopen.setVisibility(View.VISIBLE);
            tvIsopen.setText("麦克风，摄像头默认已开启");
        }else {
            // GONE rather than INVISIBLE, so the hidden line takes no space in the dialog.
            tvIsopen.setVisibility(View.GONE);
        }
        ivAction.setImageResource(iconRes);

        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back presses and outside taps are both blocked, so the dialog closes only through
        // dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Same steps as createDialog, but the host Activity comes from the caller and tv_video_isopen
     * is left as the layout defines it.
     */
    private static Dialog createDialogByActivity(@DrawableRes int iconRes, @StringRes int stringRes, Activity activity) {

        QMUIDialog dialog = new QMUIDialog(activity, R.style.QMUI_Dialog);
        Context dialogContext = dialog.getContext();
        View contentView = LayoutInflater.from(dialogContext).inflate(R.layout.student_dialog_action_content, null);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(dialogContext)
                        .borderRadius(10f)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        llContent.setBackground(background);

        ImageView ivAction = (ImageView) contentView.findViewById(R.id.iv_action);
        TextView tvAction = (TextView) contentView.findViewById(R.id.tv_action);
        ivAction.setImageResource(iconRes);
        tvAction.setText(stringRes);

        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
    /**
     * Same steps as createDialog on the top Activity, but inflates student_dialog_distribute_data
     * and sets only the icon and text.
     */
    private static Dialog createDialogtest(@DrawableRes int iconRes, @StringRes int stringRes) {

        // 使用栈顶的Activity创建弹窗
        Activity activity = AppManager.getAppManager().getTopActivity();
        QMUIDialog dialog = new QMUIDialog(activity, R.style.QMUI_Dialog);
        Context dialogContext = dialog.getContext();
        View contentView = LayoutInflater.from(dialogContext).inflate(R.layout.student_dialog_distribute_data, null);
        LinearLayout llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(dialogContext)
                        .borderRadius(10f)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        llContent.setBackground(background);

        ImageView ivAction = (ImageView) contentView.findViewById(R.id.iv_action);
        TextView tvAction = (TextView) contentView.findViewById(R.id.tv_action);
        ivAction.setImageResource(iconRes);
        tvAction.setText(stringRes);

        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
