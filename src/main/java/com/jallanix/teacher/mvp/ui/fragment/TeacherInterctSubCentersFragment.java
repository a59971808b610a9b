/*
 * Shows the members of the teacher's current local classroom in a vertical list and lets the
 * teacher toggle each one in or out of a selection. Dagger and ARouter fill the presenter and
 * accountService in setupFragmentComponent, which must run before initData reads the token.
 * initData takes the member list from TeacherManager, sets up the empty-state view and then builds
 * the adapter. Each tap on a row flips that member's selected flag and posts an add or remove
 * EventMessage carrying the member over EventBus. Other code can call reloadRecycleView after
 * changing member objects to redraw the rows.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherInterctsSubCentersAdpter;
import com.jallanix.teacher.util.TeacherManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherInterctSubCentersFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

  @BindView(R.id.recy_sub_centers)
  RecyclerView recy_sub_centers;
  @BindView(R.id.empty_layout)
  FEmptyViewUtils empty_layout;

  @Autowired(name = "/login/service/account")
  AccountService accountService;

  private String unit_id;
  private String token;
  /**
   * The click handler indexes this list by adapter position, so it must stay in step with the rows
   * on screen.
   */
  private List<MemberBean> classroomList;

  private TeacherInterctsSubCentersAdpter adpter;

  /**
   * Wraps the id in the fragment's arguments under the "course_id" key.
   */
  public static TeacherInterctSubCentersFragment getInstance(String unit_id) {
    Bundle bundle = new Bundle();
    bundle.putString("course_id", unit_id);
    TeacherInterctSubCentersFragment fragment = new TeacherInterctSubCentersFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerMainComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
    // Fills the @Autowired accountService through ARouter. initData dereferences it, so this
    // injection has to happen first.
    ARouter.getInstance().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.teacher_fragment_interct_sub_centers, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // getArguments() is dereferenced without a check, so the fragment must be created with
    // arguments, as getInstance does.
    unit_id = getArguments().getString("unit_id");
    token = accountService.getToken();
    TeacherManager instance = TeacherManager.getInstance();
    String localClassRoomId = instance.getLocalClassRoomId();
    classroomList = instance.getClassrommList(localClassRoomId);
    // Registers the placeholder callback and shows the placeholder first. initadapter then
    // dismisses it when members exist.
    femptyView();
    initadapter();
  }

  private void initadapter() {
    adpter = new TeacherInterctsSubCentersAdpter(R.layout.teacher_fragment_interct_sub_centers_adapter);
    recy_sub_centers.setAdapter(adpter);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recy_sub_centers.setLayoutManager(manager);
    // Clicks on child views inside a row arrive here, and only the ll_item row container is
    // handled.
    adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.ll_item:
            // Toggle example: if the member at position 2 is unselected, a tap marks it selected
            // and posts "teacher/msg_add_member" with that member. A second tap clears the flag
            // and posts "teacher/msg_remove_member". Listeners can keep their own selection in
            // step from these two tags alone.
            if (!classroomList.get(position).isInterctSelected()) {
              classroomList.get(position).setInterctSelected(true);
              EventMessage eventMessage = new EventMessage<>("teacher/msg_add_member", classroomList.get(position));
              EventBusManager.getInstance().post(eventMessage);
            } else {
              classroomList.get(position).setInterctSelected(false);
              EventMessage eventMessage = new EventMessage<>("teacher/msg_remove_member", classroomList.get(position));
              EventBusManager.getInstance().post(eventMessage);
            }
            break;
        }
      }
    });
    // With zero members the placeholder stays up and the adapter gets no data. Otherwise the
    // placeholder is dismissed and the list is handed to the adapter.
    if (classroomList.size() == 0) {
      empty_layout.showOtherView(R.layout.layout_empty);
    } else {
      empty_layout.dismissEmptyView();
      adpter.setNewData(classroomList);
    }
  }

  /**
   * Redraws every row without replacing the data, for example after member flags change elsewhere.
   * It returns quietly when called before initData has built the adapter.
   */
  public void reloadRecycleView() {
    if (adpter == null) {
      return;
    }
    adpter.notifyDataSetChanged();
  }

  private void femptyView() {
    // The callback fills the placeholder's image and text when the empty layout inflates it, so it
    // is set before showOtherView is called below.
    empty_layout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
      @Override
      public void getEmptyView(ViewGroup rootView, int emptyViewId) {
        ImageView imageView = rootView.findViewById(R.id.imagEmptyImage);
        TextView tvEmptyText = rootView.findViewById(R.id.tvEmptyText);
        imageView.setImageResource(R.drawable.img_empty_weishangchuan);
        tvEmptyText.setText(getString(R.string.teacher_no_sub_centers));
      }
    });
    empty_layout.showOtherView(R.layout.layout_empty);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void showMessage(@NonNull String message) {
    ArmsUtils.snackbarText(message);
  }

  @Override
  @OnClick({})
  public void onClick(View v) {
    switch (v.getId()) {
      default:

        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(EventMessage eventMessage) {
    eventMessage.getTag();
  }

  @Override
  public boolean onBackClick() {
    CommonFragmentPageController.back();
    return true;
  }
}
