/*
 * Draws course file rows showing the title, the upper-cased file suffix, a formatted size, a
 * thumbnail picked by file type, a like icon and a like count. ResourceTypeUtils classifies the
 * file path once, and that result drives both the suffix text and the choice of thumbnail.
 */
package com.jallanix.student.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ConvertUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.student.R;

public class StudentDateAdapter extends BaseQuickAdapter<CourseDetailFilesBean.ListBean, BaseViewHolder> {

    public StudentDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailFilesBean.ListBean item) {
        // Items with no file path are skipped entirely; nothing in the row is set for them.
        if (item == null || TextUtils.isEmpty(item.getFilepath()))
            return;
        DateTypeBean fileType = ResourceTypeUtils.DateType(item.getFilepath());
        TextView tv_title = helper.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.getTitle())) {
            tv_title.setText(item.getTitle());
        }

        TextView tv_suffix = helper.getView(R.id.tv_suffix);
        // The suffix is shown upper-cased; an empty suffix leaves the text view unchanged.
        if (!TextUtils.isEmpty(fileType.getSuffix().toUpperCase())) {
            tv_suffix.setText(fileType.getSuffix().toUpperCase());

        }
        TextView tv_file_size = helper.getView(R.id.tv_file_size);
        if (item.getFilesize() != null) {
            // filesize is read as kilobytes and scaled to bytes before formatting, so "2048"
            // becomes 2097152 bytes.
            long size = Long.parseLong(item.getFilesize()) * 1024;
            String fileSize = ConvertUtils.byte2FitMemorySize(size);
            if (!TextUtils.isEmpty(fileSize))
                tv_file_size.setText(fileSize);
        }
        ImageView img_icon = helper.getView(R.id.img_icon);
        // Pictures load the file itself, documents load their first frame, videos load their
        // thumbnail, and any other type gets that type's large placeholder drawable.
        if (fileType.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getFilepath(), 3, img_icon);
        } else if (fileType.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
            if (item.getFrame() != null && !TextUtils.isEmpty(item.getFrame().getFilepath())) {
                // The frame path is a pattern with a %d page slot; splitting on it and joining the
                // first two pieces with "0" gives page 0, so "doc/p%d.jpg" becomes "doc/p0.jpg". A
                // pattern without %d loads nothing.
                String[] filepaths = item.getFrame().getFilepath().split("%d");
                if (filepaths.length > 1) {
                    String filepath = filepaths[0] + "0" + filepaths[1];
                    ImageLoaderUtils.loadRadiusImage(mContext, filepath, 3, img_icon);
                }
            } else {
                ImageLoaderUtils.loadRadiusDrawableImage(mContext, fileType.getBigPlaceholderImage(), 3, img_icon);
            }
        } else if (fileType.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
            // A video with no thumbnail path loads nothing.
            if (!TextUtils.isEmpty(item.getThumbpath())) {
                ImageLoaderUtils.loadRadiusImage(mContext, item.getThumbpath(), 3, img_icon);
            }

        } else
            ImageLoaderUtils.loadRadiusDrawableImage(mContext, fileType.getBigPlaceholderImage(), 3, img_icon);

        ImageView img_like_icon = helper.getView(R.id.img_like_icon);
        // Any grade other than "up", including null, sets the normal icon.
        if (item.getMygrade() != null) {
            if ("up".equals(item.getMygrade()))
                img_like_icon.setImageResource(R.drawable.icon_unit_file_like_hover);
            else
                img_like_icon.setImageResource(R.drawable.icon_unit_file_like_normal);
        } else
            img_like_icon.setImageResource(R.drawable.icon_unit_file_like_normal);

        //点赞
        helper.addOnClickListener(R.id.img_like_icon);

        TextView tv_like_size = helper.getView(R.id.tv_like_size);
        // A null grade leaves the count view as it was; an up count of zero hides it, and any
        // other count is shown as a number.
        if (item.getGrade() != null) {
            int up = item.getGrade().getUp();
            if (up == 0)
                tv_like_size.setVisibility(View.GONE);
            else {
                tv_like_size.setVisibility(View.VISIBLE);
                tv_like_size.setText(up + "");
            }
        }


    }
}
