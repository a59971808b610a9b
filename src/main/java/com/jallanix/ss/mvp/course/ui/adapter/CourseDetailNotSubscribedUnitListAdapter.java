/*
 * Binds each course unit row of the unsubscribed view: a 1-based number, the title, and an icon
 * with a type label. Type 1 gets the on-demand icon and label. Any other type is treated as live:
 * a live unit with status 1 gets an animated GIF, and other statuses get the static live icon.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseUnitListBean;

public class CourseDetailNotSubscribedUnitListAdapter extends BaseQuickAdapter<CourseUnitListBean.UnitBean, BaseViewHolder> {

    public CourseDetailNotSubscribedUnitListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, CourseUnitListBean.UnitBean item) {
        int position = holder.getAdapterPosition();
        TextView num=holder.getView(R.id.tv_num);
        TextView title=holder.getView(R.id.tv_title);
        ImageView itemImgIcon=holder.getView(R.id.iv_type);

        TextView itemTvTypte=holder.getView(R.id.tv_type);

        title.setText(item.getTitle());
        // Numbering comes from the holder's adapter position, so the first row shows "1." and the
        // tenth shows "10.".
        num.setText((position+1)+".");
        //种类：1是点播 其他为直播
        if(item.getType()==1){
            //点播
            itemImgIcon.setImageResource(R.drawable.ic_course_detail_unit_online);
            itemTvTypte.setText(R.string.online);
        }else{
            //直播中 加载动图
            if(item.getStatus()==1){
                // The GIF is loaded through ImageLoaderUtils with the icon view's own context.
                ImageLoaderUtils.loadGifImage(itemImgIcon.getContext(),R.drawable.course_unit_live_running,itemImgIcon);
                itemTvTypte.setText(R.string.live);
            }else{
                //普通的直播
                itemImgIcon.setImageResource(R.drawable.ic_course_detail_unit_live);
                itemTvTypte.setText(R.string.live);
            }
        }
    }
}
