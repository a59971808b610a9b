/*
 * Binds each note to a row that shows its creation time, reformatted by splitDate, and a rounded
 * cover image. The cover URL is built by NDUtils from the note's cover and update time.
 */
package com.jallanix.common.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jallanix.common.R;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;

public class NoteHistoryListAdapter extends BaseQuickAdapter<QueryNotesListBean.ListBean, BaseViewHolder> {


    public NoteHistoryListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryNotesListBean.ListBean item) {

        ImageView noteCover = helper.getView(R.id.iv_note);

        String date = splitDate(item.getCreated_at());
        helper.setText(R.id.tv_note_time, date);
        // The cover is loaded only when the note has one; otherwise the image view keeps whatever
        // a recycled row showed.
        if (!TextUtils.isEmpty(item.getNote_cover())) {
            String imageUrl = NDUtils.imageUrlRefreshByUpdateTime500x500(item.getNote_cover(), item.getUpdated_at());
            ImageLoaderUtils.loadRadiusImage(mContext, imageUrl, 2, noteCover);
        }


    }

    /**
     * Splits on spaces and dashes: input "A-B-C T" gives "T  B/C", that is the time, two spaces,
     * then the second and third date parts joined by a slash. Empty or null input returns null.
     */
    private String splitDate(String time) {
        if (!TextUtils.isEmpty(time)) {
            String date = time.split(" ")[1] + "  " + time.split(" ")[0].split("-")[1] + "/" + time.split(" ")[0]
                    .split("-")[2];
            return date;
        }

        return null;
    }
}
