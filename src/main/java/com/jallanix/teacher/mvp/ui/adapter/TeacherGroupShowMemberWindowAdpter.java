/*
 * Plain RecyclerView adapter for a group member popup, showing each member's name and a rounded
 * avatar. It keeps the list reference the caller passes in. When the caller changes that list, it
 * then calls updata to redraw. MyViewHolder caches the two views once per inflated row.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;

import java.util.List;

public class TeacherGroupShowMemberWindowAdpter extends RecyclerView.Adapter<TeacherGroupShowMemberWindowAdpter.MyViewHolder> {


    private static final String TAG = "TeacherGroupShowMemberWindowAdpter";
    /**
     * Context used for inflating rows and loading avatars.
     */
    private Context context;
    /**
     * Caller's list, held by reference; null is allowed and shows no rows.
     */
    private List<TeacherGroupListMemberBean> listMemberBeans;


    public TeacherGroupShowMemberWindowAdpter(Context context, List<TeacherGroupListMemberBean> listMemberBeans) {
        this.context = context;
        this.listMemberBeans = listMemberBeans;
    }

    /**
     * Redraws every row from the current contents of the shared list.
     */
    public void updata() {
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_fragment_group_show_member_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(TeacherGroupShowMemberWindowAdpter.MyViewHolder holder, final int position) {

        holder.nd_gp_pop_name.setText(listMemberBeans.get(position).getName());
        // The avatar address is derived from the member uid and loaded uncached with radius 3;
        // loading is skipped when the address is empty.
        String avatar = NDUtils.getAvatarByUid(listMemberBeans.get(position).getUid());
        if (!TextUtils.isEmpty(avatar))
            ImageLoaderUtils.loadRadiusNoCacheImage(context, avatar, 3, holder.nd_gp_pop_image);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listMemberBeans == null ? 0 : listMemberBeans.size();
    }



    /**
     * Static holder that finds the avatar and name views once, so binding does not repeat
     * findViewById.
     */
    public  static  class  MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView nd_gp_pop_image;
        public TextView nd_gp_pop_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            nd_gp_pop_image = (ImageView) itemView.findViewById(R.id.nd_gp_pop_image);
            nd_gp_pop_name = (TextView) itemView.findViewById(R.id.nd_gp_pop_name);
        }
    }

    /**
     * Callback taking the tapped view, its position and the row's holder.
     */
    public interface onItemClickListener {
        /**
         * 点击事件
         *
         * @param v        点击的视图
         * @param position 点击的位置
         * @param holder   整个条目
         */
        void onClick(View v, int position, MyViewHolder holder);

    }
}
