/*
 * Feeds a grouped RecyclerView. Each TeacherGroupDiscussListBean is a group with a header showing
 * its name, one child row per MemberBean showing avatar and name, and no footer. setCourseBoard
 * replaces the data and refreshes everything; the update and fold methods then send narrower
 * change notices for a group, header or child. The isshowDiscuss flag, set through updateHeader,
 * shows or hides the join label on every header at once, and taps on that label go to joinListener
 * with the group position.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;

import java.util.List;

public class TeacherRandomGroupListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Read on every header bind. updateHeader changes it and rebinds everything, so all headers
     * switch together.
     */
    private boolean isshowDiscuss=false;
    /**
     * Stays null until setCourseBoard is called; until then getGroupCount reports zero groups.
     */
    private List<TeacherGroupDiscussListBean> listData;
    private DrawBoardOneCourseAdaptListener drawBoardOneCourseAdaptListener;
    /**
     * Called from the join label's click handler without a null check, so it must be set before
     * headers show the label.
     */
    public JoinListener joinListener;
    Context context;
    public interface JoinListener{
        void join(int  groupPosition);
    }

    public TeacherRandomGroupListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public JoinListener getJoinListener() {
        return joinListener;
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    public void setCourseBoard(List<TeacherGroupDiscussListBean> listData){
        this.listData=listData;
        notifyDataChanged();
    }

    public  void setHeaderEditlister(DrawBoardOneCourseAdaptListener drawBoardOneCourseAdaptListener){
        this.drawBoardOneCourseAdaptListener=drawBoardOneCourseAdaptListener;

    }
    /**
     * Only sends the grouped adapter's removal or insertion notice for one group; no fold state is
     * kept here.
     */
    public void updateFolded(boolean fold, int position) {
        if (fold) {
            notifyChildrenRemoved(position);
        } else {
            notifyChildrenInserted(position);
        }
    }
    /**
     * Rebinds both the children and the header of one group, for example after its name or member
     * list changes.
     */
    public void updateGroup(int position) {
        notifyChildrenChanged(position);
        notifyHeaderChanged(position);

    }
    public void updateHeader(boolean isshowDiscuss){
        this.isshowDiscuss=isshowDiscuss;
        notifyDataChanged();

    }

    public void updateChild(int groupPostion,int  childPostion) {
        notifyChildChanged(groupPostion,childPostion);
    }
  public void updateData() {
      notifyDataChanged();
    }


    /**
     * Sends the same notices as updateFolded for the given group position.
     */
    public void updateFolder(boolean fold, int position) {
        if (fold) {
            notifyChildrenRemoved(position);
        } else {
            notifyChildrenInserted(position);
        }
    }

    @Override
    public int getGroupCount() {
        return listData!=null&&listData!=null?listData.size():0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Relies on listData being set, which holds whenever getGroupCount reported this group. A
        // group whose member list is null has zero children.
        TeacherGroupDiscussListBean teacherGroupDiscussListBean=listData.get(groupPosition);
         return teacherGroupDiscussListBean.getList()!=null?teacherGroupDiscussListBean.getList().size():0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return  false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.teacher_fragment_random_group_list_adapter_healder;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.teacher_fragment_random_group_list_adapter_item;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        TextView  textView=holder.get(R.id.tv_group_headler_tittle);
        TextView joinTextView = holder.get(R.id.tv_join_in);
        if (isshowDiscuss){
            joinTextView.setVisibility(View.VISIBLE);
        }else {
            joinTextView.setVisibility(View.GONE);
        }
        textView.setText(listData.get(groupPosition).getGroupName());
        setWidgetBackground(joinTextView,2,"#FFF9BA00","#FFF9BA00");
        // Each bind attaches a fresh listener that captures this bind's groupPosition and passes
        // it to joinListener.join.
        joinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinListener.join(groupPosition);
            }
        });
    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView img_studentIcon=holder.get(R.id.img_student_icon);
        TextView tv_name=holder.get(R.id.tv_name);
        List<MemberBean> memberBeanList=listData.get(groupPosition).getList();
        // A null or empty member list skips binding; getChildrenCount is zero in that case, so no
        // child should reach here.
        if (memberBeanList!=null&&memberBeanList.size()!=0){
            MemberBean memberBean=memberBeanList.get(childPosition);
            tv_name.setText(memberBean.getName());
            String  avatarUrl=NDUtils.getAvatarByUid(memberBean.getUid());
            // An empty avatar URL clears the image.
            if (!TextUtils.isEmpty(avatarUrl)){
                ImageLoaderUtils.loadRadiusNoCacheImage(context, avatarUrl, 3, img_studentIcon);
            } else {
                img_studentIcon.setImageDrawable(null);
            }

        }


    }

    /**
     * Builds a rounded background with border width 1; radus is passed straight to borderRadius.
     */
    private void setWidgetBackground(View view,int radus,String borderColor,String solidColor){
        view.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(radus)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());
    }
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }
    //课程编辑
    public interface DrawBoardOneCourseAdaptListener{
        void AddTextViewClick(int position);
    }
}
