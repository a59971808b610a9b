/*
 * Binds a course card on a personal home page: the title, a count of updated units, a teacher
 * badge, an optional live-unit block with its start time, and a cover loaded with 3 dp rounded
 * corners through the app component's image loader. The start time shows only the hour and minute
 * when its month and day equal today's, and includes the date otherwise.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.HomeCourseBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 个人首页课程adapter
 */
public class MyCourseAdapter extends BaseQuickAdapter<HomeCourseBean.ListBean, BaseViewHolder> {
    public MyCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseBean.ListBean item) {

        ImageView iv_im = helper.getView(R.id.img_course_icon);//课程封面
        TextView tv_tvtitle = helper.getView(R.id.tv_title);//标题
        TextView tv_update = helper.getView(R.id.tv_update_unit);//更新到多少单元了
        TextView tv_time = helper.getView(R.id.tv_start_time);//直播开始时间
        ImageView iv_teater = helper.getView(R.id.img_i_am_teacher);//是否是老师身份
        ImageView ig_live = helper.getView(R.id.img_live_icon);//线上线下标签
        LinearLayout liveStart = helper.getView(R.id.live_unit_linear);//直播单元信息

        String title_str;
        if(item.getTitle()==null){//标题
            title_str= "";
        }else {
            title_str= item.getTitle();
        }
        tv_tvtitle.setText(title_str);
        // Both branches build the same text of prefix string, count and unit string. For example,
        // 5 units gives the prefix plus "5" plus the unit string, and a count of 0 writes "0"
        // directly.
        if(item.getUnit_num()!=0){//已更新多少节了
            int  unit_num=item.getUnit_num();
            tv_update.setText(mContext.getString(R.string.home_updated)+unit_num+mContext.getString(R.string.home_unit));
        }else {
            tv_update.setText(mContext.getString(R.string.home_updated)+"0"+mContext.getString(R.string.home_unit));
        }


        // Only an identity of 1 shows the teacher badge; every other value hides it.
        if(item.getIdentity()==1){//是否是老师身份
            iv_teater.setVisibility(View.VISIBLE);
        }else {
            iv_teater.setVisibility(View.GONE);
        }

        //判断是否有直播
        if(item.getLive_unit()!=null){
            // The live block is shown only when the unit has a start time. If getLive_unit is
            // null, the block is hidden.
            boolean islive = item.getLive_unit().getUnit_start_time()!=null?true:false;
            if(islive){
                // Visibility is changed only when it differs from the state that is wanted.
                if(liveStart.getVisibility()==View.GONE){//有直播节点时候 显示
                    liveStart.setVisibility(View.VISIBLE);
                }
                //当天只显示时分，否则显示日期和时分
                long nowtime = TimeUtils.string2Millis(item.getLive_unit().getUnit_start_time());
                String s = TimeUtils.millis2String(nowtime,new SimpleDateFormat("MM-dd", Locale.getDefault()));
                String s1 = TimeUtils.millis2String(System.currentTimeMillis(),new SimpleDateFormat("MM-dd", Locale.getDefault()));
                if(s1.equals(s)){
                    tv_time.setText(TimeUtils.millis2String(nowtime,new SimpleDateFormat("HH:mm", Locale.getDefault()))+mContext.getString(R.string.home_Start));
                }else {
                    // On other days the date is included, for example "03月16日 06:30" followed by
                    // the start suffix string.
                    tv_time.setText(TimeUtils.millis2String(nowtime,new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()))+mContext.getString(R.string.home_Start));
                }
            }else {
                if(liveStart.getVisibility()==View.VISIBLE){//没有直播节点时候 隐藏
                    liveStart.setVisibility(View.GONE);//由有直播转换到没直播
                }
            }
        }else {
            liveStart.setVisibility(View.GONE);
        }

        //课程封面
        String course_image=item.getCover();
        // The context comes from the image view, the loader is fetched from the app component on
        // each bind, and the cover URL is passed on as the item holds it.
        Context context = iv_im.getContext();
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()//课程封面
                .loadImage(context, CommonImageConfigImpl
                        .builder()
                        .imageView(iv_im)
                        .url(course_image)
                        .imageRadius(QMUIDisplayHelper.dp2px(context, 3))
                        .isFitCenter(true)
                        .build());
    }
}
