/*
 * Shows a summary dialog for a brainstorming activity: the current theme, the user's camp and
 * group, and message counts. show() opens the dialog and asks the presenter for the theme list. A
 * non-empty result fills in the theme, then requests the camp statistics and the user's entry,
 * each answered through its own MainContract.View callback. Every request uses limit 50 and page 1
 * with the token and unit id given at construction. The share button sends a link built from the
 * unit id through WeixinShareManager and closes the dialog.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.model.bean.queryCampStatisticsBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.thirdpart.WeixinShareManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class BrainstormingInfoDialog implements MainContract.View {
    private QMUIDialog brainDialog;
    private Context mContext;
    private LinearLayout llThemeTip;
    private TextView tvMineCamp;
    private TextView tvMineGroup;
    private TextView tvThemeName;
    private ImageView ivThemePic;
    private TextView tvSumBrain;
    private TextView tvSumMineCampChat;
    private TextView tvProportion;
    private TextView tvShareBrain;
    private TextView tvClose;
    /**
     * Assigned only when the share button is first clicked.
     */
    private WeixinShareManager instance;//分享
    @Inject
    protected MainPresenter mPresenter;
    private  String unitId,uid,token,title,cover;
    /**
     * Fixed paging values used by every presenter request; they never change.
     */
    private  int limit=50, page=1;


    public BrainstormingInfoDialog(Context context, String unitId, String uid, String token,
                                   String title, String cover) {
        // Injection must come before createDialog so that mPresenter is set before show() can call
        // it.
        DaggerMainComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context)).view(this).build().inject(this);
        this.mContext = context;
        this.unitId = unitId;
        this.uid = uid;
        this.token = token;
        this.title = title;
        this.cover = cover;

        createDialog(mContext);
    }

    private void createDialog(Context context) {
        // The dialog attaches to the app's top activity, while its views are inflated with the
        // context passed in.
        brainDialog = ActionDialogBuilder.createEmptyDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.student_fragment_chat_brain_info, null);
        brainDialog.setContentView(view);

        llThemeTip = view.findViewById(R.id.ll_theme_tip);
        tvThemeName = view.findViewById(R.id.tv_theme_name);
        ivThemePic = view.findViewById(R.id.iv_theme_pic);
        tvMineCamp = view.findViewById(R.id.tv_mine_camp);
        tvMineGroup = view.findViewById(R.id.tv_mine_group);
        tvSumBrain = view.findViewById(R.id.tv_sum_brain);
        tvSumMineCampChat = view.findViewById(R.id.tv_sum_mine_camp_chat);
        tvProportion = view.findViewById(R.id.tv_proportion);
        tvShareBrain = view.findViewById(R.id.tv_share_brain);
        tvClose = view.findViewById(R.id.tv_close);

        tvShareBrain.setOnClickListener(v -> {
            String theUrl = NDUtils.getAppltsUrl(unitId);
            instance = WeixinShareManager.getInstance(mContext);
            // The content is an inner class of the manager, so it is built through the manager
            // instance with instance.new.
            WeixinShareManager.ShareContentApplts contentApplts = instance.new ShareContentApplts(title, theUrl, cover, mContext);
            instance.shareByWeixin(contentApplts, 0);
            brainDialog.dismiss();
        });

        tvClose.setOnClickListener(v -> {
            brainDialog.dismiss();
        });
    }

    /**
     * 获取主题列表成功
     *
     * @param listBean
     */
    @Override
    public void onBrainObtainThemeListSuccess(BrainStormingObtainThemeListBean listBean,View llBrain,View llBrainMoreThemeTip) {
        // An empty or null list returns before the follow-up requests, so the camp, group and
        // count views keep their layout defaults.
        if (listBean.getList() == null || listBean.getList().size() == 0) {
            return;
        }
        List<BrainStormingObtainThemeListBean.ListBean> list = listBean.getList();

        int campNumber = listBean.getCamp_number();
        int groupNumber = listBean.getGroup_number();

        // Takes the last entry of the returned list as the current theme.
        String themePic = list.get(list.size() - 1).getTheme_image();
        String themeTitle = list.get(list.size() - 1).getTitle();

        Timber.i("themeTitle :%s ", themeTitle);

        // The picture view becomes visible only when an image URL exists, and is loaded with a
        // corner radius of 2.
        if (!TextUtils.isEmpty(themePic)) {
            ivThemePic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadRadiusImage(mContext, themePic, 2, ivThemePic);
        }

        if (!TextUtils.isEmpty(themeTitle)) {
            tvThemeName.setText(themeTitle);
        } else {
            tvThemeName.setText(mContext.getString(R.string.student_brain_info_no_theme));
        }

        // These two requests are sent only after a non-empty theme list, so both depend on the
        // call made in show().
        mPresenter.queryCampStatisticsData(limit, page, token, unitId);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("activity_id", unitId);
        params.put("uid", uid);
        // The user lookup sends the unit id as activity_id, together with the token and uid.
        mPresenter.brainQueryUserList(limit, page, params);
    }

    @Override
    public void onBrainQueryUserListSuccess(BrainStormingQueryUserListBean listBean) {
        if (listBean != null) {
            if (listBean.getList() != null && !listBean.getList().isEmpty()) {
                // Only the first entry is read for the user's camp and group titles.
                String campTitle = listBean.getList().get(0).getCamp_title();
                String groupTitle = listBean.getList().get(0).getGroup_title();
                if (!TextUtils.isEmpty(campTitle)) {
                    tvMineCamp.setVisibility(View.VISIBLE);
                    tvMineCamp.setText(setContentColor(mContext.getString(R.string.student_brain_info_user_camp), campTitle));
                }
                if (!TextUtils.isEmpty(groupTitle)) {
                    tvMineGroup.setVisibility(View.VISIBLE);
                    tvMineGroup.setText(setContentColor(mContext.getString(R.string.student_brain_info_user_group), groupTitle));
                }
            }
        }
    }

    @Override
    public void onBrainQueryCampStatisticsSuccess(queryCampStatisticsBean statisticsBean) {
        int totalNumber = statisticsBean.getTotal_number();
        if (statisticsBean.getList() != null && statisticsBean.getList().size() != 0) {
            // The count from the first list entry is shown as the user's camp count.
            int campNumber = statisticsBean.getList().get(0).getNumber();
            tvSumMineCampChat.setText(setContentColor(mContext.getString(R.string.student_brain_info_user_have_camp_chat_number), "" + campNumber));
            tvSumBrain.setText(setContentColor(mContext.getString(R.string.student_brain_info_chat_number), "" + totalNumber));
            // The check prevents division by zero; with a total of 0, the proportion view keeps
            // its layout text.
            if (totalNumber != 0) {
                // Example: campNumber 12 and totalNumber 48 give 12.0 / 48 × 100 = 25.0, shown as
                // "25.00%".
                double proportion = (campNumber * 1.0) / totalNumber * 100;
                tvProportion.setText(setContentColor(mContext.getString(R.string.student_brain_info_chat_proportion), String.format("%.2f", proportion) + "%"));
            }
        } else {
            // With no camp entries, only the overall total is shown.
            tvSumBrain.setText(setContentColor(mContext.getString(R.string.student_brain_info_chat_number), "" + totalNumber));
        }
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Tip.showSuccessTip(mContext, message);
    }

    /**
     * Colours only the appended part. For example, text "Total: " (7 chars) plus "48" gives a span
     * from 7 to 9 in the fixed yellow colour.
     */
    private SpannableString setContentColor(String text, String colorText) {
        String sum = text + colorText;
        SpannableString spannableString = new SpannableString(sum);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#F9BA00"));
        spannableString.setSpan(color, text.length(), text.length() + colorText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void show(){
        if (brainDialog != null) {
            brainDialog.show();
            // The dialog is shown before the request, so the result callbacks fill views that are
            // already on screen.
            mPresenter.brainObtainThemeList(limit, page, token, unitId,null,null);
        }
    }

}
