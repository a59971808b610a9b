/*
 * Binds courseware rows: a rounded background for the row, a bordered show button, the title, and
 * an icon chosen from the resource category that ResourceTypeUtils derives from the file path.
 * Pictures load the file itself, documents load their first page image or a placeholder, videos
 * load their thumbnail, and anything else gets the category's small placeholder. Taps on the show
 * button reach the adapter's child click listener.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;

public class LivingRoomCourseWareAdapter extends BaseQuickAdapter<CourseDetailFileBean.ListBean, BaseViewHolder> {

    public LivingRoomCourseWareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailFileBean.ListBean item) {
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(item.getFilepath());
        RelativeLayout ll_file_item = helper.getView(R.id.ll_file_item);
        // Both backgrounds are built anew on every bind, giving each row its own drawable with a
        // radius of 4.
        CommonBackground commonBackground = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4)
                        .build())
                .build();
        ll_file_item.setBackground(commonBackground);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView show_courseware = helper.getView(R.id.show_courseware);
        tv_title.setText(item.getTitle());
        CommonBackground commonBackground2 = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderWidth(1)
                        .borderRadius(4)
                        .borderColor("#5393FF")
                        .build())
                .build();
        show_courseware.setBackground(commonBackground2);

        ImageView img_icon = helper.getView(R.id.img_icon);

        // The category comes only from the file path, so a picture path loads the file itself as
        // the icon.
        if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
            ImageLoaderUtils.loadRadiusImage(mContext, item.getFilepath(), 3, img_icon);
        } else if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
            // A document without frame data falls back to the category's small placeholder.
            if (item.getFrame()!=null){
                String s = item.getFrame().getFilepath();
                // The frame path is a page template containing "%d"; page 0 is substituted, e.g.
                // "p/%d.png" becomes "p/0.png". A template without "%d" is used as it is.
                String[] split = s.split("%d", -1);
                String courseWareImg = split.length > 1 ? split[0]+0+split[1] : s;
                ImageLoaderUtils.loadRadiusImage(mContext, courseWareImg, 3, img_icon);

            }else {
                ImageLoaderUtils.loadRadiusDrawableImage(mContext, dateTypeBean.getSmallPlaceHolderImage(), 3, img_icon);
            }
        } else if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
            // An empty thumbnail path loads nothing, so a recycled row keeps whatever icon it
            // showed before.
            if (!TextUtils.isEmpty(item.getThumbpath())){
                ImageLoaderUtils.loadRadiusImage(mContext, item.getThumbpath(), 3, img_icon);
            }
        } else {
            ImageLoaderUtils.loadRadiusDrawableImage(mContext, dateTypeBean.getSmallPlaceHolderImage(), 3, img_icon);
        }

        // Without this registration, taps on the show button would not reach the child click
        // listener.
        helper.addOnClickListener(R.id.show_courseware);
    }

}
