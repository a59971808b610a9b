/*
 * Binds scene resource rows inside a swipe menu layout that holds edit and delete buttons. Each
 * row's icon and title come from classifying the nested item bean's name with
 * ResourceTypeUtils.DateType. Whether the item has an ID picks one of two alternative layouts. Row
 * regions, the push area and both swipe buttons are registered as clickable children, so the
 * hosting screen handles them.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.SwipeMenuLayout;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceBean;

public class TeacherResourceSenceAdpter extends BaseQuickAdapter<TeacherRescourceSenceBean, BaseViewHolder> {
    public TeacherResourceSenceAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRescourceSenceBean item) {
        LinearLayout first_linear=helper.getView(R.id.courseware_first_linear);//第一种样式
        LinearLayout item_linear=helper.getView(R.id.courseware_item_linear);
        LinearLayout spilt_linear=helper.getView(R.id.courseware_spilt_linear);
        LinearLayout all_linear=helper.getView(R.id.courseware_all_linear);
        LinearLayout second_linear=helper.getView(R.id.courseware_second_linear);
        //x标题
        TextView title_text=helper.getView(R.id.courseware_title);
        //x标题前面的图标
        ImageView courseware_image=helper.getView(R.id.courseware_image);
        //x编辑旁边的图标
        ImageView spilt_image=helper.getView(R.id.courseware_spilt_image);
        //跟布局的图标
        ImageView all_image=helper.getView(R.id.courseware_all_image);
        //x推送图标
        ImageView push_image=helper.getView(R.id.courseware_push_image);
        SwipeMenuLayout swipemenulayout=helper.getView(R.id.swipe);
        Button btn_delete=helper.getView(R.id.btn_delete);
        Button btn_editor=helper.getView(R.id.btn_editor);
        LinearLayout push_linear=helper.getView(R.id.push_linear);

        //x获取数据
        DateTypeBean ND_SenceBeanTytpe = ResourceTypeUtils.DateType(item.getNdSence_itemBean()!=null?item.getNdSence_itemBean().getName():"empty.jpg");
        //x图标
        courseware_image.setImageResource(ND_SenceBeanTytpe.getSmallPlaceHolderImage());

        // The icon above comes from the nested bean's name, or from "empty.jpg" when that bean is
        // null. Separately, an item with an ID shows the first layout and one without an ID shows
        // the second.
        if (item.getID()!=null){
            first_linear.setVisibility(View.VISIBLE);
            second_linear.setVisibility(View.GONE);
        }else {
            first_linear.setVisibility(View.GONE);
            second_linear.setVisibility(View.VISIBLE);
        }
        //x条目对应点击
        helper.addOnClickListener(R.id.courseware_item_linear);
        helper.addOnClickListener(R.id.courseware_spilt_linear);
        helper.addOnClickListener(R.id.courseware_all_linear);
        // The edit and delete buttons sit in the swipe menu, and their clicks are reported like
        // those of the other child regions.
        helper.addOnClickListener(R.id.btn_editor);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.push_linear);

        //x标题
        if (item.getNdSence_itemBean()==null){
            // With no nested bean the title stays blank instead of showing the fallback type's
            // title. Otherwise the row shows the classified type's title, not a name stored on the
            // item.
            title_text.setText("");
        }else {
            title_text.setText(ND_SenceBeanTytpe.getTitle());
        }
    }
}
