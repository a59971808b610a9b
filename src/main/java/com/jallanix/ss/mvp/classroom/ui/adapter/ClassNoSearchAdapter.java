/*
 * Binds classroom search results and highlights each occurrence of the search keyword in the
 * title. The keyword is fixed when the adapter is built, so a new keyword needs a new adapter.
 * convert loads the logo when one exists, shows the location, and passes a non-empty title through
 * matcherSearchText, which colours the matches found in the lower-cased title.
 */
package com.jallanix.ss.mvp.classroom.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSearchBean;
import com.jalrovik.utils.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassNoSearchAdapter extends BaseQuickAdapter<ClassNoSearchBean.ListBean, BaseViewHolder> {

    private String mKeyword;

    public ClassNoSearchAdapter(int layoutResId, String keyword) {
        super(layoutResId);
        this.mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassNoSearchBean.ListBean item) {

        ImageView mIvIcon = helper.getView(R.id.iv1);
        TextView mTvContent = helper.getView(R.id.tv_content);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        LinearLayout mLlImgs = helper.getView(R.id.ll_imgs);
        ImageView mIvIcon1 = helper.getView(R.id.iv_1);
        ImageView mIvIcon2 = helper.getView(R.id.iv_2);
        ImageView mIvIcon3 = helper.getView(R.id.iv_3);
        ImageView mIvIcon4 = helper.getView(R.id.iv_4);

        if (!TextUtils.isEmpty(item.getLogo())) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getLogo(), 6, mIvIcon);
        }
        mTvContent.setText(item.getLocation());

        if (!TextUtils.isEmpty(item.getTitle())) {
            //匹配关键字；
            SpannableString searchText = matcherSearchText(mContext.getResources().getColor(R.color.color_85490B), item.getTitle(), mKeyword);
            mTvTitle.setText(searchText);
        }

    }

    //匹配搜索关键字
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // Pattern.quote makes the keyword match literally, so characters such as '.' or '*' are
        // not treated as regex syntax.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        //在转成小写的文本中匹配关键字
        SpannableString lowerCaseText = new SpannableString(text.toLowerCase());

        // Matching runs on the lower-cased copy, while spans go on the original text at the same
        // offsets. For example, title "Java Class" with keyword "class" matches at 5 to 10, so
        // "Class" is coloured.
        Matcher matcher = pattern.matcher(lowerCaseText);
        // Each find resumes after the previous match, so repeated occurrences get one span each.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;


    }

}
