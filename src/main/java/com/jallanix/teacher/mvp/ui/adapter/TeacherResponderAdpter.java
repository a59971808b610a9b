/*
 * Binds one responder entry per row: a circular avatar loaded without caching, the nickname, an
 * optional teacher label, which client the user answered from, and the creation time.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderFindUserBean;

public class TeacherResponderAdpter extends BaseQuickAdapter<TeacherResponderFindUserBean.ListBean, BaseViewHolder> {

   public TeacherResponderAdpter(int layoutResId) {
      super(layoutResId);
   }

   @Override
   protected void convert(BaseViewHolder helper, TeacherResponderFindUserBean.ListBean item) {
      LinearLayout relayout_bg = helper.getView(R.id.respon_recy_linear);
      ImageView respon_recy_image = helper.getView(R.id.respon_recy_image);
      TextView respon_recy_name = helper.getView(R.id.respon_recy_name);
      TextView respon_recy_id = helper.getView(R.id.respon_recy_id);
      TextView respon_recy_use = helper.getView(R.id.respon_recy_use);
      TextView respon_recy_time = helper.getView(R.id.respon_recy_time);
      // The avatar URL is first passed through the 50x50 resize helper, then loaded as a circle
      // with no caching.
      ImageLoaderUtils.loadCircleNoCacheImage(respon_recy_image.getContext(), NDUtils.imageUrl50x50(item.getAvatar()), respon_recy_image);
      respon_recy_name.setText(item.getNickname());
      // Only is_teacher == 1 writes a label; any other value shows no label. The text is
      // cleared first, since views are recycled.
      respon_recy_id.setText("");
      if (item.getIs_teacher() != 0) {
         if (item.getIs_teacher() == 1) {
            respon_recy_id.setText(mContext.getString(R.string.teacher_teachers));
         }
      }
      // Only client == 1 gets the app-online text; every other value, including 0, gets the
      // applet-online text.
      if (item.getClient() == 1) {
         respon_recy_use.setText(mContext.getString(R.string.teacher_app_onlines));
      } else {
         respon_recy_use.setText(mContext.getString(R.string.teacher_applet_online));
      }
      respon_recy_time.setText(item.getCreated_at());
   }
}
