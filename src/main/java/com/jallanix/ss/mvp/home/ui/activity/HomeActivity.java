/*
 * Runs the app's main screen: a four-tab bottom bar whose selected index picks one of four
 * fragments, each added to the container on first use and afterwards only shown or hidden. On
 * every resume, and when a refresh event arrives, it uses the saved token to request the
 * self-related messages and the single newest course-circle message. Results come back through the
 * two ...Success methods, which set the badge on tab 2 and post EventBus messages; a close event
 * hides that badge again. oldListBean carries the previous newest message from one response to the
 * next, so only a later creation time raises the badge. Back does not finish the activity but
 * sends the user to the device home screen.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.contact.HomeSchoolMateFragment;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.fragment.HomeConversationFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDeskFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 主页
 * <p>
 * ================================================
 */
@Route(path = "/app/activity/home")
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_bottom_tabs)
    QMUITabSegment home_bottom_tabs;
    @BindView(R.id.home_page_container)
    FrameLayout home_page_container;
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Fragments in tab order: selecting tab i shows pages.get(i), so this order must match the
     * addTab order in initTabs.
     */
    private List<Fragment> pages;
    private QMUITabSegment.OnTabSelectedListener tabSelectedListener;
    /**
     * token stays null when there is no account service, and a null token turns off both message
     * requests; uid defaults to "" so the own-message check still has a value when user info is
     * missing.
     */
    private String token, uid = "";
    /**
     * Null until the first list response arrives, so that first response only records a baseline
     * and never raises the badge.
     */
    private CourseCircleMessageListBean.ListBean oldListBean;// 保存上次获取的列表最上层bean


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, which getNewSelfRelatedMessage and getMessageList call.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService through the route; initData reads it, and if nothing is found it
        // stays null, so token stays null and no message requests are sent.
        ARouter.getInstance().inject(this);//注入自动装配
        ZXingLibrary.initDisplayOpinion(getApplicationContext()); // zxing二维码库初始化
        // Paired with LearningEnvChecker.stop in onDestroy.
        LearningEnvChecker.start(this);//开启环境检测
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (accountService != null) {
            token = accountService.getToken();
            if (accountService.getUserInfo() != null)
                uid = accountService.getUserInfo().getUid();
        }
        initTabs();
        // The permission request runs only on a fresh start, not when the activity is restored
        // with saved state.
        if (savedInstanceState == null) {
            judgingPermissions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNewSelfRelatedMessage();  //每次回来获取到新的与我相关的消息
        getMessageList();// 获取点击'消息'之后的最上层的数据 以循环检测新数据
    }

    // 设置tab item
    private void initTabs() {
        pages = new ArrayList<>();
        pages.add(new HomeConversationFragment());   // 会话
        pages.add(new HomeSchoolMateFragment());     // 我的同学
        pages.add(new HomeDeskFragment());           // 发现
        pages.add(new HomeMineFragment());           // 我的


        home_bottom_tabs.setDefaultNormalColor(ContextCompat.getColor(this, R.color.home_tab_text_normal));
        home_bottom_tabs.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.home_tab_text_selected));


        QMUITabSegment.Tab one = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.tab_icon_dynamic_normal),
                ContextCompat.getDrawable(this, R.drawable.tab_icon_dynamic_hover),
                getString(R.string.home_bottom_tab_home),
                false
        );

        QMUITabSegment.Tab two = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.tab_icon_course_normal),
                ContextCompat.getDrawable(this, R.drawable.tab_icon_course_hover),
                getString(R.string.home_bottom_tab_classmates),
                false
        );

        QMUITabSegment.Tab three = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.tab_icon_find_normal),
                ContextCompat.getDrawable(this, R.drawable.tab_icon_find_hover),
                getString(R.string.home_bottom_tab_desk),
                false
        );

        QMUITabSegment.Tab four = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(this, R.drawable.tab_icon_communication_normal),
                ContextCompat.getDrawable(this, R.drawable.tab_icon_communication_hover),
                getString(R.string.home_bottom_tab_mine),
                false
        );

        // Tab order must match pages; tab 2 (the desk tab) is the one whose badge the message
        // callbacks change.
        home_bottom_tabs.addTab(one)
                .addTab(two)
                .addTab(three)
                .addTab(four);

        tabSelectedListener = new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showPage(index);
                // pages.get(0) is cast to HomeConversationFragment, so the first page must stay of
                // that type.
                if (index == 0) {
                    ((HomeConversationFragment) pages.get(0)).showPage();
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        };

        // The listener is registered before the initial selectTab, so that selection is dispatched
        // to showPage like a user tap.
        home_bottom_tabs.addOnTabSelectedListener(tabSelectedListener);
        // Without the extra, the first tab is selected.
        int selectedTab = getIntent().getIntExtra("home_tab_selected",0);
        home_bottom_tabs.selectTab(selectedTab);
    }

    private void judgingPermissions() {
        // All three callbacks are empty, so whether permission is granted, denied or fails does
        // not change this screen.
        NDFileUtils.getLocalFileDir(this, new NDFileUtils.ApplyPermissionCallback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onGranted(String path) {

            }

        });
    }

    private void showPage(int position) {
        // Indices at or past the list size are ignored; a negative index would still reach
        // pages.get and throw.
        if (position >= pages.size()) {
            return;
        }

        Fragment toShowFragment = pages.get(position);

        if (toShowFragment == null) {
            return;
        }
        final FragmentManager fm = getSupportFragmentManager();
        // The fragment list is read before the target may be added, and that list is what showHide
        // receives together with the target.
        final List<Fragment> shownFragments = FragmentUtils.getFragments(fm);
        // Each fragment is added to the container only once, on its first selection; later
        // selections go straight to showHide.
        if (!toShowFragment.isAdded()) {
            FragmentUtils.add(fm, toShowFragment, home_page_container.getId(), true);
        }
        FragmentUtils.showHide(toShowFragment, shownFragments);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Stops the check started in setupActivityComponent before the base teardown runs.
        LearningEnvChecker.stop(this);//关闭环境检测
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //此处拦截返回键, 回到桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the launcher's home screen instead of closing this activity; returning
            // true consumes the key so the default back handling never runs.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //  结果不是 RESULT_OK 则不处理
        if (resultCode != RESULT_OK){
            return ;
        }

        // Only request code 101 is handled: its result data is passed on unchanged as this
        // activity's result and the activity finishes; an exception there is shown as a short
        // toast.
        if (requestCode == 101) {
            try {
                setResult(RESULT_OK, data);
                finish();
            } catch (Exception e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
        }
    }

    /**
     * 获取最新的与自己相关的消息 小红点
     */
    private void getNewSelfRelatedMessage() {
        // With no token, no request is made and the badge stays as it is.
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            mPresenter.getNewMessageHistory(params);
        }
    }

    /**
     * 我的 > 消息 消息列表(最上层的数据)
     */
    private void getMessageList() {
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            // limit 1 with page 1 asks for just the newest message, which the callback compares
            // against oldListBean.
            params.put("limit", 1);
            params.put("page", 1);
            mPresenter.getCoursCircleMessageList(params);
        }
    }

    /**
     * 课圈消息列表最上层数据返回, 有他人发的新消息时显示提示并发出通知
     */
    @Override
    public void getCoursCircleMessageListSuccess(CourseCircleMessageListBean courseCircleMessageListBean) {
        if (courseCircleMessageListBean != null) {
            if (courseCircleMessageListBean.getList() != null) {

                List<CourseCircleMessageListBean.ListBean> list = courseCircleMessageListBean.getList();
                // An empty list leaves both the badge and oldListBean unchanged.
                if (list != null && list.size() > 0) {
                    CourseCircleMessageListBean.ListBean newListBean = list.get(0);
                    //不显示自己发送的消息
                    if (!TextUtils.equals(uid, newListBean.getUid())) {
                        //创建时间晚于上次获取的数据才显示提示
                        if (!TextUtils.isEmpty(newListBean.getCreated_at()) && oldListBean != null && !TextUtils.isEmpty(oldListBean.getCreated_at())) {
                            // Both timestamps go through TimeUtils.dataThree and are then parsed
                            // with Long.valueOf, so its output must be a numeric string or a
                            // NumberFormatException is thrown.
                            String date1 = TimeUtils.dataThree(newListBean.getCreated_at());
                            String date2 = TimeUtils.dataThree(oldListBean.getCreated_at());

                            // Example: if the old time converts to 100 and the new one to 160, the
                            // badge is set and the event posted; equal values, as when the same
                            // message comes back again, do nothing.
                            if (Long.valueOf(date1) > Long.valueOf(date2)) {

                                // The badge on tab 2 is shown with a count of 0 here, unlike
                                // getMessageHistorySuccess, which passes a real count.
                                home_bottom_tabs.getTab(2).showSignCountView(this, 0);
                                home_bottom_tabs.notifyDataChanged();

                                //发送新课圈消息事件
                                EventMessage eventMessage = new EventMessage("app/home/tag_msg_home_new_course_circle_msg_list", newListBean);
                                EventBusManager.getInstance().post(eventMessage);
                            }
                        }
                    }
                    // The baseline advances on every non-empty response, including the user's own
                    // messages, so the next comparison is always against the latest item seen.
                    oldListBean = list.get(0);
                }
            }
        }
    }


    /**
     * 我的 > 与我相关
     */
    @Override
    public void getMessageHistorySuccess(MessageHistoryBean messageHistoryBean) {
        // A null or empty list returns early, leaving any badge already shown in place.
        if (messageHistoryBean.getList() == null || messageHistoryBean.getList().size() == 0)   // 列表为空则不处理
            return;
        // The badge count is the list size, e.g. three self-related messages give a count of 3.
        home_bottom_tabs.getTab(2).showSignCountView(this, messageHistoryBean.getList().size());
        home_bottom_tabs.notifyDataChanged();
        //发送与我相关的新消息事件
        EventMessage eventMessage = new EventMessage("app/home/tag_msg_home_new_self_related_course_circle_msg_list", messageHistoryBean.getList());
        EventBusManager.getInstance().post(eventMessage);
    }


    /**
     * Runs on the main thread because both branches change the tab views or start requests from
     * the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage != null && eventMessage.getTag() != null) {
            switch (eventMessage.getTag()) {
                // Hides the tab 2 badge set by either success callback; tags other than these two
                // are ignored.
                case "app/msg_home_red_point_close":
                    home_bottom_tabs.getTab(2).hideSignCountView();
                    home_bottom_tabs.notifyDataChanged();
                    break;
                case "app/home/tag_msg_desk_notice_home_refresh_course_circle_msg":
                    // Repeats the same two requests onResume makes, so the badge can update
                    // without leaving the screen.
                    getNewSelfRelatedMessage();  //获取到新的与我相关的消息
                    getMessageList();// 获取点击'消息'之后的最上层的数据 以循环检测新数据
                    break;
            }
        }
    }
}
