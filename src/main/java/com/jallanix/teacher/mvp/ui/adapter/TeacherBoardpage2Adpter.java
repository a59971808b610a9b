/*
 * Binds one member per row with a checkbox, avatar, name and rotate, history, zoom and cancel
 * controls, mirroring the member's boolean flags as checked or selected states. The cType field,
 * set through getUnitType, applies to all rows: the value "2" hides the history control. Taps on
 * the controls and on the row container are reported through the adapter's child click listeners.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.MemberBean;

public class TeacherBoardpage2Adpter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Stays null until getUnitType is called; null is not equal to "2", so history stays visible
     * by default.
     */
    private String cType;

    public TeacherBoardpage2Adpter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Stores the type and calls notifyDataSetChanged so every visible row rebinds with the new
     * history visibility at once.
     */
    public void getUnitType(String type) {
        cType = type;
        notifyDataSetChanged();
    }

    private void setViewBackground(View itemView, String strokeColor, String SolidColor) {
        itemView.setBackground(
                new CommonBackground.Builder()
                        .stateNormal(
                                new CommonBackground.DrawableBuilder(mContext)
                                        .borderRadius(2)
                                        .borderColor(strokeColor)
                                        .borderWidth(1)
                                        .solid(SolidColor)
                                        .build())
                        .build());
    }


    @Override
    protected void convert(BaseViewHolder holder, MemberBean item) {
        CheckBox cb_item = holder.getView(R.id.cb_item);
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_rotate = holder.getView(R.id.tv_rotate);
        TextView tv_history = holder.getView(R.id.tv_history);
        TextView tv_zoom = holder.getView(R.id.tv_zoom);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);

        String avatarUrl = NDUtils.getAvatarByUid(item.getUid());
        ImageLoaderUtils.loadRadiusImage(mContext, avatarUrl, 3, iv_avatar);
        // Only the exact string "2" hides history; any other value, including null, shows it.
        if (TextUtils.equals(cType, "2")) {
            tv_history.setVisibility(View.GONE);
        } else {
            tv_history.setVisibility(View.VISIBLE);
        }

        // The checkbox mirrors isBoardSelected on every bind, and both branches are set so
        // recycled rows never keep a previous check.
        if (item.isBoardSelected()) {
            cb_item.setChecked(true);
        } else {
            cb_item.setChecked(false);
        }
        // A zoomed member shows the reduction label and a selected zoom control; an unzoomed one
        // shows the zoom label, unselected.
        if (item.isSelectedZoom()) {
            tv_zoom.setText(mContext.getString(R.string.teacher_board_reduction));
            tv_zoom.setSelected(true);
        } else {
            tv_zoom.setText(mContext.getString(R.string.teacher_board_zoom));

            tv_zoom.setSelected(false);
        }
        if (item.isSelectedHistory()) {
            tv_history.setSelected(true);
        } else {
            tv_history.setSelected(false);

        }
        // The rotate flag drives only the control's selected state; its text is never changed
        // here.
        if (item.isSeelctRotate()) {
            tv_rotate.setSelected(true);
        } else {
            tv_rotate.setSelected(false);

        }
        tv_name.setText(item.getName());
        // ll_item is registered with the controls, so taps on the row body are reported under the
        // ll_item id.
        holder.addOnClickListener(R.id.tv_rotate);
        holder.addOnClickListener(R.id.tv_zoom);
        holder.addOnClickListener(R.id.tv_cancel);
        holder.addOnClickListener(R.id.ll_item);
        holder.addOnClickListener(R.id.tv_history);

    }
}
