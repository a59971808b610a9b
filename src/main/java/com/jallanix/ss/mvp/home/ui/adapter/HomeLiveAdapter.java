/*
 * Renders live broadcast rows with a rounded cover image, a title, a month-day and hour-minute cut
 * from the start time, and a status badge chosen from the item's status string. Clicks on the
 * outer layout are reported through the inherited child-click mechanism. The start time is staged
 * in an instance field that is reset at the start of every bind.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.LiveEventBean;

/**
 * 直播列表适配器
 */
public class HomeLiveAdapter extends BaseQuickAdapter<LiveEventBean.ListBean, BaseViewHolder> {
    /**
     * Scratch fields reused across binds: start_time is cleared on every bind, while endtime keeps
     * its last non-null value.
     */
    private String start_time;private String endtime;
    public HomeLiveAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, LiveEventBean.ListBean item) {
        LinearLayout linearay = helper.getView(R.id.live_linear);
        ImageView iv_eve = helper.getView(R.id.live_simple);
        TextView tv_tittle = helper.getView(R.id.live_tittle);
        TextView tv_time = helper.getView(R.id.live_time);
        RelativeLayout relative = helper.getView(R.id.live_relatives);
        // The badge is labeled and given a background only in the three status branches below.
        // getStatus must be non-null because equals is called on it, and any other value leaves
        // the badge and the time text as the recycled view last had them.
        TextView tv_started = helper.getView(R.id.live_starts);

          if(item.getCover()!=null){//封面
              String cover_url=item.getCover();
              ImageLoaderUtils.loadRadiusImage(mContext,cover_url,3, iv_eve);

          }

          tv_tittle.setText(item.getTitle());//直播名称

          start_time=null;
          if(item.getStart_time()!=null){
              start_time=item.getStart_time();

          }

          // When a classroom start time is present, it overrides the plain start time.
          if(item.getClassroom_start_time()!=null){
              start_time=item.getClassroom_start_time();
          }

          if(item.getEnd_time()!=null){
             endtime=item.getEnd_time();
          }

        //点击直播
        helper.addOnClickListener(R.id.live_linear);

         // The offsets assume a "yyyy-MM-dd HH:mm:ss" string: "2021-03-16 06:30:00" gives "03-16"
         // from substring(5,10) and "06:30" from substring(11,16), and a shorter string throws.
         // With no start time, both parts are empty.
         String time=start_time!=null?start_time.substring(5,10):"";//时间月份
         String ste=start_time!=null?start_time.substring(11,16):"";//直播时分
         // Status "2" is ended, "0" is not started and "1" is live. "0" and "1" show the hour and
         // minute.
         if(item.getStatus().equals("2")){//已结束
             tv_started.setVisibility(View.VISIBLE);
             tv_started.setText(mContext.getString(R.string.home_dynamic_item_already_over));
             tv_started.setBackgroundResource(R.drawable.mine_live_finished);
            // Ended rows show a fixed resource string after the month-day instead of the hour and
            // minute.
            tv_time.setText(time+"  " +mContext.getString(R.string.home_dynamic_0_seconds));
         }else if(item.getStatus().equals("0")){
             tv_time.setText(time+"  "+ste);
             tv_started.setVisibility(View.VISIBLE);
             tv_started.setBackgroundResource(R.drawable.mine_live_finished);
             tv_started.setText(mContext.getString(R.string.course_detail_tab_no_begin));
         }else if(item.getStatus().equals("1")){
             tv_started.setVisibility(View.VISIBLE);
             tv_time.setText(time+"  "+ste);
             tv_started.setText(mContext.getString(R.string.course_detail_tab_living));
             tv_started.setBackgroundResource(R.drawable.mine_live_finished);
         }
    }

}
