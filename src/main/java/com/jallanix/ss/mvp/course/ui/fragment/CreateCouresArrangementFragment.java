/*
 * Lets the user schedule one course session (a unit): on-site in a classroom, or online as a live
 * class or a small class, with a course, a school, a main classroom, optional merged classrooms
 * and a time range. initData reads the launch arguments and the account. checkLearningEnv uses the
 * local server info to choose the starting mode and the oid, then asks the presenter for the
 * person card. Presenter callbacks fill in the school name and host status. Picker pages send
 * their choices back as EventBus messages, which onReceiveMessage writes into the shared fields.
 * The release button checks the inputs with confirmType, posts a JSON body from confirm, and
 * onAddUnitSuccess shares the unit and then navigates according to fromWhere.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.BingBanRoomBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.SchoolBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateLiveListFragment;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.websocket.AppMsgPostman;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the same path that start() passes to CommonFragmentPageController, so start() opens this
 * fragment by route.
 */
@Route(path = "/app/fragment/course/create_arrangement")
public class CreateCouresArrangementFragment extends BaseFragment<CoursePresenter> implements CourseContract.View
        , FragmentUtils.OnBackClickListener, View.OnClickListener {
    /**
     * The three keys are written into the arguments bundle by start() and read back in initData.
     */
    private static final String COURSE_ID = "course_id";
    private static final String COURSE_TITLE = "course_title";
    private static final String FROM_WHERE_TYPE = "from_where_type";
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.area_type_rg)
    RadioGroup areaTypeRadio;
    @BindView(R.id.area_class_room_rb)
    RadioButton classRoomButton;
    @BindView(R.id.area_network_rb)
    RadioButton netWorkButton;
    @BindView(R.id.edit_course_name)
    EditText unitName; //内容名称
    @BindView(R.id.tv_course_name)
    TextView courseNameTv;   //课程
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time; //开始时间
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;   //结束时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time; //开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;   //结束时间
    @BindView(R.id.class_room_parent_layout)
    LinearLayout classRoomParent; //主教室布局

    @BindView(R.id.network_live_rb)
    RadioButton liveButton; //在线直播
    @BindView(R.id.network_small_class_rb)
    RadioButton smallClassButton;//在线小班
    @BindView(R.id.ll_course_network_rg)
    RadioGroup netWorkRadio;
    @BindView(R.id.ll_course_network_parent)
    LinearLayout netWorkParent; //在线教室

    @BindView(R.id.tv_school_name)
    TextView schoolNameTv;   //班级
    @BindView(R.id.ll_school_type_tv)
    LinearLayout schoolParent;//班级布局

    @BindView(R.id.tv_classroom)
    TextView main_classroom_tv;      //设置主教室
    @BindView(R.id.classroom_more_icon)
    ImageView classroomMore;//设置主教室图标

    @BindView(R.id.combine_class_rooms_tv)
    TextView mergeClassRoomTv;  //合并教室
    @BindView(R.id.merge_setting_tv)
    TextView mergeSetTv;    //设置合班教室

    @BindView(R.id.ll_classroom)
    LinearLayout mainClassRoomParent; //教室布局
    @BindView(R.id.ll_course_type_tv)
    LinearLayout courseParent;  //课程布局

    @BindView(R.id.btn_release)
    Button releaseBtn;  //发布课堂
    @BindView(R.id.hello_host_tv)
    TextView hostTv;

    @BindView(R.id.share_circle_switch_button)
    SwitchButton switchButton;  //分享课堂开关

    @BindView(R.id.ll_field_parent)
    LinearLayout fieldParent;
    @BindView(R.id.course_more_img)
    ImageView courseMoreImg;
    @BindView(R.id.image_endtime)
    ImageView image_endtime;
    @BindView(R.id.image_starttime)
    ImageView image_starttime;

    /**
     * Set by ARouter injection in setupFragmentComponent. initData reads the token and uid from
     * it, so injection has to happen before initData.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    private String token;   //token
    private String uid; //uid
    /**
     * Values used by the listeners: 1 is on-site classroom, 2 is online live, 3 is online small
     * class. confirm sends this value as teaching_type.
     */
    private int classType = 1;  //排课类型
    /**
     * "0" means no course is chosen. confirm then omits course_id, and after a successful release
     * the user goes to the default schedule instead of course detail.
     */
    private String courseId = "0";   //课程
    private String unitId;  //新增单元后获取到的id
    /**
     * Set by checkLearningEnv. onGetPersonCardSuccess reads it to decide how the school name and
     * oid are resolved.
     */
    private boolean isRemote = true;    //是否不在内网
    /**
     * Filled from the local server, from the first person-card entry or from a school selection.
     * It is sent with add-unit and passed to every picker page.
     */
    private String oid = "";    //oid
    private String main_classroom_id;   //主教室id
    /**
     * Handed to the main-classroom and merge-classroom pickers. Each merge message rebuilds its
     * list from mergeClassRoomBeans, or leaves it null when nothing is chosen.
     */
    private BingBanRoomBean bingBanRoomBean = new BingBanRoomBean();    //合班教室实体
    private List<BingBanRoomBean.ListBean> mergeClassRoomBeans = new ArrayList<>();
    private List<String> mergeClassRoomIds = new ArrayList<>();
    /**
     * Kept as "yyyy-MM-dd HH:mm:ss" because confirm parses both times with
     * TimeUtils.string2Millis. The text views can show a shorter form.
     */
    private String startTime;   //开始时间
    private String endTime; //结束时间
    private boolean isShareCircle = true;   //是否分享课堂
    private int fromWhere;

    private String courseTitle; //排课课程标题
    private LocalServerInfo localServerInfo;   //教室信息
    private AppMsgPostman postman;
    /**
     * Together with FAST_CLICK_DELAY_TIME (1000 ms), this makes onClick ignore repeated taps.
     */
    private long lastClickTime = 0;
    /**
     * Only ever set to true, in onGetClassRoomInfoSuccess, when the current uid is one of the
     * classroom's mc entries.
     */
    private boolean isMc;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_arrangement_new, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initConfigUI();
        confirmType();
        // The token has to be read before checkLearningEnv runs, because that method passes it
        // straight to getPersonCard. uid is compared later in onGetClassRoomInfoSuccess.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();
        // Assumes an arguments bundle is present, which start() always provides. A missing
        // FROM_WHERE_TYPE falls back to 0, and after a successful release 0 leads to no further
        // navigation.
        fromWhere = getArguments().getInt(FROM_WHERE_TYPE, 0);
        courseId = getArguments().getString(COURSE_ID);
        courseTitle = getArguments().getString(COURSE_TITLE);
        initStartAndEndTimer();
        // A null or empty course id becomes "0". The school row is then shown and the course row
        // stays tappable. A given course locks the course row and hides both the school row and
        // the add icon.
        if (TextUtils.isEmpty(courseId)) {
            courseId = "0";
            schoolParent.setVisibility(View.VISIBLE);
            courseParent.setEnabled(true);
        } else {
            schoolParent.setVisibility(View.GONE);
            courseMoreImg.setVisibility(View.GONE);   //隐藏课程+图标
            courseParent.setEnabled(false);
        }
        if (!TextUtils.isEmpty(courseTitle)) {
            courseNameTv.setText(courseTitle);
        }
        // The default unit title is the string resource followed by the current time as ten digits
        // in MMddHHmmss form.
        unitName.setText(String.format(getString(R.string.course_detail_bottom_tab_name_activity) + "%s", new SimpleDateFormat("MMddHHmmss").format(new Date())));
        // Runs before the listeners below are registered. Its setChecked calls therefore fire no
        // listener, so it sets classType and the layout visibility itself.
        checkLearningEnv();
        areaTypeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == classRoomButton.getId()) {
                    classRoomButton.setChecked(true);
                    netWorkButton.setChecked(false);
                    classType = 1;
                    classRoomParent.setVisibility(View.VISIBLE);
                    netWorkParent.setVisibility(View.GONE);
                } else {
                    // Going back to online mode keeps the previously checked sub-type. If small
                    // class was checked before the switch to on-site, classType becomes 3 again,
                    // otherwise 2.
                    classType = smallClassButton.isChecked() ? 3 : 2;
                    classRoomButton.setChecked(false);
                    netWorkButton.setChecked(true);
                    classRoomParent.setVisibility(View.GONE);
                    netWorkParent.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the sub-type inside online mode is switched here. Switching the area radio back to
        // online sets classType from whichever online sub-type is checked.
        netWorkRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == liveButton.getId()) {
                    liveButton.setChecked(true);
                    smallClassButton.setChecked(false);
                    classType = 2;
                } else {
                    liveButton.setChecked(false);
                    smallClassButton.setChecked(true);
                    classType = 3;
                }
            }
        });
    }

    private void initStartAndEndTimer() {
        // Both values use the seconds format that confirm parses. The default span of 3600 s, for
        // example 10:00:00 to 11:00:00, passes confirm's check that the span is longer than one
        // minute.
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        endTime = TimeUtils.addDateSecond(startTime, 3600);
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
    }

    private void initTopBar() {
        // The top bar's back button goes through onBackClick, the same path as the system back
        // handler, so both pop the page controller.
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick();
        });
        mTopBar.setTitle(getString(R.string.home_class_schedule));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    private void initConfigUI() {
        new CommonBackground.Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFC727").build(),
                        new CommonBackground.DrawableBuilder(mContext).borderRadius(4).solid("#FFE393").build()).build();

        setViewBackground(releaseBtn, "#F9BA00", "#F9BA00", 4);

        // The switch only updates isShareCircle, which starts as true. onAddUnitSuccess reads it
        // to decide whether shareToCourseCircle runs.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isShareCircle = isChecked;
            }
        });

    }

    /**
     * Builds a normal-state drawable with a border width of 1, the given border colour and the
     * given solid fill, and sets it as the view's background.
     */
    private void setViewBackground(View view, String borderColor, String solidColor, int radius) {
        Drawable drawableNormal = new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(2)
                .borderColor(borderColor).borderWidth(1).solid(solidColor).build()).build();
        view.setBackground(drawableNormal);
    }

    private void checkLearningEnv() {
        // A null result means the device is not on the local network. The page then forces online
        // live (classType 2) and shows the placeholder text 请设置 for the classroom. Otherwise the
        // oid and main classroom come from the local server and on-site mode is selected.
        localServerInfo = LearningEnvChecker.getLocalServerInfo();
        if (localServerInfo == null) {
            //不在内网
            isRemote = true;
            classRoomButton.setChecked(false);
            netWorkButton.setChecked(true);
            classType = 2;
            classRoomParent.setVisibility(View.GONE);
            netWorkParent.setVisibility(View.VISIBLE);
            main_classroom_tv.setText("请设置");
        } else {
            isRemote = false;
            oid = localServerInfo.getOid();
            main_classroom_id = localServerInfo.getRoomId();
            classRoomButton.setChecked(true);
            netWorkButton.setChecked(false);
            classType = 1;
            classRoomParent.setVisibility(View.VISIBLE);
            netWorkParent.setVisibility(View.GONE);
            main_classroom_tv.setText(localServerInfo.getClassroomName());
        }
        // Requested in both branches. It has to run after isRemote and oid are set, because
        // onGetPersonCardSuccess branches on isRemote and matches against oid.
        mPresenter.getPersonCard(token, "", "11");
    }

    @Override
    public void onGetPersonCardSuccess(BaseResponse<GetOrganizationBean> baseResponse) {
        // On the local network with organisations returned, the host label is hidden and the
        // school shows the title whose oid equals the local server's oid. If none match, the label
        // stays unchanged.
        if (!isRemote) {
            if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().getTotal() > 0) {
                hostTv.setVisibility(View.GONE);
                for (GetOrganizationBean.ListBean listBean : baseResponse.getData().getList()) {
                    if (TextUtils.equals(listBean.getOid(), oid)) {
                        schoolNameTv.setText(listBean.getTitle());
                    }
                }
            } else {
                // With no organisations returned, the classroom info is fetched to detect host
                // status, except when fromWhere is 2. The guard below avoids a request with an
                // empty room id or token.
                if (fromWhere == 2) {
                } else {
                    if (!TextUtils.isEmpty(main_classroom_id) && !TextUtils.isEmpty(token)) {
                        mPresenter.getClassRoomInfo(main_classroom_id, token);
                    }
                }
            }
        } else {
            // Off the local network, the first organisation in the list becomes both the school
            // label and the oid. For example, a list of [A, B] selects A.
            if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().getTotal() > 0) {
                if (baseResponse.getData().getList() != null && baseResponse.getData().getList().size() > 0) {
                    List<GetOrganizationBean.ListBean> list = baseResponse.getData().getList();
                    if (list.size() > 0) {
                        schoolNameTv.setText(list.get(0).getTitle());
                        oid = list.get(0).getOid();
                    }
                }
            }
        }
    }

    @Override
    public void onGetClassRoomInfoSuccess(BaseResponse<GetClassRoomBean> baseResponse) {
        // Null data leaves the page unchanged. The response object itself is dereferenced without
        // a check.
        if (baseResponse.getData() == null) {
            return;
        }
        if (baseResponse.getData().getMc() != null) {
            for (GetClassRoomBean.McBean mcBean : baseResponse.getData().getMc()) {
                if (TextUtils.equals(mcBean.getMc_uid(), uid)) {
                    isMc = true;
                }
            }
            // In host mode the school, field and course rows and the classroom arrow are hidden,
            // and the classroom block is disabled, leaving the host label in their place.
            if (isMc) {
                hostTv.setVisibility(View.VISIBLE);
                schoolParent.setVisibility(View.GONE);
                fieldParent.setVisibility(View.GONE);
                courseParent.setVisibility(View.GONE);
                classroomMore.setVisibility(View.GONE);
                classRoomParent.setEnabled(false);
            }
        }
    }

    @Override
    public void onGetPersonCardFailed(BaseResponse<GetOrganizationBean> response) {
        // A failure with no error message is dropped silently.
        if (response != null && !TextUtils.isEmpty(response.getErrmsg())) {
            showMessage(response.getErrmsg());
        }
    }

    @Override
    public void onGetClassroomListSuccess(CourseClassRoomListBean mCourseClassRoomListBean) {
        // The first classroom in the list becomes the main classroom. A null or empty list keeps
        // the current choice.
        if (mCourseClassRoomListBean != null && mCourseClassRoomListBean.getList() != null && mCourseClassRoomListBean.getList().size() > 0) {
            main_classroom_tv.setText(mCourseClassRoomListBean.getList().get(0).getTitle());
            main_classroom_id = mCourseClassRoomListBean.getList().get(0).getClassroom_id();
        }
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the title field, so the keyboard is hidden whichever field had
        // focus.
        imm.hideSoftInputFromWindow(unitName.getWindowToken(), 0);
    }

    @OnClick({R.id.ll_school_type_tv, R.id.ll_course_type_tv, R.id.ll_start_time, R.id.ll_end_time, R.id.btn_release, R.id.ll_classroom, R.id.combine_class_room_ll})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The keyboard is hidden before the debounce check, so even an ignored fast tap closes it.
        hideKeyboard();
        // Taps less than 1000 ms after the last accepted tap are dropped. With an accepted tap at
        // 5000 ms, a tap at 5800 is ignored and a tap at 6000 is accepted, because 6000 - 5000 is
        // not less than 1000.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (id) {
            case R.id.ll_school_type_tv:
                // Each picker started here reports back through an EventBus tag that
                // onReceiveMessage handles.
                SchoolListFragment.start(oid);
                break;
            case R.id.ll_course_type_tv:
                CreateLiveListFragment.start(oid, courseId + "");
                break;
            case R.id.ll_start_time:
                setDate(tv_start_time);
                break;
            case R.id.ll_end_time:
                setDate(tv_end_time);
                break;
            case R.id.btn_release:
                // An exception thrown inside confirm is only logged, and the page stays open.
                if (confirmType()) {
                    try {
                        confirm();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                } else {
                    ToastUtils.showShort("缺少参数");
                }
                break;
            case R.id.ll_classroom:
                // Passing bingBanRoomBean lets each classroom picker know the merged set that is
                // already chosen.
                SelectCourseMainClassRoomFragment.start(oid, main_classroom_id, bingBanRoomBean);
                break;
            case R.id.combine_class_room_ll:
                SelectMergerClassRoomFragment.start(oid, main_classroom_id, bingBanRoomBean);
                break;
            default:
                break;
        }
    }

    /**
     * The classroom id string lists the main room first, then the merged rooms, all
     * comma-separated. For example, main r1 with merged [r2, r3] gives "r1,r2,r3", and no merged
     * rooms gives just "r1".
     */
    private void confirm() {
        StringBuffer buffer = new StringBuffer();
        if (mergeClassRoomBeans.size() > 0) {
            buffer.append(main_classroom_id + ",");
            for (int i = 0; i < mergeClassRoomBeans.size(); i++) {
                if (i == mergeClassRoomBeans.size() - 1) {
                    buffer.append(mergeClassRoomBeans.get(i).getClassRoomId());
                } else {
                    buffer.append(mergeClassRoomBeans.get(i).getClassRoomId() + ",");
                }
            }
        } else {
            buffer.append(main_classroom_id);
        }
        String classroomids = buffer.toString();
        long start = TimeUtils.string2Millis(startTime);
        long end = TimeUtils.string2Millis(endTime);
        // The end time must be more than 60000 ms after the start time. For example, 10:00:00 to
        // 10:01:00 gives exactly 60000 and shows the time error tip, and nothing is posted.
        if (end - start > 1 * 60 * 1000) {
            String name = unitName.getText().toString();
            Map map = new HashMap();
            // course_id is sent only for a real course, never for the "0" placeholder.
            if (!TextUtils.equals(courseId, "0")) {
                map.put("course_id", courseId);
            }
            map.put("oid", oid);
            map.put("start_time", startTime);    //开始时间
            map.put("end_time", endTime);  //结束时间
            map.put("teaching_type", classType);     //排课类型
            map.put("title", name);
            //classType为1：现场教学
            if (classType == 1) {
                map.put("classroom", classroomids);    //教室id
            } else if (classType == 2) {//网络教学
                map.put("type", 3);    //直播类型
            }
            String json = GsonUtils.toJson(map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            // The presenter posts the JSON with the token, and the result arrives in
            // onAddUnitSuccess or onAddUnitFailed.
            mPresenter.addUnit(requestBody, token);
        } else {
            Tip.showFailureTip(mContext, getString(R.string.home_time_error));
        }

    }

    /**
     * 校验必填项
     */
    public boolean confirmType() {
        // Every mode requires the course name, the unit title and both time labels to be non-empty
        // and not equal to the placeholder text 请设置. On-site mode also requires main_classroom_id.
        // The two online branches check the same fields.
        if (classType == 1) {
            if (!TextUtils.isEmpty(courseNameTv.getText().toString()) && !TextUtils.isEmpty(unitName.getText().toString()) && !TextUtils.isEmpty(main_classroom_id)
                    && !TextUtils.isEmpty(tv_start_time.getText().toString()) && !TextUtils.equals(tv_start_time.getText().toString(), "请设置")
                    && !TextUtils.isEmpty(tv_end_time.getText().toString()) && !TextUtils.equals(tv_end_time.getText().toString(), "请设置")) {
                return true;
            }
        } else if (classType == 2) {
            if (!TextUtils.isEmpty(courseNameTv.getText().toString()) && !TextUtils.isEmpty(unitName.getText().toString())
                    && !TextUtils.isEmpty(tv_start_time.getText().toString()) && !TextUtils.equals(tv_start_time.getText().toString(), "请设置")
                    && !TextUtils.isEmpty(tv_end_time.getText().toString()) && !TextUtils.equals(tv_end_time.getText().toString(), "请设置")) {
                return true;
            }
        } else {
            if (!TextUtils.isEmpty(courseNameTv.getText().toString()) && !TextUtils.isEmpty(unitName.getText().toString())
                    && !TextUtils.isEmpty(tv_start_time.getText().toString()) && !TextUtils.equals(tv_start_time.getText().toString(), "请设置")
                    && !TextUtils.isEmpty(tv_end_time.getText().toString()) && !TextUtils.equals(tv_end_time.getText().toString(), "请设置")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAddUnitSuccess(BaseResponse<AddUnitBean> addUnitBean) {
        ToastUtils.showShort("发布成功");
        // Only errcode 0 goes on to broadcast the class-over event, store unit_id, optionally
        // share, finish the activity and navigate.
        if (addUnitBean.getErrcode() == 0) {
            EventMessage mMessage = new EventMessage<>("common/msg_teacher_class_over", null);
            EventBusManager.getInstance().post(mMessage);
            if (addUnitBean != null) {
                unitId = addUnitBean.getData().getUnit_id();
                if (isShareCircle) {   //判断是否分享课堂
                    shareToCourseCircle();
                }
                getActivity().finish();
                // For fromWhere 1 or 3, online classes and on-site classes on the local network
                // open the dialog activity with the new unit id. On-site classes off the local
                // network go to the default schedule or to course detail. fromWhere 0 stops here,
                // and any other value goes to the default schedule or course detail.
                if (fromWhere == 1 || fromWhere == 3) {
                    if (classType == 1) {
                        // The local server info is fetched again here instead of reading isRemote,
                        // so the current network state decides.
                        if (LearningEnvChecker.getLocalServerInfo() != null) {    //在内网
                            CommonRouter.startDialogActivity(mContext, unitId);
                        } else {        //不在内网
                            if (TextUtils.equals("0", courseId)) {
                                CommonRouter.startMyDefaultCourseScheduleFragment();
                            } else {
                                CommonRouter.startActivityDetail(courseNameTv.getText().toString(), courseId, "1");
                            }
                        }
                    } else {        //网络开课
                        CommonRouter.startDialogActivity(mContext, unitId);
                    }
                } else if (fromWhere == 0) {
                } else {// 跳转课程详情页
                    if (TextUtils.equals("0", courseId)) {
                        CommonRouter.startMyDefaultCourseScheduleFragment();
                    } else {
                        CommonRouter.startActivityDetail(courseNameTv.getText().toString(), courseId, "1");
                    }
                }
            }
        }

    }

    @Override
    public void onAddUnitFailed(BaseResponse addUnitBean) {
        // A null response shows nothing. Otherwise the server's errmsg appears as a snackbar.
        if (null != addUnitBean) {
            showMessage(addUnitBean.getErrmsg());
        }
    }

    /**
     * 分享课堂到班级圈
     */
    private void shareToCourseCircle() {
        // unitId must already be set, which onAddUnitSuccess does before calling this method. The
        // payload has type "2", a description, and a content list holding one item with the title,
        // the default cover url and the unit id.
        Map map = new HashMap();
        String description = "我刚刚分享了一个活动：" + unitName.getText().toString() + "。快来参加~";
        List contentList = new ArrayList();
        Map contentMap = new HashMap();
        Map sourceMap = new HashMap();
        contentMap.put("title", unitName.getText().toString());
        contentMap.put("url", NDUtils.defaultCourseCover());
        contentMap.put("unit_id", unitId);
        contentList.add(contentMap);
        map.put("type", "2");
        map.put("description", description);
        map.put("content", contentList);
        // The source block is attached only for a real course, so an empty course id or "0" sends
        // no source.
        if (!TextUtils.isEmpty(courseId) && !TextUtils.equals("0", courseId)) {
            sourceMap.put("course_id", courseId);
            sourceMap.put("title", courseTitle);
            map.put("source", sourceMap);
        }
        String json = GsonUtils.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mPresenter.releaseMessage(token, requestBody);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventMessage mMessage) {
        // Each tag is first mapped to a type code and then handled. An unknown tag keeps -1 and
        // falls through both switches without any change.
        int type = -1;
        switch (mMessage.getTag()) {
            case "app/course_create_select_merge_class_room_tag":    //合班教室
                type = 2;
                break;
            case "app/course_create_select_main_class_room_tag": //主体教室
                type = 1;
                break;
            case "app/course_create_select_school_tag": //班级
                type = 3;
                break;
            case "app/course_create_select_bean_tag": //课程
                type = 0;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                // A course choice replaces courseId and courseTitle. The label changes only when
                // the new title is non-empty.
                GetCourseListBean.ListBean courseListListBean = (GetCourseListBean.ListBean) mMessage.getData();
                if (courseListListBean != null) {
                    courseId = courseListListBean.getCourse_id();
                    courseTitle = courseListListBean.getTitle();
                    if (!TextUtils.isEmpty(courseListListBean.getTitle())) {
                        courseNameTv.setText(courseListListBean.getTitle());
                    }
                }
                break;
            case 1:
                CourseClassRoomListBean.ListBean beanClassRoomListListBean = (CourseClassRoomListBean.ListBean) mMessage.getData();
                if (beanClassRoomListListBean != null) {
                    // A main-classroom choice replaces the id, and the label changes only for a
                    // non-empty title.
                    main_classroom_id = beanClassRoomListListBean.getClassroom_id();
                    if (!TextUtils.isEmpty(beanClassRoomListListBean.getTitle())) {
                        main_classroom_tv.setText(beanClassRoomListListBean.getTitle());
                    }
                }
                break;
            case 2:
                // Each merge message replaces the previous set completely: the bean list and both
                // lists are cleared first and then rebuilt.
                List<CourseClassRoomListBean.ListBean> mergeClassRoomList = (List<CourseClassRoomListBean.ListBean>) mMessage.getData();
                bingBanRoomBean.setList(null);
                mergeClassRoomBeans.clear();
                mergeClassRoomIds.clear();
                if (mergeClassRoomList != null && mergeClassRoomList.size() > 0) {
                    StringBuffer dataBuffer = new StringBuffer();
                    for (int i = 0; i < mergeClassRoomList.size(); i++) {
                        // Titles are joined with " / ", so rooms A and B display as "A / B". A
                        // null or empty list hides the merged label and shows the set-up prompt
                        // again.
                        if (i == mergeClassRoomList.size() - 1) {
                            dataBuffer.append(mergeClassRoomList.get(i).getTitle());
                        } else {
                            dataBuffer.append(mergeClassRoomList.get(i).getTitle() + " / ");
                        }
                        BingBanRoomBean.ListBean mergeClassRoomBean = new BingBanRoomBean.ListBean(mergeClassRoomList.get(i).getClassroom_id(), mergeClassRoomList.get(i).getTitle());
                        mergeClassRoomBeans.add(mergeClassRoomBean);
                        mergeClassRoomIds.add(mergeClassRoomList.get(i).getClassroom_id());
                    }
                    mergeClassRoomTv.setVisibility(View.VISIBLE);
                    mergeSetTv.setVisibility(View.GONE);
                    mergeClassRoomTv.setText(dataBuffer.toString());

                    if (mergeClassRoomBeans != null && mergeClassRoomBeans.size() > 0) {
                        bingBanRoomBean.setList(mergeClassRoomBeans);
                    }
                } else {
                    mergeClassRoomTv.setText("");
                    mergeClassRoomTv.setVisibility(View.GONE);
                    mergeSetTv.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // A school choice updates the oid and name. The current main classroom is kept if
                // it appears in that school's list, otherwise the first room in the list is used,
                // so the list is expected to have at least one entry.
                SchoolBean schoolBean = (SchoolBean) mMessage.getData();
                SchoolBean.OriginBean originBean = schoolBean.getOriginBean();
                if (originBean != null) {
                    oid = originBean.getOid();
                    schoolNameTv.setText(originBean.getTitle());
                }
                List<CourseClassRoomListBean.ListBean> classRoomList = schoolBean.getClassRoomListBean().getList();
                boolean isInList = false;
                for (CourseClassRoomListBean.ListBean classRoomBean :
                        classRoomList) {
                    if (TextUtils.equals(main_classroom_id, classRoomBean.getClassroom_id())) {
                        isInList = true;
                    }
                }
                if (!isInList) {
                    main_classroom_id = classRoomList.get(0).getClassroom_id();
                    main_classroom_tv.setText(classRoomList.get(0).getTitle());
                }
                // If the local server belongs to the chosen school's oid, its classroom overrides
                // whatever was picked above.
                if (LearningEnvChecker.getLocalServerInfo() != null && TextUtils.equals(LearningEnvChecker.getLocalServerInfo().getOid(), oid)) {
                    main_classroom_tv.setText(LearningEnvChecker.getLocalServerInfo().getClassroomName());
                    main_classroom_id = LearningEnvChecker.getLocalServerInfo().getRoomId();
                }
                break;
            default:
                break;
        }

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
     * fromWhere controls where the page goes after a successful release. A null or empty courseId
     * is treated as no course.
     */
    public static void start(int fromWhere, String courseId, String courseTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt(FROM_WHERE_TYPE, fromWhere);
        bundle.putString(COURSE_ID, courseId);
        bundle.putString(COURSE_TITLE, courseTitle);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/create_arrangement", bundle);
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true marks the back press as handled here.
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter and ARouter fills accountService through the generated
        // syringe. initData uses both.
        DaggerCourseComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }


    private void setDate(TextView view) {
        // The picker shows month, day, hour and minute only, as setType's flags hide year and
        // seconds. The chosen label shows minutes, while the stored field keeps seconds for
        // confirm. The order of start and end is not checked here, since confirm checks it.
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            view.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            if (view == tv_start_time) {
                startTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            } else {
                endTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            }

        }).setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "月", "日", "时", "分", "")
                .build();
        pvTime.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
