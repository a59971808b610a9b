/*
 * Lists a user's courses by title and reports clicks on the title view through the inherited
 * child-click mechanism.
 */
package com.jallanix.ss.mvp.home.ui.adapter;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.model.bean.GetUserCourseListBean;

public class HomeSceneNewBuildCourseListAdapter extends BaseQuickAdapter<GetUserCourseListBean.ListBean, BaseViewHolder> {
    public HomeSceneNewBuildCourseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserCourseListBean.ListBean item) {
        // 标题
        helper.setText(R.id.tv_course_title, item.getTitle());

        // 注册点击事件
        helper.addOnClickListener(R.id.tv_course_title);
    }

    /**
     * 重写 +1
     */
    @Override
    public int getItemCount() {
        // Reports one more position than the inherited count, for example 4 when the base count is
        // 3.
        return super.getItemCount() + 1;
    }
}
