/*
 * Shows answer options in a list and tracks which ones the user has picked. Each bound row shows a
 * tick when its text contains "true", an X when it contains "false", and the raw text otherwise.
 * Its highlight is recomputed against the shared selectedBeans list by comparing answer text.
 * Tapping a row toggles it, adds or removes matching entries, and reports the whole list to the
 * listener. setSelectAnswer swaps in a new list and rebinds every row.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.student.R;
import com.jallanix.student.mvp.model.bean.StudentAnswerBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudentSubjectAdapter extends BaseQuickAdapter<StudentAnswerBean.ListBean, BaseViewHolder> {

    private onClickSelectedListener selectedListener;
    /**
     * The adapter and its callers share this list: setSelectAnswer stores the caller's list as
     * given and getSelectedBeans returns the same object, so taps change the caller's list in
     * place.
     */
    private List<StudentAnswerBean. ListBean> selectedBeans = new ArrayList<>();
    public void setonClickSelectedListener(onClickSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
    public interface onClickSelectedListener {
        void onSelected(List<StudentAnswerBean. ListBean>selectedBeans);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each highlight is recomputed against the
     * new list.
     */
    public void setSelectAnswer(List<StudentAnswerBean. ListBean> list){
        this.selectedBeans=list;
        notifyDataSetChanged();
    }

    public List<StudentAnswerBean. ListBean> getSelectedBeans(){
        return selectedBeans;
    }

    public StudentSubjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentAnswerBean.ListBean item) {
        TextView tv_subject = helper.getView(R.id.tv_subject);
        // "true" is tested first, so text containing both words, such as "true/false", shows the
        // tick.
        if (item.getAnswersubject().contains("true")) {//传下来的数据中包含“true”
            tv_subject.setText("√");//设置为对号标志
        } else if (item.getAnswersubject().contains("false")) { //传下的数据中包含“false”
            tv_subject.setText("X");    //设置为错号标志
        } else {
            tv_subject.setText(item.getAnswersubject());    //如果是其他数据，直接显示
        }

        // Sets the flag from selectedBeans, so an item whose text was dropped from selectedBeans is
        // shown as unselected.
        if (selectedBeans!=null){
            boolean selected = false;
            for (int i = 0; i < selectedBeans.size(); i++) {
                // Rows match by answer text, not by identity, so two options with equal text are
                // highlighted together.
                if (TextUtils.equals(selectedBeans.get(i).getAnswersubject(),item.getAnswersubject())){
                    selected = true;
                }
            }
            item.setSelected(selected);
        }
        // When selectedBeans is null, the item keeps whatever flag it already had.
        if (item.isSelected()){
            tv_subject.setBackgroundResource(R.drawable.subject_bg_text);//设置条目背景
            tv_subject.setTextColor(mContext.getResources().getColor(R.color.white));//设置字体颜色
        }else {
            tv_subject.setBackgroundResource(R.drawable.subject_bg_text_ed);//设置条目背景
            tv_subject.setTextColor(mContext.getResources().getColor(R.color.text_grad));//设置字体颜色

        }

        // 点击切换选中状态，并同步更新已选列表
        helper.itemView.setOnClickListener(v -> {

                // An unselected item is appended once; the click path itself never adds a
                // duplicate.
                if (!item.isSelected()) {
                    item.setSelected(true);

                    tv_subject.setBackgroundResource(R.drawable.subject_bg_text);
                    tv_subject.setTextColor(mContext.getResources().getColor(R.color.white));
                    selectedBeans.add(item);
                } else {
                    // Every entry whose text matches is removed, not just the first.
                    // iterator.remove avoids a ConcurrentModificationException during the loop. If
                    // nothing matches, the item stays selected.
                    for (Iterator<StudentAnswerBean. ListBean> iterator = selectedBeans.iterator(); iterator.hasNext(); ) {
                        StudentAnswerBean. ListBean selectedBean = iterator.next();
                        if (TextUtils.equals(item.getAnswersubject(),selectedBean.getAnswersubject())) {
                            item.setSelected(false);
                            tv_subject.setBackgroundResource(R.drawable.subject_bg_text_ed);
                            tv_subject.setTextColor(mContext.getResources().getColor(R.color.text_grad));
                           iterator.remove();
                        }
                    }

                }
            // The listener gets the live list after each toggle, not a snapshot.
            if (selectedListener!=null){
                selectedListener.onSelected(selectedBeans);
            }

        });


    }
}
