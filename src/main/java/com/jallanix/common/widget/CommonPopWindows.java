/*
 * Shows one bottom popup at a time for two cases: sending a course share message, and adding a
 * course member or renaming one. Each show method first closes any open popup. It then inflates
 * the caller's layout, wires tv_cancel and tv_save, and calls show, which dims the Activity window
 * to half alpha. Closing the popup by any route restores full alpha through the dismiss listener.
 * Callbacks are static, set once through the setters and read at click time, so they stay in place
 * across popups until replaced.
 */
package com.jallanix.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallanix.common.R;
import com.jallanix.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 公用弹窗：分享课程到课程圈（输入留言后发送），添加课程成员 / 修改成员昵称。
 * 调用方的布局里：edit_content 为输入框，tv_save 为发送/保存，tv_cancel 为取消，tv_course_title 显示标题。
 */
public class CommonPopWindows {

    /**
     * Holds the current popup, replaced on each show and nulled by onDissmiss.
     */
    private static PopupWindow popupWindow;
    /**
     * Set only by the share popup and cleared in onDissmiss; the member popup restores alpha
     * through the Activity captured in show instead.
     */
    private static Activity sActivity;
    private static ClickCallBack clickCallBack;
    private static onClickListener sOnClickListener;

    /**
     * 分享课程到课程圈
     */
    public static void showShareCoursePopup(Activity activity, int layoutId, View parent, String title) {
        // Closes any earlier popup and restores its alpha before this one replaces the static
        // state.
        onDissmiss();
        sActivity = activity;
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        TextView tvTitle = view.findViewById(R.id.tv_course_title);
        EditText editContent = view.findViewById(R.id.edit_content);
        if (tvTitle != null) tvTitle.setText(title);
        View cancel = view.findViewById(R.id.tv_cancel);
        if (cancel != null) cancel.setOnClickListener(v -> onDissmiss());
        // tv_save is used without a null check, so the layout must contain it; the title and
        // cancel views are optional. Sending does not close the popup, which is left to the
        // caller.
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (clickCallBack != null) {
                // Sends the trimmed input, or an empty string when the layout has no edit_content.
                clickCallBack.onSendCourse(editContent == null ? "" : editContent.getText().toString().trim());
            }
        });
        show(activity, view, parent);
    }

    /**
     * 添加成员（isAdd 为 true，输入手机号）或修改成员昵称；保存时交给 {@link #setOnClickListener} 设的监听
     */
    public static void updateCourseMbmberName(Context context, int layoutId, View parent, String courseId,
                                              String nickname, String identity, boolean isAdd) {
        onDissmiss();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView tvTitle = view.findViewById(R.id.tv_course_title);
        EditText editContent = view.findViewById(R.id.edit_content);
        if (tvTitle != null) tvTitle.setText(isAdd ? "添加成员" : "修改昵称");
        // edit_content is used without a check here, so this layout must contain it.
        if (!isAdd && nickname != null) {
            editContent.setText(nickname);
        }
        editContent.setHint(isAdd ? "请输入手机号" : "请输入昵称");
        View cancel = view.findViewById(R.id.tv_cancel);
        if (cancel != null) cancel.setOnClickListener(v -> onDissmiss());
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            String text = editContent.getText().toString().trim();
            // Blank input only shows a toast and leaves the popup open for correction.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(isAdd ? "请输入手机号" : "请输入昵称");
                return;
            }
            // The map always has "identity", plus "phone" when adding or "nickname" when renaming,
            // both taken from the trimmed input.
            Map<String, String> params = new HashMap<>();
            params.put("identity", identity);
            if (isAdd) {
                params.put("phone", text);
            } else {
                params.put("nickname", text);
            }
            if (sOnClickListener != null) {
                if (isAdd) {
                    sOnClickListener.onAddSave(params);
                } else {
                    sOnClickListener.onUpdateSave(params);
                }
            }
            // The popup closes after saving even when no listener is set.
            onDissmiss();
        });
        // A non-Activity context passes null, so the window is neither dimmed nor restored.
        show(context instanceof Activity ? (Activity) context : null, view, parent);
    }

    private static void show(Activity activity, View view, View parent) {
        // The last argument makes the popup focusable, so its EditText can take keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        // Resize mode lets the soft keyboard push the bottom-anchored popup up instead of covering
        // it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This listener restores full alpha whether the popup closes by an outside tap, by back,
        // or from code.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(activity, 1f));
        backgroundAlpha(activity, 0.5f);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static void backgroundAlpha(Activity activity, float alpha) {
        if (activity == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭弹窗并恢复窗口透明度
     */
    public static void onDissmiss() {
        if (popupWindow != null) {
            // dismiss also fires the dismiss listener, so alpha is restored there, and again below
            // for sActivity.
            if (popupWindow.isShowing()) popupWindow.dismiss();
            popupWindow = null;
        }
        backgroundAlpha(sActivity, 1f);
        sActivity = null;
    }

    public static void setClickCallBack(ClickCallBack callBack) {
        clickCallBack = callBack;
    }

    public static void setOnClickListener(onClickListener listener) {
        sOnClickListener = listener;
    }

    public interface ClickCallBack {
        void onSendCourse(String s);

        default void onCancel() {
        }
    }

    public interface onClickListener {
        void onAddSave(Map<String, String> paramsMap);

        void onUpdateSave(Map<String, String> paramsMap);
    }
}
