/*
 * Shows one event's detail page: the cover, the title and a three-row list (teachers, date range,
 * description), plus a join button. setupFragmentComponent injects mPresenter and accountService.
 * initData then reads unit_id from the arguments and the token and uid from the account service,
 * sets up the top bar and requests the detail. When getEventDetailSuccess fires, it stores the
 * bean in response, which packageData turns into rows for the adapter. Tapping the join button
 * before joining opens a confirm dialog that calls the join request. getEventDetailJoinSuccess
 * then sets isjoin, so later taps go straight to the student activity.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.EventDetailBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.EventDetailItemAdapter;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 *
 *  描述：赛事详情已报名
 */
@Route(path = "/app/activity/course/course_live_detail_subscribed")
public class EventDetailSubscribedFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener  {

    /**
     * EventDetailSubscribedFragment_ViewBinding fills these views from the inflated layout and
     * sets them back to null in unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBar topBarLayout;
    @BindView(R.id.tv_event_title)
    TextView tv_event_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsing_topbar_layout;
    @BindView(R.id.tv_join)
    TextView tv_join;
    /**
     * initData sets these values. The confirm action in SuccessQMUIDialog passes all four to
     * getEventDetailJoin.
     */
    private String unit_id,token,uid,identity;
    /**
     * ARouter fills this field in setupFragmentComponent. It must be set before initData calls
     * getToken and getUserInfo.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * The latest detail bean, set by getEventDetailSuccess. packageData reads it without a null
     * check, so initList is only called after a non-null bean has been stored here.
     */
    private EventDetailBean response;
    private EventDetailItemAdapter mListAdapter;
    /**
     * initData resets this to false, and only getEventDetailJoinSuccess sets it to true. onClick
     * uses it to choose between the dialog and going straight to the student activity.
     */
    private boolean isjoin;


    /**
     * The rows shown by the adapter. packageData appends to this list only when it is empty, so a
     * later success callback keeps the rows built the first time.
     */
    private List<EventDetailSubscribedItemBean> ItemBeanList = new ArrayList<>();

    /**
     * Dagger injects mPresenter first, then the router injects accountService. initData relies on
     * both being set.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_livedetails_list, container, false);
    }

    /**
     * The token and uid are read once here. Any later join request sends these same values.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        identity = "2" ;
        unit_id = getArguments().getString("unit_id");
        token = accountService.getToken() ;
        uid = accountService.getUserInfo().getUid() ;
        isjoin = false ;
        initTopBar();
        initEventDetailsInfo();
    }


    /**
     * The answer comes back through getEventDetailSuccess or getEventDetailFailed.
     */
    private void initEventDetailsInfo() {
        mPresenter.getEventDetail(unit_id) ;
    }


