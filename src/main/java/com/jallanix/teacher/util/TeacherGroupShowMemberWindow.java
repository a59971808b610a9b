/*
 * Builds a full-width popup listing a group's members in a four-column grid under the group's
 * name. The constructor inflates the layout, hands the member list to the adapter and configures
 * the window. The popup closes when tv_group_view is clicked or when a touch is released above the
 * member area.
 */
package com.jallanix.teacher.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;
import com.jallanix.teacher.mvp.ui.adapter.TeacherGroupShowMemberWindowAdpter;

import java.util.List;

/**
 * 小组列表弹出
 */
public class TeacherGroupShowMemberWindow extends PopupWindow {
  private final LayoutInflater inflater;
  private View view;
  private Context context;
  private RecyclerView recyclerView;
  private RelativeLayout rl_group;
  private TextView tv_group_view;
  private LinearLayout llUser;
  private TextView groupName;
  private final TeacherGroupShowMemberWindowAdpter adapter;

  @SuppressLint("ClickableViewAccessibility")
  public TeacherGroupShowMemberWindow(final Context context, List<TeacherGroupListMemberBean> groupLists, String name) {
    super(context);
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflating with a null parent means the root's own layout parameters are ignored; the width
    // and height set on the window below decide its size.
    view = inflater.inflate(R.layout.teacher_fragment_group_show_member_window, null);
    recyclerView = view.findViewById(R.id.recyclerView);
    rl_group = view.findViewById(R.id.rl_group);
    tv_group_view = view.findViewById(R.id.tv_group_view);
    llUser = view.findViewById(R.id.ndgroup_user_linear);
    groupName = view.findViewById(R.id.group_name);
    // A span of 4 puts four members per row, so eleven members fill three rows.
    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    adapter = new TeacherGroupShowMemberWindowAdpter(context, groupLists);
    recyclerView.setAdapter(adapter);
    groupName.setText(name);
    this.setContentView(view);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // The background is fully transparent (alpha 0), and setFocusable(true) makes the popup take
    // input focus while shown.
    this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    this.setFocusable(true);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Dismiss when the touch is released above the member list
        int height = view.findViewById(R.id.ndgroup_user_linear).getTop();
        int y = (int) event.getY();
        // The member area's top is read on every event and compared with the touch's y on the
        // content view; with a top of 300, a release at y 120 dismisses and one at y 400 keeps the
        // popup open.
        if (event.getAction() == MotionEvent.ACTION_UP) {

          if (y < height) {
            dismiss();
          }

        }
        // Returning true consumes every touch on the content view, including down and move events,
        // which never dismiss.
        return true;
      }
    });

    tv_group_view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

  }

}
