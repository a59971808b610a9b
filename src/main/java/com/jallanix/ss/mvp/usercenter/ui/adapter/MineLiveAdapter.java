/*
 * Binds a mixed list of live-class rows, with a layout for each item type. TYPE_REMOTE_LIVE rows
 * show an in-progress badge and how long ago the classroom started. TYPE_LIVE rows show a date and
 * time, plus a finished badge when the live has ended. The constructor registers both layouts with
 * addItemType, and convert dispatches on the holder's view type to mine_Remote_Live or mine_Live.
 * Covers in both kinds of row load through the app component's image loader with 3dp rounded
 * corners.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class MineLiveAdapter extends BaseMultiItemQuickAdapter<DynamicRemoteLiveBean.ListBean, BaseViewHolder> {

    /**
     * Item type keys. The constructor's layout registrations and the switch in convert both depend
     * on these values.
     */
    public static final int TYPE_REMOTE_LIVE = 0;
    public static final int TYPE_LIVE = 1;

    /**
     * These are fields, not locals; they are cleared each time a row is bound.
     */
    private String start_time;
    private String endtime;


    List<DynamicRemoteLiveBean.ListBean> listBean;
    public MineLiveAdapter(@Nullable List<DynamicRemoteLiveBean.ListBean> data) {
        super(data);
        listBean = data;
        addItemType(TYPE_REMOTE_LIVE, R.layout.mine_remote_live_item);

        addItemType(TYPE_LIVE, R.layout.mine_live_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicRemoteLiveBean.ListBean item) {

        // Every bind logs the whole item through its string form.
        Timber.i("DynamicRemoteLiveBean :"+item);

        // The holder's view type selects the binder. A type matching neither case leaves the row
        // unbound.
        switch (helper.getItemViewType()) {
            case TYPE_REMOTE_LIVE:
                this.mine_Remote_Live(helper,item);
                break;
            case TYPE_LIVE:
                this.mine_Live(helper,item);
                break;
        }
    }

    private void mine_Remote_Live(BaseViewHolder helper, DynamicRemoteLiveBean.ListBean item) {

        ImageView image_liveremote = helper.getView(R.id.image_liveremote);
        TextView tv_remote = helper.getView(R.id.tv_remote);
        TextView title_live_remote = helper.getView(R.id.title_live_remote);
        TextView live_remote_time = helper.getView(R.id.live_remote_time);

        Context context = image_liveremote.getContext();
        String cover = item.getCover();
        ArmsUtils.obtainAppComponentFromContext(context)
                .imageLoader().loadImage(context,
                CommonImageConfigImpl.builder()
                        .imageView(image_liveremote)
                        .url(cover)
                        .imageRadius(QMUIDisplayHelper.dp2px(context,3))
                        .isFitCenter(true)
                        .build());

        title_live_remote.setText(item.getTitle());
        // Remote rows always get the in-progress background and text, whatever the item's status.
        tv_remote.setBackgroundResource(R.drawable.mine_live_underway);
        tv_remote.setText(mContext.getString(R.string.home_dynamic_item_underway));

        String classroomStartTime = item.getClassroom_start_time();
        // The span is computed from the current clock at bind time, so the text does not advance
        // until the row is bound again.
        Date laodingtime = new Date(System.currentTimeMillis());
        Date startDate = TimeUtils.string2Date(classroomStartTime);
        String fillterTime = TimeUtils.getFitTimeSpan(laodingtime,startDate, 4);
        live_remote_time.setText(mContext.getString(R.string.home_dynamic_item_already_start)+"  "+fillterTime);

    }

    private void mine_Live(BaseViewHolder helper, DynamicRemoteLiveBean.ListBean item) {

        LinearLayout live_linear = helper.getView(R.id.live_linear);
        ImageView live_simple = helper.getView(R.id.live_simple);
        TextView live_tittle = helper.getView(R.id.live_tittle);
        TextView live_time = helper.getView(R.id.live_time);
        RelativeLayout live_relatives = helper.getView(R.id.live_relatives);
        TextView live_starts = helper.getView(R.id.live_starts);

        Context context = live_simple.getContext();
        String cover = item.getCover();
        ArmsUtils.obtainAppComponentFromContext(context)
                .imageLoader().loadImage(context,
                CommonImageConfigImpl.builder()
                        .imageView(live_simple)
                        .url(cover)
                        .imageRadius(QMUIDisplayHelper.dp2px(context,3))
                        .isFitCenter(true)
                        .build());

        live_tittle.setText(item.getTitle());

        start_time = null;
        endtime = null;
        // classroom_start_time is checked second, so it wins when both times are non-empty. With
        // neither, start_time stays null and the date and time below become empty.
        if (!TextUtils.isEmpty(item.getStart_time())){
            start_time = item.getStart_time();
        }
        if (!TextUtils.isEmpty(item.getClassroom_start_time())){
            start_time = item.getClassroom_start_time();
        }

        if (!TextUtils.isEmpty(item.getEnd_time())){
            endtime = item.getEnd_time();
        }

        // Expects "yyyy-MM-dd HH:mm..." text, e.g. "2020-03-05 14:30:00" gives "03-05" and
        // "14:30"; a shorter string throws, and no start time gives empty text.
        String start_date = TextUtils.isEmpty(start_time) ? "" : start_time.substring(5, 10);
        String start_starttime = TextUtils.isEmpty(start_time) ? "" : start_time.substring(11, 16);
        // Status "2" is finished and shows the badge; "0" and other statuses hide the badge and
        // show date and time.
        if (TextUtils.equals(item.getStatus(),"2")){  //直播已完成
            live_starts.setVisibility(View.VISIBLE);
            // The badge's text and background are set only here, because the other branches hide
            // the view instead of restyling it.
            live_starts.setText(mContext.getString(R.string.home_dynamic_item_already_over));
            live_starts.setBackgroundResource(R.drawable.mine_live_finished);

            // A finished live shows its date followed by a fixed string resource in place of its
            // start hour.
            live_time.setText(start_date+"  "+mContext.getString(R.string.home_dynamic_0_seconds));

        }else if (TextUtils.equals(item.getStatus(),"0")){
            live_starts.setVisibility(View.GONE);
            live_time.setText(start_date+"  "+start_starttime);
        }else {
            // A null status also reaches this branch, since TextUtils.equals with null and "0" is
            // false.
            live_starts.setVisibility(View.GONE);
            live_time.setText(start_date+"  "+start_starttime);
        }




    }
}
