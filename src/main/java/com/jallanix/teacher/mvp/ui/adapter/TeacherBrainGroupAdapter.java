/*
 * Binds the group chips of a brainstorm set-up list. An item flagged isShowAddImage becomes an add
 * button showing only an icon, with the remove icon hidden. Every other item shows its group title
 * on a rounded blue chip with the remove icon visible. Both the chip and the remove icon are
 * registered as child click targets, so the host tells an add, select or remove tap apart by view
 * id and item.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherCampBean;

import java.util.List;

public class TeacherBrainGroupAdapter extends BaseQuickAdapter<TeacherCampBean.TeacherGroupBean, BaseViewHolder> {

    public TeacherBrainGroupAdapter(int layoutResId, @Nullable List<TeacherCampBean.TeacherGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCampBean.TeacherGroupBean item) {
        TextView tv_group_num = helper.getView(R.id.tv_group_num);
        ImageView iv_group_remove = helper.getView(R.id.iv_group_remove);
        // A new rounded background (radius 6, border width 1, same blue for border and fill) is
        // built on every bind; only non-add items use it.
        CommonBackground background = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(6).borderColor("#5393FF").borderWidth(1).solid("#5393FF").build())
                .build();
        // The add entry clears the text, so a recycled view does not keep an earlier group's
        // title over the icon.
        if (item.isShowAddImage()) {
            tv_group_num.setText("");
            tv_group_num.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_teacher_brain_graffiti_increase));
            iv_group_remove.setVisibility(View.GONE);
        } else {
            // Remove-icon visibility is set in both branches, so a recycled chip never keeps the
            // other kind's state.
            iv_group_remove.setVisibility(View.VISIBLE);
            tv_group_num.setText(item.getGroupTitle());
            tv_group_num.setBackground(background);
        }
        helper.addOnClickListener(R.id.tv_group_num);
        helper.addOnClickListener(R.id.iv_group_remove);

    }
}
