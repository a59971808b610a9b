/*
 * Shows one member per row with an avatar, a name and a position badge. Members whose type equals
 * WRITEBOARDTYPE get a bluetooth icon, and those that boardCanSelect rejects are dimmed. convert
 * builds the avatar url from the uid, loads it with corner radius 3, and registers the avatar as
 * the only clickable child.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.jallanix.teacher.util.TeacherManager;

public class TeacherBoardListAdpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public TeacherBoardListAdpter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Fill-only background with the given corner radius; no border is drawn.
     */
    private void setViewBackground(View itemView, String SolidColor, int radius) {
        itemView.setBackground(
                new CommonBackground.Builder()
                        .stateNormal(
                                new CommonBackground.DrawableBuilder(mContext)
                                        .solid(SolidColor)
                                        .borderRadius(radius)
                                        .build())
                        .build());
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        ImageView iv_icon = holder.getView(R.id.img_student_icon);
        ImageView iv_bluetooth = holder.getView(R.id.img_bluetooth);
        String avatarUrl = NDUtils.getAvatarByUid(item.getUid());
        if (TextUtils.equals(item.getType(), TeacherManager.WRITEBOARDTYPE)) {
            iv_bluetooth.setVisibility(View.VISIBLE);
        } else {
            iv_bluetooth.setVisibility(View.GONE);
        }
        ImageLoaderUtils.loadRadiusImage(mContext, avatarUrl, 3, iv_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView clickIcon = holder.getView(R.id.tv_click_pistion);
        setViewBackground(clickIcon, "#5393FF", 10);
        // The badge text is always the raw position, so 0 or -1 appears as that number whenever
        // the badge is visible.
        clickIcon.setText(item.getBoardPostion() + "");
        // Positions 0 and -1 show the badge only if the member is selected; any other value, such
        // as 3, always shows it.
        if (item.getBoardPostion() == 0 || item.getBoardPostion() == -1) {
            int visible = item.isBoardSelected() ? View.VISIBLE : View.GONE;
            clickIcon.setVisibility(visible);
        } else {
            clickIcon.setVisibility(View.VISIBLE);
        }

        tv_name.setText(item.getName());
        ImageView iv_state = holder.getView(R.id.icon_unonline);
        // #BB000000 is black with partial alpha, used as a translucent backing for the
        // icon_unonline view.
        setViewBackground(iv_state, "#BB000000", 3);


        // Selectable members hide that icon and get black names; the others show it and get light
        // grey names.
        if (item.boardCanSelect()) {
            iv_state.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#000000"));
        } else {
            iv_state.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#D8D8D8"));
        }

        holder.addOnClickListener(R.id.img_student_icon);
    }
}
