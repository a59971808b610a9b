/*
 * Binds each course file row of the compact list form of the same file data. Unlike the card form,
 * the file kind appears only as a small type icon, and the suffix and size have no separator
 * appended. A divider line is shown or hidden together with edit and delete. The like state, the
 * like count and the three child clicks follow the same rules as the card form.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ConvertUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;

import timber.log.Timber;

public class CourseDetailFileListModeAdapter extends BaseQuickAdapter<CourseDetailFileBean.ListBean, BaseViewHolder> {

    private String identity;
    public CourseDetailFileListModeAdapter(int layoutResId,String identity) {
        super(layoutResId);
        this.identity=identity;

    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailFileBean.ListBean item) {
        Timber.i(item.getFilepath());
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(item.getFilepath());

        ImageView tv_type=holder.getView(R.id.iv_file_type);
        // Set as the background resource, so the small icon for the file kind fills the view's
        // background rather than its image.
        tv_type.setBackgroundResource(dateTypeBean.getSmallPlaceHolderImage());

        TextView tv_title=holder.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        TextView tv_suffix=holder.getView(R.id.tv_suffix);
        tv_suffix.setText(dateTypeBean.getSuffix().toUpperCase());

        TextView tv_file_size=holder.getView(R.id.tv_file_size);
        if(item.getFilesize()!=null){
            // As in the card list, filesize counts kilobytes, so "1" becomes 1024 bytes before
            // formatting.
            tv_file_size.setText(ConvertUtils.byte2FitMemorySize(Long.parseLong(item.getFilesize())*1024));
        }



        ImageView img_like_icon=holder.getView(R.id.img_like_icon);
        // Only "up" sets the liked icon. Any other value, or null, shows the normal icon.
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
        holder.addOnClickListener(R.id.img_like_icon);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.tv_delete);

        TextView tv_line=holder.getView(R.id.tv_line);


        // The divider follows the edit and delete actions, so it never separates two hidden
        // actions. INVISIBLE keeps all three slots in the layout.
        if(TextUtils.equals("1",identity)){
            //身份为老师 需要显示 编辑 和删除按钮 和 分隔线
            tv_edit.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        }else{
            //不显示
            tv_edit.setVisibility(View.INVISIBLE);
            tv_delete.setVisibility(View.INVISIBLE);
            tv_line.setVisibility(View.INVISIBLE);
        }

        TextView tv_like_size=holder.getView(R.id.tv_like_size);

        //设置点赞数目如果为0 设为不可见 其他情况可见
        if(item.getGrade()!=null){

            // Example: up = 12 makes the label visible with the text "12".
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
