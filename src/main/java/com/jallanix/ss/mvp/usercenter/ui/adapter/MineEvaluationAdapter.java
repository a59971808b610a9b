/*
 * Binds a user's evaluation rows: a display-only star rating, the comment text, the creation time
 * relative to now, and the title and cover of what was evaluated. When the item has a course, the
 * course's title and cover are used; otherwise the unit's are. The cover loads through the app
 * component's image loader with 3dp rounded corners and fit-center scaling.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.widget.ratingbar.RatingBarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.SimpleDateFormat;

public class MineEvaluationAdapter extends BaseQuickAdapter<EvaluationBean.ListBean, BaseViewHolder> {

    public MineEvaluationAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.ListBean listBean) {
        LinearLayout evaluation_linear = helper.getView(R.id.evaluation_linear);

        RatingBarView custom_ratingbar = helper.getView(R.id.custom_ratingbar);
        TextView time_evaluation = helper.getView(R.id.time_evaluation);

        TextView evaluation_tittle = helper.getView(R.id.evaluation_tittle);
        ImageView image_evaluation = helper.getView(R.id.image_evaluation);
        TextView evaluation_distion = helper.getView(R.id.evaluation_distion);
        // Clicks are turned off, so the bar only displays the bean's star count.
        custom_ratingbar.setClickable(false);
        custom_ratingbar.setStar(listBean.getStars(),false);

        evaluation_tittle.setText(listBean.getComment());
        //时间设置
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A new SimpleDateFormat is made on each bind. TimeUtils reads created_at with it, so the
        // string must follow yyyy-MM-dd HH:mm:ss, and the result is shown as a span from the
        // current time.
        time_evaluation.setText(TimeUtils.getFriendlyTimeSpanByNow(listBean.getCreated_at(),format));

        // A course takes precedence. The unit branch runs only when courses is null and reads
        // units directly, so one of the two must be present.
        if (listBean.getCourses() != null){
            evaluation_distion.setText(listBean.getCourses().getTitle());
            Context context = image_evaluation.getContext();
            String cover = listBean.getCourses().getCover();
            // The corner radius is 3dp converted to pixels for the device by QMUIDisplayHelper;
            // for example, it is 9px at 3x density.
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                    .loadImage(context, CommonImageConfigImpl.builder()
                            .imageView(image_evaluation)
                            .url(cover)
                            .imageRadius(QMUIDisplayHelper.dp2px(context,3))
                            .isFitCenter(true)
                            .build());
        }else {
            // Uses the same loader settings as the course branch, applied to the unit's title and
            // cover.
            evaluation_distion.setText(listBean.getUnits().getTitle());
            Context context = image_evaluation.getContext();
            String cover = listBean.getUnits().getCover();
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                    .loadImage(context, CommonImageConfigImpl.builder()
                            .imageView(image_evaluation)
                            .url(cover)
                            .imageRadius(QMUIDisplayHelper.dp2px(context,3))
                            .isFitCenter(true)
                            .build());
        }
    }

}
