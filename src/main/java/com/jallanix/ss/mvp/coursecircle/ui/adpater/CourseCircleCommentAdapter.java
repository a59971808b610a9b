/*
 * Declares a RecyclerView adapter over the comment beans of a course circle message list. It keeps
 * the context passed in, and its convert binds nothing to the row views.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.content.Context;

import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

/**
 * des:课程圈评论列表的adapter
 */
public class CourseCircleCommentAdapter extends BaseQuickAdapter<CourseCircleMessageListBean.ListBean.CommentBean, BaseViewHolder> {
    private Context mContext;

    /**
     * layoutResId is the row layout given to the base adapter. The context is stored in mContext.
     */
    public CourseCircleCommentAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCircleMessageListBean.ListBean.CommentBean bean) {
    }

}
