/*
 * Builds and shows the chat screen's popups: a menu that slides down from the top with an optional
 * horizontal classroom list, a centered course-nickname editor, a centered invitation-code card, a
 * bottom group-setting sheet with a switch, and a share sheet paired with a QR-code card. The four
 * non-share show methods inflate the given layout and pass the caller's view ids to handleLogic,
 * which sends their clicks to the CallBack method chosen by the pop type. Each of them then builds
 * a CustomPopWindow and keeps it in a field, so dismiss or moreMenuPopDismiss can close it later.
 * The share popups report to a separate ShowShareCallBack and are plain PopupWindows.
 */
package com.solbeza.tim.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhouwei.library.CustomPopWindow;
import com.solbeza.tim.R;
import com.solbeza.tim.ui.activity.ClassRoomOfficialActivity;
import com.solbeza.tim.ui.adapter.ClsRomItemAdapter;
import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.bean.ClsRomBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class IMPopupWindows {
    /**
     * White rounded card drawable (5 radius, 1 px border), built once in the constructor and
     * reused as the QR card's background in showQRCodePopwindow.
     */
    CommonBackground background;

    /**
     * Read by showInvCodePopup at the moment it shows, so a value passed to setInvCode beforehand
     * is the one displayed.
     */
    private String invCode;//邀请码

    private Context mContext;

    IMPopupWindows(Context context) {
        background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(context).borderRadius(5).borderColor("#FFFFFE").borderWidth(1).solid("#FFFFFE").build())
                .build();

        invCode = getInvCode();

        // Used for inflation and window building by every show method except the share pair, which
        // take their own context argument.
        mContext = context;
    }

    /**
     * These values are what callers pass as popType; handleLogic compares against them to pick the
     * CallBack method a click reaches.
     */
    private static final int POP_TYPE_INV_CODE = 0;
    private static final int POP_TYPE_COURSE_GROUP = 1;
    private static final int POP_TYPE_MORE_MENU = 2;
    private static final int POP_TYPE_COURSE_NICKNAME_SET = 3;
    private static final int POP_TYPE_PHOTO_UPLOAD = 4;

    /**
     * Read when a click happens, not when a popup is built, so a callback set after showing still
     * receives clicks from that popup.
     */
    private CallBack mCallBack;

    void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Each holds the window from its latest show call until dismiss clears it; the menu handle is
     * also cleared by moreMenuPopDismiss or a classroom tap.
     */
    private CustomPopWindow mGroupSetPopup, mInvCodePopup, mMoreMenuPopup, mCourseNickName;

    private ShowShareCallBack showShareCallBack;

    public void setShowShareCallBack(ShowShareCallBack showShareCallBack) {
        this.showShareCallBack = showShareCallBack;
    }

    /**
     * Layout visibility has three cases: showClassRom false hides the whole classroom group; true
     * with a null or empty list shows the group but hides the list area; true with items shows
     * both and fills the list.
     */
    void showMoreMenuPopup(@LayoutRes int reLayoutId, View anchorView, int[] clickIds, int popType, boolean showClassRom, List<ClsRomBean> roomBean) {
        View view = LayoutInflater.from(mContext).inflate(reLayoutId, null);
        LinearLayout rvParent = view.findViewById(R.id.ll_group_3);
        LinearLayout recyParent = view.findViewById(R.id.ll_recyParent);
        if (showClassRom) {
            rvParent.setVisibility(View.VISIBLE);
            if (roomBean != null && roomBean.size() > 0) {
                recyParent.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                ClsRomItemAdapter adapter = new ClsRomItemAdapter(R.layout.chat_more_popup_item_clsrom);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setNewData(roomBean);
                // The item click uses the position to read from roomBean itself, so the list
                // passed in must stay the one the adapter shows.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view1, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classroom_no_id", roomBean.get(position).getClassroom_no_id());
                        // Either flag equal to 1 opens the official activity; for example
                        // subscribe 0 and isAdmin 1 opens it with "classroom_no_" plus the id,
                        // while both 0 routes to the detail screen with the bundle.
                        if (1 == roomBean.get(position).getSubscribe() || 1 == roomBean.get(position).getIsAdmin()) {
                            ClassRoomOfficialActivity.startActivity(false, true, 1, "classroom_no_" + roomBean.get(position).getClassroom_no_id());
                        } else {
                            CommonRouter.startClassRoomDetailsActivity(mContext, bundle);
                        }

                        // Closes the menu after navigating and clears the handle so a later
                        // dismiss or moreMenuPopDismiss skips it.
                        if (mMoreMenuPopup != null) {
                            mMoreMenuPopup.dissmiss();
                            mMoreMenuPopup = null;
                        }
                    }
                });
            } else {
                recyParent.setVisibility(View.GONE);
            }
        } else {
            rvParent.setVisibility(View.GONE);
        }
        handleLogic(view, clickIds, popType);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, content
        // height, pinned to the top of the anchor's window.
        mMoreMenuPopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .size(-1, -2)
                .setFocusable(true)//是否获取焦点，默认为ture
                .enableBackgroundDark(true)
                .setTouchable(true)//是否PopupWindow 可以点击，默认true
                .setOutsideTouchable(true)
                .create().showAtLocation(anchorView, Gravity.TOP, 0, 0);

        // Slides the content from 1000 px above its place down to 0 over 400 ms, which gives the
        // drop-down effect in place of an animation style.
        setTranslationAnimator(view, 400, -1000, 0);
    }

    //设置动画
    private void setTranslationAnimator(View view, long duration, float... values) {
        // The values are keyframes for the translationY property, so the first is the start offset
        // and the last the end offset.
        ObjectAnimator.ofFloat(view, "translationY", values).setDuration(duration).start();
    }

    /**
     * Shows the course title and current nickname as text; the save button reports whatever was
     * typed and leaves the popup open, so closing is up to the caller.
     */
    void showCourseNickSetting(@LayoutRes int reLayoutId, View anchorView, int[] clickIds, String courseTitle, String courseNickName) {
        View view = LayoutInflater.from(mContext).inflate(reLayoutId, null);
        TextView txtCourseTitle = view.findViewById(R.id.tv_course_title);
        TextView txtCourseNickname = view.findViewById(R.id.tv_course_nickname);
        TextView txtSave = view.findViewById(R.id.tv_save);
        EditText editContent = view.findViewById(R.id.edit_content);

        // With type 3, handleLogic still attaches listeners to the given ids, but their clicks
        // reach no CallBack method.
        handleLogic(view, clickIds, POP_TYPE_COURSE_NICKNAME_SET);

        // Fixed width of 321 dp converted to pixels, content height, centered.
        mCourseNickName = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .size(SizeUtils.dp2px(321), -2)
                .setAnimationStyle(R.style.pop_animation)
                .setFocusable(true)//是否获取焦点，默认为ture
                .enableBackgroundDark(true)
                .setTouchable(true)//是否PopupWindow 可以点击，默认true
                .setOutsideTouchable(true)
                .create().showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        txtCourseTitle.setText(courseTitle);
        txtCourseNickname.setText(courseNickName);
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed through as typed, with no trimming, so an empty field sends
                // an empty string.
                String nickName = editContent.getText().toString();
                mCallBack.onSetCourseNickNameListener(nickName);
                Log.e("TAG", "onClick: "+nickName );
            }
        });
    }

    /**
     * Shows the course title and the stored invitation code in a centered card sized to its
     * content.
     */
    void showInvCodePopup(@LayoutRes int reLayoutId, View anchorView, int[] clickIds, String courseTitle, int popType) {
        View view = LayoutInflater.from(mContext).inflate(reLayoutId, null);
        TextView txtCourseTitle = view.findViewById(R.id.tv_course_title);
        TextView txtInvCode = view.findViewById(R.id.tv_inv_code);

        // The caller's popType has to be one of the POP_TYPE values for clicks to reach the
        // expected CallBack method.
        handleLogic(view, clickIds, popType);

        mInvCodePopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .size(-2, -2)
                .setAnimationStyle(R.style.pop_animation)
                .setFocusable(true)//是否获取焦点，默认为ture
                .enableBackgroundDark(true)
                .setTouchable(true)//是否PopupWindow 可以点击，默认true
                .setOutsideTouchable(true)
                .create().showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        txtInvCode.setText(getInvCode());
        txtCourseTitle.setText(courseTitle);

    }

    /**
     * publicType "1" shows the switch on with a green label; anything else, null included, since
     * TextUtils.equals accepts null, shows it off with a red label.
     */
    void showCourseGroupSetPopup(@LayoutRes int reLayoutId, View anchorView, int[] clickIds, int popType, String publicType) {
        View view = LayoutInflater.from(mContext).inflate(reLayoutId, null);
        handleLogic(view, clickIds, popType);

        TextView status = view.findViewById(R.id.tv_sw_status);
        SwitchButton btn = view.findViewById(R.id.switch_button);

        Timber.i("showCourseGroupSetPopup------" + publicType);

        if(TextUtils.equals(publicType,"1")){
            status.setText("已开启");
            status.setTextColor(Color.parseColor("#4CAF50"));
            btn.setChecked(true);
        }else {
            status.setText("关闭");
            status.setTextColor(Color.parseColor("#FF4E44"));
            btn.setChecked(false);
        }

        // The label only follows the switch when mCallBack is set; without one the switch still
        // toggles but the text and color stay as first drawn.
        btn.setOnCheckedChangeListener((view1, isChecked) -> {
            if (mCallBack != null) {
                if (isChecked) {
                    status.setText("已开启");
                    status.setTextColor(Color.parseColor("#4CAF50"));
                } else {
                    status.setText("关闭");
                    status.setTextColor(Color.parseColor("#FF4E44"));
                }
                mCallBack.onCheckedChangeListener(view1, isChecked);
            }
        });

        // Full-width sheet anchored at the bottom and animated by the menu style.
        mGroupSetPopup = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(view)
                .size(-1, -2)
                .setAnimationStyle(R.style.main_menu_animStyle)
                .setFocusable(true)//是否获取焦点，默认为ture
                .enableBackgroundDark(true)
                .setTouchable(true)//是否PopupWindow 可以点击，默认true
                .setOutsideTouchable(true)

                .create().showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Opens two windows together: the share sheet at the bottom and, via showQRCodePopwindow, the
     * QR card 187 dp above it. Each of the three buttons closes both before calling
     * ShowShareCallBack.
     */
    void showShareBrainPopWindow(Context context, String courseId, String courseTitle, QMUIWindowInsetLayout layout) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        LinearLayout mlineWeiXin = contentView.findViewById(R.id.mlineWeiXin);
        LinearLayout mlinePengYouQuan = contentView.findViewById(R.id.mlinePengYouQuan);
        TextView mTvCancel = contentView.findViewById(R.id.mTvCancel);
        // Full width and content height, so the sheet spans the screen bottom.
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setAnimationStyle(R.style.pop_animstyle);
        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(false);
        mPopWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        // Computed once and shared by both WeChat targets, so the chat and moments shares send the
        // same course link.
        String url = NDUtils.getCourseUrl(courseId);

        // Must run before any button can be pressed, because every listener below dismisses
        // showPopWindow, which this call assigns.
        showQRCodePopwindow(context, courseId, courseTitle, layout);

        mlineWeiXin.setOnClickListener((view) -> {
            mPopWindow.dismiss();
            showPopWindow.dismiss();
            showShareCallBack.onWXShareTalkListener(url);
        });
        mlinePengYouQuan.setOnClickListener((view) -> {
            mPopWindow.dismiss();
            showPopWindow.dismiss();
            showShareCallBack.onWXShareFriendListener(url);
        });
        mTvCancel.setOnClickListener((view) -> {
            mPopWindow.dismiss();
            showPopWindow.dismiss();
            showShareCallBack.onWXShareReturnClickListener();
        });
        // Closes both windows when a touch is released above the ll_popshare block inside the
        // content view. For example, with that block's top at 300 and the finger lifted at y 120,
        // both close; lifted at y 400, nothing happens. Returning true consumes every touch on the
        // content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int pop_y = contentView.findViewById(R.id.ll_popshare).getTop();
                int action = event.getAction();
                int y = (int) event.getY();
                if (action == MotionEvent.ACTION_UP) {
                    if (y < pop_y) {
                        mPopWindow.dismiss();
                        showPopWindow.dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * QR card window shared between showQRCodePopwindow, which creates it, and the share sheet's
     * listeners, which close it; each share call replaces it.
     */
    private PopupWindow showPopWindow;

    /**
     * Builds the QR card: title text, a QR image loaded from a URL built for this course, and a
     * download button that reports that URL.
     */
    private void showQRCodePopwindow(Context context, String courseId, String courseTitle, QMUIWindowInsetLayout layout) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_show_code, null);
        TextView txtDownload = view.findViewById(R.id.tv_download);
        RelativeLayout rl_code = view.findViewById(R.id.rl_code);
        rl_code.setBackground(background);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgCode = view.findViewById(R.id.img_code);

        showPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The course id goes in as the course_id query parameter; the same string is what the
        // download button hands back.
        String url = Api.DOMAIN_ACCOUNT + "v1/webapp/qrcode/" + 11 + "?course_id=" + courseId;
        ImageLoaderUtils.loadImage(context, url, imgCode);
        tvTitle.setText(courseTitle);

        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
        showPopWindow.setBackgroundDrawable(new BitmapDrawable());
        showPopWindow.setFocusable(false);
        // Raised 187 dp, converted to pixels, from the bottom so it sits above the share sheet.
        showPopWindow.showAtLocation(layout, Gravity.BOTTOM, 0, QMUIDisplayHelper.dp2px(context, 187));
        txtDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wrapped in a one-element list because the download callback takes a list of
                // image URLs.
                List<String> list = new ArrayList<>();
                list.add(url);
                showShareCallBack.onWXShareDlowloadListener(list);

            }
        });
    }

    /**
     * Attaches one shared listener to every non-zero id in clickIds; a null array wires nothing,
     * and an id of 0 is skipped, so callers can pad the array with zeros.
     */
    private void handleLogic(View contentView, int[] clickIds, int popType) {
        //事件回调
        View.OnClickListener listener = v -> {
            if (mCallBack != null) {
                // popType is matched against the POP_TYPE constants; any value
                // outside 0 to 4 wires the clicks to nothing.
                if (popType == POP_TYPE_COURSE_GROUP) {
                    mCallBack.onCourseGroupSetClickListener(v);
                } else if (popType == POP_TYPE_INV_CODE) {
                    mCallBack.onInvitationCodeClickListener(v);
                } else if (popType == POP_TYPE_MORE_MENU) {
                    mCallBack.onMoreMenuClickListener(v);
                } else if (popType == POP_TYPE_COURSE_NICKNAME_SET) {
                    //取消回调到Pop内部处理
                } else if (popType == POP_TYPE_PHOTO_UPLOAD) {
                    mCallBack.onPhotoUploadClickListener(v);
                }
            }
        };

        if (clickIds != null) {
            for (int id : clickIds) {
                if (id != 0) {
                    // Each non-zero id must exist in contentView, since findViewById returns null
                    // for a missing id and the call on it would throw.
                    contentView.findViewById(id).setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Only affects later showInvCodePopup calls; a card already on screen keeps the text it was
     * given.
     */
    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public String getInvCode() {
        return invCode;
    }

    /**
     * Closes whichever of the four CustomPopWindow popups are open and clears their handles; the
     * share sheet and QR card are separate PopupWindows and are not closed here.
     */
    public void dismiss() {
        if (mGroupSetPopup != null) {
            mGroupSetPopup.dissmiss();
            mGroupSetPopup = null;
        }

        if (mInvCodePopup != null) {
            mInvCodePopup.dissmiss();
            mInvCodePopup = null;
        }

        if (mMoreMenuPopup != null) {
            mMoreMenuPopup.dissmiss();
            mMoreMenuPopup = null;
        }

        if (mCourseNickName != null) {
            mCourseNickName.dissmiss();
            mCourseNickName = null;
        }
    }

    /**
     * Closes only the more menu, leaving the other popups open.
     */
    public void moreMenuPopDismiss() {
        if (mMoreMenuPopup != null) {
            mMoreMenuPopup.dissmiss();
            mMoreMenuPopup = null;
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it needs
     * and the rest are ignored.
     */
    public interface CallBack {
        default void onCourseGroupSetClickListener(View v) {

        }

        default void onInvitationCodeClickListener(View v) {

        }

        default void onMoreMenuClickListener(View v) {

        }

        default void onMoreSaveClickListener(View v) {
        }

        default void onCheckedChangeListener(SwitchButton view, boolean isChecked) {
        }

        default void onSetCourseNickNameListener(String nickName) {

        }
        default void onPhotoUploadClickListener(View v) {

        }
    }

    /**
     * The two share methods receive the course link from NDUtils.getCourseUrl, the return method
     * fires on cancel, and the download method receives a list holding the QR image URL.
     */
    public interface ShowShareCallBack {
        default void onWXShareTalkListener(String link) {

        }

        default void onWXShareFriendListener(String link) {

        }

        default void onWXShareReturnClickListener() {

        }


        default void onWXShareDlowloadListener(List<String> list) {

        }
    }
}
