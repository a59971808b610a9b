/*
 * Binds each course member row: the avatar, a badge for members whose identity is "1", a sex icon,
 * the nickname and a rename control. Two constructor values decide whether the rename control
 * shows. A teacher sees it on every row, while anyone else sees it only on the row whose uid
 * equals memberUid. Taps on the rename control and on the whole row are registered for the
 * adapter's owner to handle.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseUserListBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CourseDetailMemberAdapter extends BaseQuickAdapter<CourseUserListBean.ListBean, BaseViewHolder> {

    /**
     * Set once in the constructor. When true, the rename control shows on all rows.
     */
    private  boolean isTeacher=false;
    /**
     * One background instance is built with the adapter and set on the badge of every row. The two
     * drawables passed for the enabled states are built the same way, so the badge looks the same
     * in either state.
     */
    CommonBackground background = new CommonBackground
            .Builder()
            .stateEnable(new CommonBackground.DrawableBuilder(mContext).borderRadius(2).solid("#26F86E21").build(),new CommonBackground.DrawableBuilder(mContext).borderRadius(2).solid("#26F86E21").build())
            .build();

    /**
     * Compared with each item's uid when the viewer is not a teacher. A null value matches only an
     * item whose uid is also null.
     */
    private String memberUid;
    public CourseDetailMemberAdapter(int layoutResId,boolean isTeacher,String  memberUid) {
        super(layoutResId);

            this.isTeacher=isTeacher;
            this.memberUid=memberUid;

    }

    @Override
    protected void convert(BaseViewHolder holder, CourseUserListBean.ListBean item) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        TextView tv_avatar_icon=holder.getView(R.id.tv_avatar_icon);
        TextView icon_sex=holder.getView(R.id.icon_sex);
        ImageView tv_editname=holder.getView(R.id.tv_editname);

        //判断当前登录用户的身份  1. 老师可以编辑   2 学生只能编辑自己
        if(isTeacher){
            tv_editname.setVisibility(View.VISIBLE);
        }else{
            if(TextUtils.equals(item.getUid(),memberUid)){
                tv_editname.setVisibility(View.VISIBLE);
            }else{
                tv_editname.setVisibility(View.GONE);
            }

        }




        tv_avatar_icon.setBackground(background);
        TextView tv_user_name=holder.getView(R.id.tv_user_name);

        if(TextUtils.equals(item.getIdentity(),"1")){
            tv_avatar_icon.setVisibility(View.VISIBLE);
        }else{
            tv_avatar_icon.setVisibility(View.GONE);
        }
        //性别
        int sex = item.getSex();
        // Made visible first so that sexes 1 and 2 show the icon. Only 0 hides it. Any other value
        // keeps the icon visible without setting a new background.
        icon_sex.setVisibility(View.VISIBLE);
        if (sex == 0) {
            //未知
            icon_sex.setVisibility(View.GONE);
        } else if (sex == 1) {
            //男
            icon_sex.setVisibility(View.VISIBLE);
            icon_sex.setBackgroundResource(R.drawable.icon_male);
        } else if (sex == 2) {
            //女
            icon_sex.setVisibility(View.VISIBLE);
            icon_sex.setBackgroundResource(R.drawable.icon_female);
        }

        String avatar=item.getAvatar();

        // With an empty avatar no image is loaded, so the view is cleared instead.
        if(!TextUtils.isEmpty(avatar)){
            Context context = iv_avatar.getContext();
            // The avatar goes through the app component's image loader, with a 3 dp corner radius
            // converted to pixels for this context.
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                    .loadImage(context,
                            CommonImageConfigImpl.builder().imageView(iv_avatar).url(avatar)
                                    .imageRadius(QMUIDisplayHelper.dp2px(context, 3)).isFitCenter(true).build());
        }else{
            iv_avatar.setImageDrawable(null);
        }


        String nickname=item.getNickname();
        tv_user_name.setText(TextUtils.isEmpty(nickname) ? "" : nickname);


        holder.addOnClickListener(R.id.tv_editname);
        holder.addOnClickListener(R.id.fragment_course_members_item_root);



    }
}