    /**
     * Makes the bar background transparent, hides its bottom divider and sends the back button to
     * onBackClick.
     */
    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setBottomDividerAlpha(0);
    }




    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }



    /**
     * The bean is stored before the null check. A null bean therefore overwrites response but
     * leaves the views and the list untouched.
     */
    @Override
    public void getEventDetailSuccess(EventDetailBean eventDetailBean) {
        response = eventDetailBean ;
        Timber.i("EventDetailBean__"+eventDetailBean) ;
        if (eventDetailBean != null) {
            String url = response.getCover() ;
            String event_title = response.getTitle();
            tv_event_title.setText(event_title);
            ImageLoaderUtils.loadRadiusImage(mContext, url, 0, iv_cover);
            Timber.i("courseInfoBean.getTitle():" + eventDetailBean.getTitle());
            initList();
        }
    }

    /**
     * Builds a new adapter over ItemBeanList on every call and binds it to the RecyclerView with a
     * vertical linear layout. The item click listener does nothing.
     */
    private void initList() {
        if (ItemBeanList.isEmpty()) {
            packageData();
        }

        mListAdapter = new EventDetailItemAdapter(R.layout.fragment_course_detail_no_subscribed_detail_item, ItemBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    /**
     * A failed detail request is only logged; nothing is shown to the user.
     */
    @Override
    public void getEventDetailFailed(BaseResponse<EventDetailBean> response) {

        Timber.i("EventDetailBean__"+response.getErrmsg()) ;
    }
    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }



    /**
     * Hands navigation to CommonFragmentPageController.back and returns true. The top bar's back
     * button also calls this method.
     */
    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * One row of the detail list: a label in title and its value in describe. packageData builds
     * these rows, one per label.
     */
    public static class EventDetailSubscribedItemBean {
        private String title; //标题
        private String describe; //描述
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    public static void start(String unit_id) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unit_id);
        CommonFragmentPageController.startFragmentPage("/app/activity/course/course_live_detail_subscribed", bundle);


    }
    /**
     * Turns response into three rows, using the still_no string wherever a value is missing.
     * Teacher nicknames are joined with a full-width comma and no trailing separator, so nicknames
     * A, B and C become "A，B，C". A null or empty teacher list gives still_no instead.
     */
    private void packageData() {

        String none = getString(R.string.still_no);
        String teachers_string = "";
        String cycle_time = new String();
        String content = new String();
        String open_or_unlimited = new String();

        if (null != response.getUnit_teachers() && 0 != response.getUnit_teachers().size()) {
            List<EventDetailBean.UnitTeachersBean> eventlist = response.getUnit_teachers() ;
            for (int j = 0; j < eventlist.size(); j++) {
                teachers_string += eventlist.get(j).getTeacher_nickname();
                if (j != eventlist.size() - 1) {
                    teachers_string += "，";
                }
            }

        } else {
            teachers_string = none;
        }

        // Each date present is parsed as yyyy-MM-dd and reformatted as yyyy/MM/dd. course_time
        // only holds the formatted text on its way into start_time or end_time.
        String course_time = "";
        String start_time = "";
        String end_time = "";
        if (!TextUtils.isEmpty(response.getStart_time())) {
            course_time = TimeUtils.date2String(TimeUtils.string2Date(response.getStart_time(),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
            start_time = course_time;
        }

        if (!TextUtils.isEmpty(response.getEnd_time())) {
            course_time = TimeUtils.date2String(TimeUtils.string2Date(response.getEnd_time(),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()));
            end_time = course_time;
        }

        // There are four cases. With neither date the value is still_no. With only an end date it
        // is the end-at prefix plus the end date, and with only a start date it is the start-at
        // prefix plus the start date. With both it reads "start - end".
        if (TextUtils.isEmpty(start_time) && TextUtils.isEmpty(end_time)) {
            cycle_time = none;
        } else if (TextUtils.isEmpty(start_time)) {
            cycle_time = getString(R.string.course_detail_end_at) + end_time;
        } else if (TextUtils.isEmpty(end_time)) {
            cycle_time = getString(R.string.course_detail_start_at) + start_time;
        } else {
            cycle_time = start_time + " - " + end_time;
        }


        // An empty or null description also falls back to still_no.
        if (!TextUtils.isEmpty(response.getDesc())) {
            content = response.getDesc();
        } else {
            content = none;
        }

        // titles and describes are matched by index, in the order teacher, cycle time,
        // description. Both arrays must keep the same length and order.
        String[] titles = {
                getString(R.string.course_detail_item_teacher),
                getString(R.string.course_detail_item_cycle_time),
                getString(R.string.course_detail_item_description),
        };

        String[] describes = {
                teachers_string,
                cycle_time,
                content,
        };

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            Timber.i("describes___" + describes[i]);
            String describe = describes[i];

            EventDetailSubscribedItemBean eventDetailSubscribedItemBean = new EventDetailSubscribedItemBean();
            eventDetailSubscribedItemBean.setTitle(title);
            eventDetailSubscribedItemBean.setDescribe(describe);

            ItemBeanList.add(eventDetailSubscribedItemBean);



        }

    }

    /**
     * Once the user has joined, a tap opens the student activity directly; otherwise the confirm
     * dialog is shown first.
     */
    @OnClick(R.id.tv_join)
    public void onClick(View v) {
        if(v.getId() == R.id.tv_join){
            if(isjoin){
                CommonRouter.startStudentActivity(mContext, unit_id);
            }else {
                SuccessQMUIDialog() ;
            }

        }
    }
    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and sends the join request, whose
     * result arrives at getEventDetailJoinSuccess or getEventDetailJoinFailed.
     */
    private void SuccessQMUIDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle(mContext.getString(R.string.show_tip))
                .setMessage(mContext.getString(R.string.course_detail_item_whether_join_unit))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })

                .addAction(getString(R.string.home_mine_modify_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss() ;
                        //调加入接口
                        mPresenter.getEventDetailJoin(unit_id,token,uid,identity) ;

                    }
                })
                .show();
    }

    /**
     * Opens the student activity, renames the button and sets isjoin, so the next tap skips the
     * dialog.
     */
    @Override
    public void getEventDetailJoinSuccess(BaseResponse baseResponse) {
        CommonRouter.startStudentActivity(mContext, unit_id);
        tv_join.setText(mContext.getString(R.string.home_invitation_enter_the_event));
        isjoin = true ;

    }

    /**
     * Shows the server's errmsg as a failure tip. isjoin stays false, so the user can try again.
     */
    @Override
    public void getEventDetailJoinFailed(BaseResponse baseResponse) {
        Tip.showFailureTip(mContext, baseResponse.getErrmsg());
    }
}
