/*
 * A teacher screen lists the groups under one group id and lets the teacher start, stop and
 * restart a discussion across them. initData asks the presenter for the group list, and each group
 * in a non-empty answer triggers a member request. Each member answer triggers a uid request, and
 * those answers fill canvasmap and uidmap and attach the members to the group beans. listSize and
 * getListSize gate the discussion button until every member request has answered. Each click moves
 * isstarts along, builds msg from the groups and both maps, sends it over the websocket, and posts
 * an add or update event for the timeline entry keyed by uuid.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherGetRandomGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupMemberUidBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherGroupListAdpter;
import com.jallanix.teacher.util.TeacherGroupShowMemberWindow;
import com.jallanix.teacher.util.TeacherUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

/**
 * start() opens this fragment by the same path, so the two strings must stay equal.
 */
@Route(path = "/teacher/fragment/action_teacher_get_group_list")
public class TeacherGetGroupListFragment extends BaseFragment<MainPresenter>
		implements  MainContract.View,
		FragmentUtils.OnBackClickListener,
		View.OnClickListener {
	private static final String COLOR_F9BA00 = "#F9BA00";
	private static final String COLOR_FFFFFF = "#FFFFFF";
	@BindView(R2.id.topbar)
	QMUITopBarLayout topBarLayout;
	@BindView(R2.id.qmuiwindows_layout)
	QMUIWindowInsetLayout qmuiwindows_layout;
	@BindView(R2.id.pullRefreshLayout)
	SwipeRefreshLayout pullRefreshLayout;
	@BindView(R2.id.empty_layout)
	FEmptyViewUtils empty_layout;
	@BindView(R2.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R2.id.tv_group_discuss)
	TextView tv_group_discuss;
	/**
	 * ARouter.inject in setupFragmentComponent fills this field, and initData calls getToken on
	 * it, so injection must happen first.
	 */
	@Autowired(name = "/login/service/account")
	AccountService accountService;
	private String token;
	private String group_id;
	private TeacherGroupShowMemberWindow showMemberWindow;
	private String name;
	/**
	 * Holds 0 before the first start, 1 while a discussion runs and 2 after a stop; onClick moves
	 * 0 to 1, 1 to 2 and 2 back to 1.
	 */
	private int isstarts = 0;
	private TeacherGroupListAdpter mAdapter;
	/**
	 * onGetGroupListSuccess replaces this field with the list it receives, and both the uid
	 * callback and sendmessage walk it.
	 */
	List<TeacherGetRandomGroupsListBean> TeacherGetGroupListBean = new ArrayList<>();
	/**
	 * Keyed by group id; sendmessage matches these members to uidmap entries by member id
	 * through tpuid_1.
	 */
	private Map<String, List<TeacherGroupListMemberBean>> canvasmap = new HashMap<>();
	/**
	 * An entry is stored only when a group's uid answer has a non-empty list, so sendmessage must
	 * handle a missing key.
	 */
	private Map<String, List<TeacherGroupMemberUidBean.ListBean>> uidmap = new HashMap<>();
	/**
	 * Holds one inner list per group, built by sendmessage and cleared after each send so messages
	 * do not pile up.
	 */
	private List<List<String>> msg = new ArrayList<>();
	/**
	 * listSize is the group count from the last non-empty answer; getListSize counts member
	 * answers, successes and failures alike, and their equality sets ispush.
	 */
	private int listSize = 0;
	private int getListSize =0;
	/**
	 * onClick ignores every click while this is false.
	 */
	private boolean ispush = false;
	/**
	 * The timeline entry id comes from the "axis_uuid" argument, or updateTimeLine creates it on
	 * first use.
	 */
	private String uuid;

	/**
	 * A null name opens nothing, while a null group_id or uuid is passed on; the bundle keys must
	 * match those read in initData.
	 */
	public static void start(String group_id,String name,String uuid) {
		if (name==null){
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("group_id", group_id);
		bundle.putSerializable("name", name);
		bundle.putSerializable("axis_uuid", uuid);
		CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_get_group_list", bundle);
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// Dagger supplies the presenter, then ARouter fills accountService; both are needed before
		// initData runs.
		DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
		ARouter.getInstance().inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.teacher_fragment_group_list, container, false);
	}

	@Override
	public void setData(@Nullable Object data) {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Expects the arguments bundle built as in start(), with these three keys.
		group_id = getArguments().getString("group_id");
		name = getArguments().getString("name");
		uuid = getArguments().getString("axis_uuid");
		Timber.i("unitInfoBean----"+name+group_id);
		token = accountService.getToken();
		// The button starts disabled in its pale style until every member answer has arrived.
		setWidgetBackground(tv_group_discuss, "#FFE393", "#FFE393", false);
		initTopBar();
		femptyView();
		initAdapter();
		initPullRefreshAndLoadMore();
		// The request goes last because its callbacks use the adapter, the empty view and the
		// refresh layout set up just before.
		initFaceDate();
	}

	private void initFaceDate() {
		mPresenter.getGroupList(group_id,token);

	}
	// 改变背景颜色
	private void setWidgetBackground(View view, String colorBorder, String colorSolid, boolean enable) {
		// Builds a drawable with radius 3 and border width 1 from the given colours; enable
		// decides whether the view takes clicks.
		CommonBackground darkBackground = new CommonBackground.Builder()
				.stateNormal(new CommonBackground.DrawableBuilder(mContext)
						.borderRadius(3)
						.borderColor(colorBorder)
						.borderWidth(1)
						.solid(colorSolid)
						.build()).build();
		view.setBackground(darkBackground);
		view.setBackground(darkBackground);
		view.setEnabled(enable);
	}

	private void initTopBar() {
		// The back arrow goes through onBackClick so the gate counters are reset as well.
		topBarLayout.addLeftBackImageButton().setOnClickListener(v -> {
			onBackClick();
		});
		topBarLayout.setTitle(name);
	}

	private void femptyView() {
		// Each time the empty view shows, it sets its image and text and disables the discussion
		// button again.
		empty_layout.setEmptyViewListener((view, pageType) -> {
			((ImageView) view.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
			((TextView) view.findViewById(R.id.tvEmptyText)).setText(getString(R.string.teacher_There_group_list));
			setWidgetBackground(tv_group_discuss, "#FFE393", "#FFE393",false);
		});
		// The empty view stays until a non-empty group list arrives.
		empty_layout.showOtherView(R.layout.layout_empty);
	}

	@SuppressLint("WrongConstant")
	private void initAdapter() {
		mAdapter = new TeacherGroupListAdpter(R.layout.teacher_fragment_group__list_adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
		mAdapter.bindToRecyclerView(recyclerView);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// A tap on a row's container opens a bottom popup of that group's members, but
				// only after the uid callback has attached them; otherwise the tap does nothing.
				if (view.getId()==R.id.frag_group_relative) {
					String name = mAdapter.getData().get(position).getName();
					if (mAdapter.getData().size() != 0 && mAdapter.getData().get(position) != null) {
						if (mAdapter.getData().get(position).getListMemberBeans()!=null){
							List<TeacherGroupListMemberBean> listMemberBeans = mAdapter.getData().get(position)
									.getListMemberBeans();
							showMemberWindow = new TeacherGroupShowMemberWindow(mContext, listMemberBeans, name);
							if (!showMemberWindow.isShowing()) {
								showMemberWindow.showAtLocation(qmuiwindows_layout,
										Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
							}
						}

					}

				}
			}
		});

	}

	private void initPullRefreshAndLoadMore() {
		pullRefreshLayout.setColorSchemeColors(Color.parseColor("#1E88E5"),
				Color.parseColor("#43A047"),
				Color.parseColor("#FDD835"));
		// A pull repeats the same request with the current group_id and token.
		pullRefreshLayout.setOnRefreshListener(() -> {
			initFaceDate();
		});

	}

	@Override
	public void onGetGroupListSuccess(List<TeacherGetRandomGroupsListBean> teacherGetGroupListBean) {
		pullRefreshLayout.setRefreshing(false);
		// An empty answer changes nothing: the old list, adapter data and empty view stay, and no
		// member requests go out.
		if (teacherGetGroupListBean.size()!=0){
			 listSize = teacherGetGroupListBean.size();
			this.TeacherGetGroupListBean.clear();
			empty_layout.dismissEmptyView();
			this.TeacherGetGroupListBean = teacherGetGroupListBean;
			mAdapter.setNewData(TeacherGetGroupListBean);
			// Sends one member request per group with a non-empty id; each answer arrives in
			// onGetGroupListMemberSuccess or onGetGroupListMemberFailed.
			getGroupMember(TeacherGetGroupListBean);
		}

	}

	private void getGroupMember(List<TeacherGetRandomGroupsListBean> teacherGetGroupListBean) {
		for (TeacherGetRandomGroupsListBean teacherGetGroupListBeans:teacherGetGroupListBean){
			if (!TextUtils.isEmpty(teacherGetGroupListBeans.getId())){
				String groupid = teacherGetGroupListBeans.getId();
				String groupName = teacherGetGroupListBeans.getName();
				mPresenter.getGroupListMember(groupid,token,groupName);
			}

		}
	}

	@Override
	public void onGetGroupListFailed() {
		pullRefreshLayout.setRefreshing(false);
		Tip.showFailureTip(mContext,getString(R.string.teacher_request_failed_please_try_again));

	}

	@Override
	public void onGetGroupListMemberSuccess(List<TeacherGroupListMemberBean> teacherGroupListMemberBean,
											String groupid, String groupName) {
			// An empty member list stores nothing and asks for no uids, but it still counts below.
			if (teacherGroupListMemberBean.size()!=0) {
				String uids = "";
				canvasmap.put(""+groupid,teacherGroupListMemberBean);
				Timber.i("canvasmap----"+canvasmap);
				for (TeacherGroupListMemberBean bean: teacherGroupListMemberBean){
					if (!TextUtils.isEmpty(bean.getId())){
						// For member ids "a" and "b", uids becomes "a,b," with a trailing comma.
						uids = uids + bean.getId() + ",";
					}

				}
				// The same member list goes along so the uid callback can set uids on these
				// objects, which canvasmap also holds.
				mPresenter.getGroupListMemberUid(uids,token,groupid,teacherGroupListMemberBean);
			}
		Timber.i("onGetGroupListMemberUidSuccess---4"+listSize+"___"+getListSize);
		// Counted for every response, empty or not; the button enables when every group has answered.
		getListSize++;
		// With three groups, the first answer shows the loading tip, and the third hides it,
		// enables the button and sets ispush.
		if (getListSize==1){
			Tip.showLoadingTip(mContext);
		}
		if (listSize==getListSize){
			Tip.hideTip();
			setWidgetBackground(tv_group_discuss, "#F9BA00", "#F9BA00",true);
			ispush=true;
		}
	}

	@Override
	public void onGetGroupListMemberFailed() {
		// Failures count as well, so the button still enables when some member requests fail.
		getListSize++;
		if (listSize==getListSize){
			Tip.hideTip();
			setWidgetBackground(tv_group_discuss, "#F9BA00", "#F9BA00",true);
			ispush=true;
		}
		Tip.showFailureTip(mContext,getString(R.string.teacher_request_failed_please_try_again));
	}

	@Override
	public void onGetGroupListMemberUidSuccess(TeacherGroupMemberUidBean teacherGroupMemberUidBean, String groupId, List<TeacherGroupListMemberBean> teacherGroupListMemberBean) {
		Timber.i("onGetGroupListMemberUidSuccess---1");
		// With a null or empty uid list nothing is stored, so that group's row popup stays
		// inactive and sendmessage sends only its id and name.
		if(teacherGroupMemberUidBean.getList() != null && teacherGroupMemberUidBean.getList().size() != 0 ) {
			uidmap.put(""+groupId,teacherGroupMemberUidBean.getList());
			Timber.i("onGetGroupListMemberUidSuccess---2");
			for (TeacherGroupMemberUidBean.ListBean uidList : teacherGroupMemberUidBean.getList()) {
				for (TeacherGroupListMemberBean memberList :teacherGroupListMemberBean){
					// A uid record belongs to the member whose id equals its tpuid_1.
					if (TextUtils.equals(uidList.getTpuid_1(),memberList.getId())){
						memberList.setUid(uidList.getUid());
					}

				}

			}
			Timber.i("onGetGroupListMemberUidSuccess---3");
			// Attaches the members to the matching group bean, which the row click reads through
			// the adapter data.
			for ( TeacherGetRandomGroupsListBean group_id :TeacherGetGroupListBean){
				if (TextUtils.equals(group_id.getId(),groupId)){
					group_id.setListMemberBeans(teacherGroupListMemberBean);
				}

			}
		}
	}

	@Override
	public void onGetGroupListMemberUidFailed() {

	}
	@Override
	public void showMessage(@NonNull String message) {
		ArmsUtils.snackbarText(message);
	}


	@Override
	public void showLoading() {
		Tip.showLoadingTip(mContext);

	}

	@Override
	public void hideLoading() {
		Tip.hideTip();

	}
	@OnClick(R2.id.tv_group_discuss)
	@Override
	public void onClick(View v) {
		// Every state change requires ispush; with it false, each branch falls through and nothing
		// happens.
		if (v.getId()==R.id.tv_group_discuss){
			if (isstarts==0 && ispush){
				isstarts=1;
				setWidgetBackground(tv_group_discuss, "#F9BA00", "#FFFFFF",ispush);
				tv_group_discuss.setText(getString(R.string.teacher_end_discussion));
				tv_group_discuss.setTextColor(Color.parseColor("#F9BA00"));
				// sendmessage fills msg, so it must run before the send, and msg is cleared
				// afterwards.
				sendmessage();
				WSMessageSendUtil.sendStartGroupDiscuss(msg);
				msg.clear();
				Timber.i("userInfos----"+msg);
				// Passes state "1" for a start and "2" for a stop.
				updateTimeLine("1");
			} else if (isstarts==1 && ispush) {
				isstarts=2;
				setWidgetBackground(tv_group_discuss, "#F9BA00", "#F9BA00",ispush);
				tv_group_discuss.setText(getString(R.string.teacher_discuss_again));
				tv_group_discuss.setTextColor(Color.parseColor(COLOR_FFFFFF));
				sendmessage();
				WSMessageSendUtil.sendStopGroupDiscuss(msg);
				updateTimeLine("2");
				msg.clear();
			}
			else{
				if (ispush) {
					isstarts = 1;
					setWidgetBackground(tv_group_discuss, "#F9BA00", "#FFFFFF",ispush);
					tv_group_discuss.setText(getString(R.string.teacher_end_discussion));
					tv_group_discuss.setTextColor(Color.parseColor("#F9BA00"));
					sendmessage();
					WSMessageSendUtil.sendStartGroupDiscuss(msg);
					updateTimeLine("1");
					msg.clear();
				}
			}
		}



	}

	private void updateTimeLine(String state_type) {
		// The first call creates a uuid and posts an add event; later calls post update events for
		// that same uuid with empty module data.
		if (TextUtils.isEmpty(uuid)){
			uuid = UUID.randomUUID().toString();
			TimeLineListBean.ListBean dataBean = TeacherUtil.getBeanFromMenuType(TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS, state_type);
			dataBean.setUuid(uuid);
			EventMessage<TimeLineListBean.ListBean> timeLineEventMessage = new EventMessage<>("teacher/msg_axis_add_timeline", dataBean);
			EventBusManager.getInstance().post(timeLineEventMessage);
		}else {
			TimeLineListBean.ListBean beanFromMenuType = TeacherUtil.getBeanFromMenuTypeWithUUID(TeacherUtil.TeacherMenuType.MENU_GROUPDISCUSS, state_type, uuid);
			beanFromMenuType.setModule_data(new TimeLineListBean.ListBean.ModuleDataBean());
			EventMessage<TimeLineListBean.ListBean> timeLineEventMessage = new EventMessage<>("teacher/msg_axis_update_timeline", beanFromMenuType);
			EventBusManager.getInstance().post(timeLineEventMessage);
		}

	}

	private void sendmessage() {
		// Each group becomes [new id, group name, "uid:memberName"...]; for group G1 with Ann (uid
		// 7) and Bob (no uid record), this gives [id, "G1", "7:Ann"].
		for (TeacherGetRandomGroupsListBean group_id :TeacherGetGroupListBean){
			String name = group_id.getName();          //小组名字
			// Concatenating with "" builds the key the same way the callbacks build it with
			// ""+groupid.
			String groupid = group_id.getId()+"";
			//find member information with group id
			List<TeacherGroupListMemberBean> teacherGroupListMemberBeans =canvasmap.get(groupid);
			//The member uid was found from uidmap based on groupid
			List<TeacherGroupMemberUidBean.ListBean> teacherGroupMemberUidBeans =uidmap.get(groupid);
			List<String> groupContent = new ArrayList<>();
			// A new id is made on every call, once per group for each send.
			groupContent.add(NDUtils.newGuid20());             //小组唯一id
			groupContent.add(name);
			if (teacherGroupListMemberBeans!=null) {
				for (int i = 0; i< teacherGroupListMemberBeans.size(); i++) {
					TeacherGroupListMemberBean teacherGroupListMemberBean = teacherGroupListMemberBeans.get(i);
					// The uid record is matched to the member through tpuid_1; members without a
					// uid record are left out.
					TeacherGroupMemberUidBean.ListBean matchedUidBean = null;
					if (teacherGroupMemberUidBeans != null) {
						for (TeacherGroupMemberUidBean.ListBean uidBean : teacherGroupMemberUidBeans) {
							if (TextUtils.equals(uidBean.getTpuid_1(), teacherGroupListMemberBean.getId())) {
								matchedUidBean = uidBean;
								break;
							}
						}
					}
					if (matchedUidBean == null) {
						continue;
					}
					String getName = teacherGroupListMemberBean.getName();
					String uuid = matchedUidBean.getUid() + ":" + getName;
					groupContent.add(uuid);
				}
			}
			msg.add(groupContent);
		}
		Log.i(TAG, "sendmessage: "+msg);
	}

	@Override
	public boolean onBackClick() {
		// Besides going back, it clears ispush and both counters so the gate starts over.
		CommonFragmentPageController.back();
		ispush = false;
		listSize = 0;
		getListSize = 0;
		return true;
	}
}
