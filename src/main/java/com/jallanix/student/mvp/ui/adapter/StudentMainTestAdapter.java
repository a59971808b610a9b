/*
 * Lists past tests and numbers each row from 1 by its position. Each row also shows the title,
 * creation date, question count and score, with labels taken from string resources.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;

import timber.log.Timber;

public class StudentMainTestAdapter extends BaseQuickAdapter<TestHistoryListBean.ListBean, BaseViewHolder> {

    public StudentMainTestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestHistoryListBean.ListBean item) {
        // Logs the bean through its toString on every bind.
        Timber.i("TestHistoryListBean___%s",item);
        // The number shown follows the row's position, so position 0 shows "1"; no field of the
        // bean affects it.
        int position = helper.getAdapterPosition();
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_topic_number = helper.getView(R.id.tv_topic_number);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_score= helper.getView(R.id.tv_score);
        tv_number.setText("" + (position + 1));
        tv_topic_number.setText(item.getQuestion_count() + mContext.getString(R.string.student_main_tab_name_test_topic));
        tv_title.setText(item.getTitle());
        tv_date.setText(item.getCreated_at());
        // The score text is joined as the score label, the raw score value and the unit string,
        // such as label + 85 + unit.
        tv_score.setText(mContext.getString(R.string.student_score) + item.getScore() + mContext.getString(R.string.student_fraction));
    }
}
