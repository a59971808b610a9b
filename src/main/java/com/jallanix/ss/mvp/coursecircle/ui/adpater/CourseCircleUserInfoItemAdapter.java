/*
 * Declares a RecyclerView adapter over the content beans of a course circle list; its convert
 * binds nothing to the row views.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.content.Context;

import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

/**
 * des:课程圈个人中心列表的adapter
 */
public class CourseCircleUserInfoItemAdapter extends BaseQuickAdapter<CourseCircleMessageListBean.ListBean.ContentBean, BaseViewHolder> {

    /**
     * The context argument is not stored; only the row layout reaches the base adapter.
     */
    public CourseCircleUserInfoItemAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCircleMessageListBean.ListBean.ContentBean item) {
    }
}
