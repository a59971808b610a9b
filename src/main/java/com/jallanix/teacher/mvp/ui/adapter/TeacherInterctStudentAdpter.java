/*
 * Binds one student tile for interaction selection. The tile shows a rounded avatar, a blue
 * numbered badge, the name, and a dark overlay when video cannot be selected. The badge shows the
 * item's interaction position, and its visibility depends on that value and the selected flag. The
 * avatar is the only child click target.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.MemberBean;

public class TeacherInterctStudentAdpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public TeacherInterctStudentAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Fill colour plus corner radius, no border; rebuilt on every call.
     */
    private void setViewBackground(View view, String color, int radius) {
        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .solid(color)
                        .borderRadius(radius)
                        .build()).build();
        view.setBackground(commonBackground);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView icon = helper.getView(R.id.img_student_icon);
        String avatar = NDUtils.getAvatarByUid(item.getUid());
        ImageLoaderUtils.loadRadiusImage(mContext, avatar, 3, icon);

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_click_pistion = helper.getView(R.id.tv_click_pistion);
        setViewBackground(tv_click_pistion, "#5393FF", 10);
        tv_click_pistion.setText(item.getInterctPostion() + "");
        // Positions 0 and -1 show the badge only when the item is selected; any other value always
        // shows it. Position 2 shows "2", and 0 unselected hides the badge.
        if (item.getInterctPostion() == 0 || item.getInterctPostion() == -1) {
            tv_click_pistion.setVisibility(item.isInterctSelected() ? View.VISIBLE : View.GONE);
        } else {
            tv_click_pistion.setVisibility(View.VISIBLE);
        }
        tv_name.setText(item.getName());
        ImageView icon_unonline = helper.getView(R.id.icon_unonline);//画面
        // Semi-transparent black fill with radius 3, drawn over the avatar.
        setViewBackground(icon_unonline, "#BB000000", 3);
        // When video can be selected, the overlay is hidden and the name is black; otherwise the
        // overlay shows and the name turns light grey.
        if (item.videoCanSelect()) {
            icon_unonline.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#000000"));
        } else {
            icon_unonline.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#D8D8D8"));
        }
        // Avatar taps go to the host's child-click listener, which can toggle selection by
        // position.
        helper.addOnClickListener(R.id.img_student_icon);
    }
}
