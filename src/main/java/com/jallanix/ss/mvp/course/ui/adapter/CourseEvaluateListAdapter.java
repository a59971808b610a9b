/*
 * Binds each course review row: the reviewer's avatar as a circle, the nickname, the star rating,
 * the creation time and the collapsible comment text. Views are looked up with findViewById on the
 * item view on every bind, rather than through holder.getView as the other adapters do.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateListBean;
import com.jallanix.ss.widget.ratingbar.RatingBarView;
import com.jallanix.ss.widget.verificationView.CollapsibleTextView;

public class CourseEvaluateListAdapter extends BaseQuickAdapter<CourseEvaluateListBean.ListBean, BaseViewHolder> {

    public CourseEvaluateListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEvaluateListBean.ListBean item) {
        ImageView user_icon = (ImageView) helper.itemView.findViewById(R.id.image_icon);
        TextView user_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
        RatingBarView custom_RatingBar = (RatingBarView) helper.itemView.findViewById(R.id.custom_ratingbar);
        TextView tv_time = (TextView) helper.itemView.findViewById(R.id.tv_time);
        CollapsibleTextView count_eva = (CollapsibleTextView) helper.itemView.findViewById(R.id.count_eva);
        // The rating view is given the item's stars and made non-clickable on every row.
        custom_RatingBar.setStar(item.getStars(),false);
        custom_RatingBar.setClickable(false);
        count_eva.setFlag(false);
        count_eva.setDesc(item.getComment(), TextView.BufferType.NORMAL);
        // created_at is shown as received, with no time-zone conversion or formatting.
        tv_time.setText(item.getCreated_at());

        String imageUrl = item.getAvatar();

        // The circle load uses the icon view's own context and the avatar URL as given.
        ImageLoaderUtils.loadCircleImage(user_icon.getContext(), imageUrl, user_icon);
        user_name.setText(item.getNickname());

    }

}
