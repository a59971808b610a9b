/*
 * Binds one template tile in one of three layouts: the default tile, a horizontal custom tile or a
 * vertical custom tile. The template-default value picks default versus custom, and for custom
 * tiles the style string picks the orientation. The background image, a "default" badge from
 * status and a selection overlay are then applied. Taps on the three containers and the two type
 * icons are reported as child clicks.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TemplateBean;
import com.jalrovik.utils.TextUtils;

public class TeacherTemplateAdpter extends BaseQuickAdapter<TemplateBean.ModelBean, BaseViewHolder> {

   public TeacherTemplateAdpter(int layoutResId) {
      super(layoutResId);
   }

   @Override
   protected void convert(BaseViewHolder helper, TemplateBean.ModelBean item) {

      //根据style判断显示模版内容（竖版和横版）
      ImageView image_vertical_template = helper.getView(R.id.image_vertical_template);
      ImageView image_horizontal_template = helper.getView(R.id.image_horizontal_template);
      RelativeLayout rela_vertical = helper.getView(R.id.rela_vertical);
      RelativeLayout rela_horizontal = helper.getView(R.id.rela_horizontal);
      TextView tv_bg = helper.getView(R.id.tv_bg);
      TemplateBean.ModelBean template = item;

      // Any value other than 1 is treated as a custom template. Style "1" shows the horizontal
      // layout and "2" the vertical one. Any other style changes neither container's visibility,
      // so a recycled view keeps its previous layout.
      if (1 != template.getTrmplate_default()) {
         helper.setVisible(R.id.rela_default, false);
         if ("1".equals(template.getStyle())) {
            rela_vertical.setVisibility(View.GONE);
            rela_horizontal.setVisibility(View.VISIBLE);
            // An empty background URL hides the image view instead of loading nothing into it.
            if (!TextUtils.isEmpty(template.getBgimg())) {
               image_horizontal_template.setVisibility(View.VISIBLE);
               ImageLoaderUtils.loadRadiusImage(mContext, template.getBgimg(), 3, image_horizontal_template);
            } else {
               image_horizontal_template.setVisibility(View.GONE);
            }
            // status == 1 shows the default badge for horizontal tiles; every other status hides
            // it.
            if (1 == template.getStatus()) {
               helper.setVisible(R.id.image_default_horizontal, true);
            } else {
               helper.setVisible(R.id.image_default_horizontal, false);
            }
         } else if ("2".equals(template.getStyle())) {
            rela_vertical.setVisibility(View.VISIBLE);
            rela_horizontal.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(template.getBgimg())) {
               image_vertical_template.setVisibility(View.VISIBLE);
               ImageLoaderUtils.loadRadiusImage(mContext, template.getBgimg(), 3, image_vertical_template);
            } else {
               image_vertical_template.setVisibility(View.GONE);
            }
            // The vertical tile uses the same rule: status 1 shows its own default badge.
            if (1 == template.getStatus()) {
               helper.setVisible(R.id.image_default_vertical, true);
            } else {
               helper.setVisible(R.id.image_default_vertical, false);
            }
         }
      } else {
         // The default tile hides both custom containers, so a recycled custom tile does not show
         // through.
         helper.setVisible(R.id.rela_default, true);
         helper.setVisible(R.id.rela_vertical, false);
         helper.setVisible(R.id.rela_horizontal, false);
      }

      // A selected item gets a 0.7-alpha overlay; an unselected one makes the overlay fully
      // transparent.
      if (template.isIsselect()) {
         tv_bg.setAlpha(0.7f);
      } else {
         tv_bg.setAlpha(0);
      }

      // All five ids are registered on every bind, whichever layout is visible.
      helper.addOnClickListener(R.id.rela_vertical);
      helper.addOnClickListener(R.id.rela_horizontal);
      helper.addOnClickListener(R.id.rela_default);
      helper.addOnClickListener(R.id.image_vertical_type);
      helper.addOnClickListener(R.id.image_horizontal_type);
   }
}
