/*
 * Builds a course member list that mixes three row kinds: teacher rows, one count row for the
 * students, and student rows. The parsed identity string of each row chooses its binder. Setters
 * hold shared state that every bind reads: whether the viewer has joined, whether the viewer is a
 * teacher, the viewer's uid and the student total. Together these decide whether a row's swipe
 * menu opens and what the count row shows. The set, delete and detail taps in each row close the
 * swipe menu first, then call the single SetOnClickListener supplied by the host.
 */
package com.jallanix.ss.mvp.course.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.config.CommonImageConfigImpl;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseMultiItemQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SwipeMenuLayout;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseUserListBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class CourseMemberAdapter extends BaseMultiItemQuickAdapter<CourseUserListBean.ListBean, BaseViewHolder> {
    /**
     * These constants are the numeric identity values that convert switches on. Each one is also
     * registered with its own layout in the constructor.
     */
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_COUNT = 0;
    public static final int TYPE_STUDENT = 2;
    /**
     * The setters for this flag and the next three fields trigger no refresh, so a new value only
     * shows on rows bound after it is set.
     */
    private boolean isTeacher = false;
    private boolean isJoin = false;
    private String myUid = "";
    /**
     * This total appears in parentheses on the count row; the adapter does not derive it from the
     * data list.
     */
    private int StudentSize = 0;

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    /**
     * The click handlers call this listener without a null check, so it must be set before any
     * set, delete or detail area can be tapped.
     */
    private SetOnClickListener mSetOnClickListener;

    public SetOnClickListener getmSetOnClickListener() {
        return mSetOnClickListener;
    }

    public void setmSetOnClickListener(SetOnClickListener mSetOnClickListener) {
        this.mSetOnClickListener = mSetOnClickListener;
    }

    public void setStudentSize(int studentSize) {
        // The second assignment overwrites the first, so the stored value is exactly the argument.
        StudentSize = 0;
        StudentSize = studentSize;
    }

    public void setMyUid(String myUid) {
        this.myUid = myUid;
    }

    public void setTeacher(boolean teacher) {
        isTeacher = teacher;
    }

    /**
     * Each item type is mapped to its own layout here, so the teacher, count and student binders
     * each find the view ids they look up.
     */
    public CourseMemberAdapter(List<CourseUserListBean.ListBean> data) {
        super(data);
        addItemType(TYPE_TEACHER, R.layout.course_member_adapter_teacher_item);
        addItemType(TYPE_COUNT, R.layout.course_member_adapter_member_count_item);
        addItemType(TYPE_STUDENT, R.layout.course_member_adapter_student_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseUserListBean.ListBean item) {
        // Every bind resets the item's add type to 0 before dispatch.
        item.setAddType(0);
        // The identity string must parse as an integer, or parseInt throws; a parsed value other
        // than 0, 1 or 2 matches no case, and the row is left unbound.
        switch (Integer.parseInt(item.getIdentity())) {
            case TYPE_TEACHER:
                teacherList(holder, item);
                break;
            case TYPE_COUNT:
                accountList(holder,item);
                break;
            case TYPE_STUDENT:
                studentList(holder, item);
        }
    }

    //老师列表
    private void teacherList(BaseViewHolder holder, CourseUserListBean.ListBean item) {
        SwipeMenuLayout swipe = holder.getView(R.id.swipe);
        ImageView imgTeacherIcon = holder.getView(R.id.img_teacher_icon);
        TextView tvTeacherName = holder.getView(R.id.tv_teacher_name);
        TextView tvAvatarIcon = holder.getView(R.id.tv_avatar_icon);
        LinearLayout llSet = holder.getView(R.id.ll_set);
        LinearLayout llDelete = holder.getView(R.id.ll_delete);
        RelativeLayout rlRightView = holder.getView(R.id.rl_right_view);
        TextView tvSex=holder.getView(R.id.tv_sex);
        int sex=item.getSex();
        tvSex.setVisibility(View.VISIBLE);
        // Sex 0 hides the badge, 1 shows the male icon and 2 the female icon; any other value
        // leaves the badge visible with its previous background.
        if (sex==0){
            tvSex.setVisibility(View.GONE);
        }else if (sex==1){
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.drawable.icon_male);
        }else if (sex==2){
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.drawable.icon_female);
        }
        // The avatar badge gets a rounded fill whose stroke and fill share one yellow.
        setViewBackground(tvAvatarIcon, "#FFE434", "#FFE434");
        //头像加载
        if (!TextUtils.isEmpty(item.getAvatar())) {
            String imageUrl = item.getAvatar();
            Context context = imgTeacherIcon.getContext();
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, CommonImageConfigImpl.builder().imageView(imgTeacherIcon).url(imageUrl).imageRadius(QMUIDisplayHelper.dp2px(context, 3)).isFitCenter(true).build());
        }
        String mNickName = item.getNickname();
        tvTeacherName.setText(!TextUtils.isEmpty(mNickName) ? mNickName : "");
        if (!isJoin) {
            swipe.setSwipeEnable(false);
        } else {
            if (isTeacher) {
                if (!TextUtils.isEmpty(myUid) && TextUtils.equals(myUid, item.getUid())) {
                    //老师自己的uid
                    swipe.setSwipeEnable(true);
                } else {
                    swipe.setSwipeEnable(true);
                }
            } else {
                swipe.setSwipeEnable(false);
            }
        }

        holder.addOnClickListener(R.id.ll_delete);
        holder.addOnClickListener(R.id.rl_right_view);
        // Each handler closes the open swipe menu before forwarding, so the menu is already shut
        // when the host reacts.
        llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe.quickClose();
                mSetOnClickListener.set(item);
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe.quickClose();
                mSetOnClickListener.delete(item);
            }
        });
        rlRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                swipe.quickClose();
                mSetOnClickListener.clickItem(item);
            }
        });
    }

    //全部学生/观察员
    private void accountList(BaseViewHolder holder, CourseUserListBean.ListBean item) {
        TextView allStudents = holder.getView(R.id.tv_account);
        // The label is the string resource followed by the total in parentheses; a total of 12
        // gives the label plus "(12)".
        allStudents.setText(mContext.getString(R.string.course_all_students)+"("+StudentSize+")");
    }

    //学生列表
    private void studentList(BaseViewHolder holder, CourseUserListBean.ListBean item) {
        SwipeMenuLayout swipe = holder.getView(R.id.swipe);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView iconSex = holder.getView(R.id.icon_sex);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        LinearLayout llSet = holder.getView(R.id.ll_set);
        LinearLayout llDelete = holder.getView(R.id.ll_delete);
        RelativeLayout rlRightView = holder.getView(R.id.rl_right_view);
        // For student rows a joined teacher can swipe; in the non-teacher branch the last call
        // disables the swipe, so it ends disabled even when the uid matches.
        if (!isJoin) {
            swipe.setSwipeEnable(false);
        } else {
            if (isTeacher) {
                swipe.setSwipeEnable(true);
            } else {
                if (!TextUtils.isEmpty(myUid) && TextUtils.equals(myUid, item.getUid())) {
                    //自己的uid
                    swipe.setSwipeEnable(true);
                }
                swipe.setSwipeEnable(false);
            }
        }

        int sex=item.getSex();
        iconSex.setVisibility(View.VISIBLE);
        if (sex==0){
            iconSex.setVisibility(View.GONE);
        }else if (sex==1){
            iconSex.setVisibility(View.VISIBLE);
            iconSex.setBackgroundResource(R.drawable.icon_male);
        }else if (sex==2){
            iconSex.setVisibility(View.VISIBLE);
            iconSex.setBackgroundResource(R.drawable.icon_female);
        }
        //头像加载
        if (!TextUtils.isEmpty(item.getAvatar())) {
            String imageUrl = item.getAvatar();
            Context context = ivAvatar.getContext();
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, CommonImageConfigImpl.builder().imageView(ivAvatar).url(imageUrl).imageRadius(QMUIDisplayHelper.dp2px(context, 3)).isFitCenter(true).build());
        }
        String mNickName = item.getNickname();
        tvUserName.setText(!TextUtils.isEmpty(mNickName) ? mNickName : "");
        llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipe.quickClose();
                mSetOnClickListener.set(item);
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除当前学员
                swipe.quickClose();
                mSetOnClickListener.delete(item);
            }
        });
        rlRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                swipe.quickClose();
                mSetOnClickListener.clickItem(item);
            }
        });
    }

    /**
     * These callbacks are what the host implements for the three tap areas, and each one receives
     * the bound row's item.
     */
    public interface SetOnClickListener {
        void set(CourseUserListBean.ListBean item);

        void delete(CourseUserListBean.ListBean item);

        void clickItem(CourseUserListBean.ListBean item);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, so an item's id changes whenever rows are
        // inserted or removed above it.
        return position;
    }

    /**
     * This builds a rounded-corner drawable with radius 2 and border width 1 from hex color
     * strings, and uses it to replace the view's background.
     */
    private void setViewBackground(View view, String strokeColor, String bgColor) {
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor(strokeColor)
                        .borderWidth(1)
                        .solid(bgColor)
                        .build())
                .build());
    }
}
