/*
 * Renders not-yet-started classroom units as cards with a time range, a unit title, a course title
 * and a begin-class button. The button and the card each get a rounded, solid-color background
 * that is built anew on every bind. Only clicks on the button are reported through the inherited
 * child-click mechanism.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;

public class SceneNotStartListAdapter extends BaseQuickAdapter<GetClassRoomCourseListBean.ListBean, BaseViewHolder> {
    public SceneNotStartListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassRoomCourseListBean.ListBean item) {
        TextView tvLiveEndTime = helper.getView(R.id.tv_live_end_time);
        TextView tvLiveTitle = helper.getView(R.id.tv_live_title);
        TextView tvCourseTitle = helper.getView(R.id.tv_course_title);
        TextView tvBeginClass = helper.getView(R.id.tv_begin_class);
        LinearLayout llItem = helper.getView(R.id.ll_item);

        // 立即上课背景
        tvBeginClass.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(22)
                        .borderColor("#FFC727").borderWidth(1)
                        .solid("#FFC727")
                        .build())
                .build());

        // 整个item背景
        llItem.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(6)
                        .borderColor("#0A1F3E")
                        .borderWidth(1)
                        .solid("#0A1F3E")
                        .build())
                .build());

        // 时间
        tvLiveEndTime.setText(String.format("%s-%s", getTime(item.getStart_time()), getTime(item.getEnd_time())));

        // 课程单元标题
        tvLiveTitle.setText(item.getTitle());

        // 课程标题
        tvCourseTitle.setText(item.getCourse_title());

        // 注册点击事件
        helper.addOnClickListener(R.id.tv_begin_class);
    }

    // 传回来的时间格式为 2021-03-16 06:30:00 需要裁剪
    private String getTime(String time) {
        // Cuts "2021-03-16 06:30:00" down to "06:30" by splitting at the space and then at the
        // colons. Both timestamps must be non-null and contain a space with a colon after it: null
        // throws NullPointerException, and a value without them throws
        // ArrayIndexOutOfBoundsException.
        String[] split = time.split(" ");
        String s = split[1];
        String[] split1 = s.split(":");
        return split1[0] + ":" + split1[1];
    }
}
