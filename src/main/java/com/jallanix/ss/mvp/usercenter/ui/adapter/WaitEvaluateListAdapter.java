/*
 * Binds rows of courses awaiting a review: the title, a cover loaded through the app component's
 * image loader with a 3dp corner radius and fit-center scaling, and a write-review button. Button
 * taps are forwarded with the row's adapter position to the listener registered through
 * getClickPosition, so the host looks up the item itself.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class WaitEvaluateListAdapter extends BaseQuickAdapter<WaitEvaluationListBean.ListBean,BaseViewHolder> {

    public WaitEvaluateListAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Set through getClickPosition. The button handler calls it directly, so it has to be
     * registered before the rows can be tapped.
     */
    WaitEvaluateListLinear linear;

    @Override
    protected void convert(final BaseViewHolder helper,
                           WaitEvaluationListBean.ListBean item) {
        ImageView imageView =helper.getView(R.id.write_eva_image);
        TextView textView = helper.getView(R.id.write_eva_tv);
        Button button = helper.getView(R.id.write_eva_btn);
        //课程标题
        textView.setText(item.getTitle());
        //课程封面图
        String cover = item.getCover();
        Context context = imageView.getContext();
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, CommonImageConfigImpl
                .builder()
                .imageView(imageView)
                .url(cover)
                .imageRadius(QMUIDisplayHelper.dp2px(context,3))
                .isFitCenter(true)
                .build());
        //点击事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read when the tap happens rather than captured at bind,
                // so it reflects moves or removals made since the row was bound.
                int position = helper.getAdapterPosition();
                linear.onClick(position);
            }
        });
    }

    public void getClickPosition(WaitEvaluateListLinear waitEvaluateListLinear){
        this.linear = waitEvaluateListLinear;
    }
    /**
     * 写评价点击事件解耦
     */
    public interface WaitEvaluateListLinear{
        void onClick(int int_postion);
    }
}
