package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.AllCourseCRBean;

/**
 * Binds one classroom list row: rounded cover, title, price label, participant count, and two
 * badges chosen by the user's identity value. BaseQuickAdapter calls convert for every row it
 * shows. Each price branch sets both text and colour, and each badge branch sets visibility, so a
 * recycled row keeps nothing from its previous item.
 */
public class AllCouerCRAdapter extends BaseQuickAdapter<AllCourseCRBean.ListBean, BaseViewHolder> {

    public AllCouerCRAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCourseCRBean.ListBean item) {

        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvNum = helper.getView(R.id.tv_num);
        TextView mTvJoined = helper.getView(R.id.tv_joined);
        TextView mTvPrice = helper.getView(R.id.tv_price);
        ImageView mImgImAmTeacher = helper.getView(R.id.img_i_am_teacher);


        ImageLoaderUtils.loadRadiusImage(mContext, item.getCover(), 6, mIvIcon);
        mTvTitle.setText(item.getTitle() == null ? "" : item.getTitle());
        if (!TextUtils.isEmpty(item.getPrice())) {
            // Only the exact strings "0.00" and "0" count as free. For example, "0.0" shows "¥0.0"
            // in the paid colour.
            if (item.getPrice().equals("0.00") || item.getPrice().equals("0")) {
                mTvPrice.setText("免费");
                mTvPrice.setTextColor(Color.parseColor("#ff4caf50"));
            } else {
                mTvPrice.setText("¥" + item.getPrice());
                mTvPrice.setTextColor(Color.parseColor("#fff79211"));

            }
        } else {
            mTvPrice.setText("¥" + item.getPrice());
            mTvPrice.setTextColor(Color.parseColor("#fff79211"));

        }


        // The count is concatenated as-is; a student_num of 12 shows "12人参加".
        mTvNum.setText(item.getStudent_num() + "人参加");
        /*当前用户身份，0:没有参加该课堂群*/
        if (item.getIdentity() == 0) {//没参加
            mTvJoined.setVisibility(View.GONE);

        } else {//参加了
            mTvJoined.setVisibility(View.VISIBLE);
        }
        if (1 == (item.getIdentity())) {
            mImgImAmTeacher.setVisibility(View.VISIBLE);
        } else {
            mImgImAmTeacher.setVisibility(View.GONE);

        }
    }

}
