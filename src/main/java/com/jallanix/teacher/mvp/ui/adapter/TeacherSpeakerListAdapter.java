/*
 * Binds one online member per row as a selectable speaker: name, classroom, circular avatar and a
 * selection marker. The item's speak-select flag drives both the speaker badge and the marker
 * icon. The whole card is reported as a child click for the caller to handle.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;

public class TeacherSpeakerListAdapter extends BaseQuickAdapter<OnlineMemberListBean.MemberBean, BaseViewHolder> {

    public TeacherSpeakerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineMemberListBean.MemberBean item) {
        FrameLayout fm_speak_item = helper.getView(R.id.fm_speak_item);
        TextView tv_speaker = helper.getView(R.id.tv_speaker);
        TextView tv_speaker_name = helper.getView(R.id.tv_speaker_name);
        TextView tv_classroom = helper.getView(R.id.tv_classroom);
        TextView tv_speaker_ide = helper.getView(R.id.tv_speaker_ide);
        ImageView iv_speaker_avatar = helper.getView(R.id.iv_speaker_avatar);
        ImageView lv_select = helper.getView(R.id.lv_select);

        tv_speaker_name.setText(item.getName());
        tv_classroom.setText(item.getClassroomName());
        // The avatar URL is derived from the member's id, not read from a field on the item.
        ImageLoaderUtils.loadCircleImage(mContext, NDUtils.getAvatarByUid(item.getId()), iv_speaker_avatar);

        // Both rounded backgrounds are built as new drawables on every bind: the card with radius
        // 10, and the identity tag with radius 2 whose border and fill share one colour.
        fm_speak_item.setBackground(new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(10)
                                .borderColor("#F4F4F4")
                                .borderWidth(1)
                                .solid("#FFFFFE")
                                .build())
                .build());
        tv_speaker_ide.setBackground(new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(2)
                                .borderColor("#DDE9FF")
                                .borderWidth(1)
                                .solid("#DDE9FF")
                                .build())
                .build());

        // Both visibility and icon are set in each branch, so a recycled row never shows the
        // previous member's selection.
        if (item.isSpeakSelect()) {
            tv_speaker.setVisibility(View.VISIBLE);
            lv_select.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_select_right));
        } else {
            tv_speaker.setVisibility(View.GONE);
            lv_select.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_normal_circle));
        }

        // The whole card is registered as a clickable child, and the adapter's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.fm_speak_item);
    }
}
