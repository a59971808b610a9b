/*
 * Binds each course file row of the card-style list. ResourceTypeUtils.DateType classifies the
 * file path once per row, and that result drives both the suffix label and which preview image is
 * loaded. The row also shows the title, the size, the current user's like state and the like
 * count. Edit and delete are shown only when the identity passed at construction is "1". Taps on
 * the like icon, edit and delete are registered on the holder for the adapter's owner to handle.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ConvertUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;

public class CourseDetailFileListAdapter extends BaseQuickAdapter<CourseDetailFileBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared with "1" on every bind, so null or any other
     * value hides edit and delete.
     */
    private  String identity;
    public CourseDetailFileListAdapter(int layoutResId, String identity) {
        super(layoutResId);

        this.identity=identity;


    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailFileBean.ListBean item) {
        // Computed once because both the suffix text and the preview branch below depend on it.
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(item.getFilepath());
        LinearLayout ll_file_item = holder.getView(R.id.ll_file_item);

        // A new rounded background is built for every bound row, and only its normal state is set.
        CommonBackground fileItemBg=new CommonBackground
                .Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(4).build())
                .build();
        ll_file_item.setBackground(fileItemBg);

        TextView tv_title=holder.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        TextView tv_suffix=holder.getView(R.id.tv_suffix);
        // The suffix is upper-cased and followed by a separator character that divides it from the
        // size shown next.
        tv_suffix.setText(dateTypeBean.getSuffix().toUpperCase()+" \u3163 ");

        TextView tv_file_size=holder.getView(R.id.tv_file_size);
        if(item.getFilesize()!=null){
            // filesize is read as a whole number of kilobytes and multiplied by 1024 before
            // formatting, so "2048" is passed as 2097152 bytes. A value that is not a decimal
            // integer makes Long.parseLong throw.
            tv_file_size.setText(ConvertUtils.byte2FitMemorySize(Long.parseLong(item.getFilesize())*1024)+" \u3163 ");
        }



        ImageView img_icon=holder.getView(R.id.img_icon);
        //视频展示缩略图
        //文档展示第一页
        //图片展示原图
        if(dateTypeBean.getUseType()== ResourceTypeUtils.ResourceUsedType.PICTURE){
            ImageLoaderUtils.loadRadiusImage(mContext,item.getFilepath(),3,img_icon);
        }else if(dateTypeBean.getUseType()== ResourceTypeUtils.ResourceUsedType.DOCUMENT){
            if(item.getFrame()!=null){

                // The frame path is a pattern containing "%d", and the first page is built by
                // substituting 0, so "a/p%d.jpg" becomes "a/p0.jpg". A path without "%d" is used
                // as it is.
                String[] spilt = item.getFrame().getFilepath().split("%d", -1);
                String realPath=spilt.length > 1 ? spilt[0]+"0"+spilt[1] : item.getFrame().getFilepath();
                ImageLoaderUtils.loadRadiusImage(mContext,realPath,3,img_icon);
            }else{
                ImageLoaderUtils.loadRadiusDrawableImage(mContext,dateTypeBean.getBigPlaceholderImage(),3,img_icon);
            }
        }else if(dateTypeBean.getUseType()== ResourceTypeUtils.ResourceUsedType.VIDEO){
            if(!TextUtils.isEmpty(item.getThumbpath())){
                ImageLoaderUtils.loadRadiusImage(mContext,item.getThumbpath(),3,img_icon);
            }else{
                ImageLoaderUtils.loadRadiusDrawableImage(mContext,dateTypeBean.getBigPlaceholderImage(),3,img_icon);
            }

        }else{
            ImageLoaderUtils.loadRadiusDrawableImage(mContext,dateTypeBean.getBigPlaceholderImage(),3,img_icon);
        }

        ImageView img_like_icon=holder.getView(R.id.img_like_icon);
        // When mygrade is set but is not "up", the normal like icon is shown.
        if(item.getMygrade()!=null){
            //mygrade 是当前用户的点赞状态
            if("up".equals(item.getMygrade())){
                img_like_icon.setImageResource(R.drawable.file_icon_like_hover);
            }else{
                img_like_icon.setImageResource(R.drawable.file_icon_like_normal);
            }
        }else{
            img_like_icon.setImageResource(R.drawable.file_icon_like_normal);
        }
        TextView tv_edit=holder.getView(R.id.tv_edit);
        TextView tv_delete=holder.getView(R.id.tv_delete);
        // The child clicks are registered whatever the identity is, because a hidden edit or
        // delete view cannot be tapped anyway.
        holder.addOnClickListener(R.id.img_like_icon);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_delete);
        // INVISIBLE rather than GONE keeps the space of both actions, so the row layout does not
        // shift between teachers and other identities.
        if(TextUtils.equals("1",identity)){
            //身份为老师 需要显示 编辑 和删除按钮
            tv_edit.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
        }else{
            //不显示
            tv_edit.setVisibility(View.INVISIBLE);
            tv_delete.setVisibility(View.INVISIBLE);
        }

        TextView tv_like_size=holder.getView(R.id.tv_like_size);

        //设置点赞数目如果为0 设为不可见 其他情况可见
        if(item.getGrade()!=null){

            // Only the up count is read. For example, up = 3 shows "3", while 0 removes the label
            // from the layout.
            int likeNum=item.getGrade().getUp();
            if(likeNum==0){
                tv_like_size.setVisibility(View.GONE);
            }else{
                tv_like_size.setVisibility(View.VISIBLE);
                tv_like_size.setText(likeNum+"");
            }

        }






    }


}
