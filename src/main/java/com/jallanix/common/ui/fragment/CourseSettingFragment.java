/*
 * Edits an existing course. start packs a CourseDetailInfoBean into the arguments, and getData
 * copies its fields into String state and into a nine-row list adapter. Adapter callbacks, a
 * category popup, a date picker, a camera/album/crop flow and an event-bus message from the
 * introduction editor then update that state. Release builds a map from the state and sends it
 * through the presenter's amendCourse. The presenter's callbacks fill allCollegeList from the
 * server and set imageUrl after a cover upload. setupFragmentComponent must inject the presenter
 * and accountService before initData runs, because getData reads from accountService at once.
 */
package com.jallanix.common.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseSetListBean;
import com.jallanix.common.bean.QueryCollegeListBean;
import com.jallanix.common.bean.UploadImageBean;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.DaggerCommonComponent;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.adapter.CourseSetCategoryListAdapter;
import com.jallanix.common.ui.adapter.CourseSetListAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.utils.UriUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 课程设置页面
 */
@Route(path = "/common/fragment/course_set")
public class CourseSettingFragment extends BaseFragment<CommonPresenter> implements CommonContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    /**
     * Filled by the router injection in setupFragmentComponent; getData reads the token and the
     * organization from it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R2.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_title)
    TextView mTvBelongSchool;
    @BindView(R2.id.et_course_name)
    EditText mEditCourseTitle;
    @BindView(R2.id.sb_open)
    SwitchButton mSwOpen;
    @BindView(R2.id.tv_intro_content)
    TextView tvIntroContent;
    @BindView(R2.id.tv_preview_course)
    TextView tvPreviewCourse;
    @BindView(R2.id.tv_release)
    TextView tvRelease;
    @BindView(R2.id.ll_home_conversation)
    LinearLayout llHomeConversation;//分类弹窗的锚点布局

    /**
     * Created in getData; it keeps imageUri and cropImageUri between the camera, crop and upload
     * steps in onActivityResult.
     */
    private NDCameraUtils ndCameraUtils;
    /**
     * token and oid come from the account in getData and are sent with the upload and amend
     * requests.
     */
    private String token;
    private String oid;
    /**
     * The course passed in through start; onQueryCollegeListSuccess reads it again to preselect
     * its categories.
     */
    private CourseDetailInfoBean detailInfoBean;
    private CourseSetListAdapter listAdapter;
    private CourseSetCategoryListAdapter categoryAdapter;//选择分类、专业的适配器
    /**
     * One bean per row, filled by initList; the row index is the position that every listener
     * below switches on.
     */
    private List<CourseSetListBean> beanList = new ArrayList<>();
    private String courseCover;
    private String courseStartTime;
    private String courseEndTime;
    /**
     * coursePremium holds "0" for a free course and "1" for a paid one; coursePublicX holds "1"
     * when the course is public and "0" when it is not.
     */
    private String coursePeriod;
    private String coursePremium;
    private String coursePrice;
    private String coursePublicX;
    private String courseIntroduce;
    private String courseOid;
    private String courseOidTitle;
    private String courseId;
    /**
     * Reassigned on each opening of the category popup; the popup's click handlers read this field
     * at click time.
     */
    private CustomPopWindow popWindow;
    /**
     * Replaced by the server list on a successful query; the isSelect flags on its items decide
     * which categories release sends.
     */
    private List<QueryCollegeListBean.ListBean> allCollegeList = new ArrayList<>();//所有的机构分类
    /**
     * Display copy of the chosen categories, rebuilt from allCollegeList; stays null when the
     * course arrived without categories, until the popup selects one.
     */
    private List<CourseDetailInfoBean.CategoryBean> categoryList;//已选择的分类列表
    /**
     * Set only when an upload succeeds; release sends whatever it holds as the cover, null if no
     * upload has succeeded.
     */
    private String imageUrl;//上传后的封面图片路径

    /**
     * Activity 返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an aborted camera or crop step leaves the cover
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // A camera result is routed through cropping first; only a crop result reaches the
            // upload branch.
            if (requestCode == NDCameraUtils.CAMERA_CODE) {//拍照进行裁切
                Uri mImageUri = ndCameraUtils.imageUri;
                ndCameraUtils.startCoursePhotoZoom(mImageUri, true);
            } else if (requestCode == NDCameraUtils.CROP_PICTURE) {//上传封面
                File file = UriUtils.uri2File(ndCameraUtils.cropImageUri);
                if (listAdapter != null) {
                    // Shows the cropped file in the cover row (row 0) right away, before the
                    // upload finishes.
                    listAdapter.setImageFile(true, file);
                    listAdapter.notifyItemChanged(0);//刷新item
                }
                // The file goes in a multipart part named "file" with type image/jpeg; the URL
                // comes back in onUploadImageSuccess.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                mPresenter.uploadImage(token, oid, body);

            } else if (requestCode == NDCameraUtils.PICTURE_CODE) {//相册回调的结果
                ndCameraUtils.handlerImage(data, true);
            }
        }
    }

    public static void start(CourseDetailInfoBean infoBean) {
        Bundle args = new Bundle();
        args.putSerializable("course_detail_bean", infoBean);
        CommonFragmentPageController.startFragmentPage("/common/fragment/course_set", args);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs the router injector that sets accountService, after Dagger has supplied the
        // presenter.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_setting, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: getData must fill courseOid and the course fields before queryCollegeList
        // and bindAdapter read them, and bindAdapter must create listAdapter before initList gives
        // it rows.
        initTopBar();
        initConfig();
        getData();
        mPresenter.queryCollegeList(courseOid);
        bindAdapter();
        initList();
    }

    private void initConfig() {
        CommonBackground commonBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor("#F9BA00")
                        .borderWidth(1)
                        .solid("#FFFFFFFE")
                        .build())
                .build();
        CommonBackground releaseBg = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(4f)
                        .borderColor("#FFC727")
                        .borderWidth(1)
                        .solid("#FFC727")
                        .build())
                .build();
        tvPreviewCourse.setBackground(commonBg);
        tvRelease.setBackground(releaseBg);
        // Puts the cursor after whatever text the title field holds at this moment.
        mEditCourseTitle.setSelection(mEditCourseTitle.getText().length());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getData() {
        ndCameraUtils = new NDCameraUtils(this);
        token = accountService.getToken();
        // Requires the user's permission data to hold at least one organization; the first one's
        // oid is used as a string.
        UserInfo.PermissionOrganization organization = (UserInfo.PermissionOrganization) accountService.getUserInfo().getPermission().getOrganization().get(0);
        oid = organization.getOid() + "";
        // Keeps coursePublicX in step with the switch: on gives "1", off gives "0".
        mSwOpen.setOnCheckedChangeListener((view, isChecked) -> {
            if (!isChecked) {
                coursePublicX = "0";
            } else {
                coursePublicX = "1";
            }
        });
        // Needs the argument bundle that start built; the bean's config must be non-null for the
        // period read below.
        detailInfoBean = (CourseDetailInfoBean) getArguments().getSerializable("course_detail_bean");
        String courseTitle = detailInfoBean.getTitle();
        courseId = detailInfoBean.getCourse_id();
        courseOidTitle = detailInfoBean.getOid_title();
        courseOid = detailInfoBean.getOid();
        courseCover = detailInfoBean.getCover();
        courseStartTime = detailInfoBean.getStart_time();
        courseEndTime = detailInfoBean.getEnd_time();
        coursePremium = detailInfoBean.getPremium();
        coursePeriod = detailInfoBean.getConfig().getPeriod();
        coursePublicX = detailInfoBean.getPublicX();
        coursePrice = detailInfoBean.getPrice();
        courseIntroduce = detailInfoBean.getDescription();
        if (detailInfoBean.getCategory() != null) {
            categoryList = detailInfoBean.getCategory();
        }
        if (!TextUtils.isEmpty(courseTitle)) {
            mEditCourseTitle.setText(courseTitle);
        }
        if (!TextUtils.isEmpty(courseOidTitle)) {
            mTvBelongSchool.setText(courseOidTitle);
        }
        // Any value other than "0" or "1" leaves the switch in its layout state.
        if (TextUtils.equals(coursePublicX, "0")) {
            mSwOpen.setChecked(false);
        } else if (TextUtils.equals(coursePublicX, "1")) {
            mSwOpen.setChecked(true);
        }
    }

    @Override
    @OnClick({R2.id.tv_preview_course, R2.id.tv_release})
    public void onClick(View view) {
        // ButterKnife binds the R2 ids, but the comparison uses R ids, which hold the same values
        // at runtime.
        int i = view.getId();
        if (i == R.id.tv_preview_course) {//预览
            return;

        } else if (i == R.id.tv_release) {//发布
            // Release sends title, public, cover, start_time, end_time, premium, description and a
            // nested config holding period; price is added only when premium is "1".
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", mEditCourseTitle.getText().toString());//课程标题
            map.put("public", coursePublicX);//课程是否公开
            map.put("cover", imageUrl);//课程封面
            map.put("start_time", courseStartTime);//课程开始时间
            map.put("end_time", courseEndTime);//课程结束时间
            map.put("premium", coursePremium);//是否收费
            if (TextUtils.equals(coursePremium, "1")) {
                map.put("price", coursePrice);//课程价格
            }
            // Each selected college becomes {"category_id": id}; with ids 3 and 7 selected,
            // category becomes [{"category_id":"3"},{"category_id":"7"}]. The key is left out when
            // the list is empty, and it is an empty array when nothing is selected.
            if (allCollegeList != null && !allCollegeList.isEmpty()) {
                List<Map<String, String>> arr = new ArrayList<>();
                for (QueryCollegeListBean.ListBean bean : allCollegeList) {
                    if (bean.isSelect()) {
                        Map<String, String> categoryMap = new HashMap<String, String>();
                        categoryMap.put("category_id", bean.getId() + "");
                        arr.add(categoryMap);
                    }
                }
                map.put("category", arr);//课程所属分类
            }
            // The description is taken from the visible text view, which the event-bus handler
            // keeps in step with the editor.
            map.put("description", tvIntroContent.getText().toString());//课程简介
            HashMap<String, Object> configMap = new HashMap<String, Object>();
            configMap.put("period", coursePeriod);
            map.put("config", configMap);

            // The outcome arrives in onAmendCourseSuccess or onAmendCourseFailed.
            mPresenter.amendCourse(token, courseId, map);
        }

    }

    private void bindAdapter() {
        // Values are pushed into the adapter before initList gives it rows; empty strings are
        // skipped so the rows keep their defaults.
        listAdapter = new CourseSetListAdapter(R.layout.fragment_course_set_list_item);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        listAdapter.bindToRecyclerView(mRecyclerView);
        listAdapter.setCourseCover(courseCover);
        if (!TextUtils.isEmpty(courseStartTime)) {
            listAdapter.setCourseStartTime(courseStartTime);
        }
        if (!TextUtils.isEmpty(courseEndTime)) {
            listAdapter.setCourseEndTIme(courseEndTime);
        }
        if (!TextUtils.isEmpty(coursePeriod)) {
            listAdapter.setCoursePeriod(coursePeriod);
        }
        if (!TextUtils.isEmpty(coursePremium)) {
            listAdapter.setCoursePremium(coursePremium);
            // Premium "0" hides the price row and "1" shows it; any other value leaves the row's
            // visibility unset.
            if (TextUtils.equals(coursePremium, "0")) {
                listAdapter.setShowPriceItem(false);
            } else if (TextUtils.equals(coursePremium, "1")) {
                listAdapter.setShowPriceItem(true);
            }
        }
        if (categoryList != null) {
            listAdapter.setCategoryList(categoryList);
        }
        if (!TextUtils.isEmpty(coursePrice)) {
            listAdapter.setCoursePrice(coursePrice);
        }
        if (!TextUtils.isEmpty(courseIntroduce)) {
            tvIntroContent.setVisibility(View.VISIBLE);
            tvIntroContent.setText(courseIntroduce);
            listAdapter.setCourseDes(courseIntroduce);
        } else {
            tvIntroContent.setVisibility(View.GONE);
            tvIntroContent.setText("");
            listAdapter.setCourseDes("");
        }
        // The switch in row 4 means "free": checked sets premium to "0" and hides price row 5,
        // unchecked sets "1" and shows it. Both rows are refreshed.
        listAdapter.setOnCheckedChangeListener((view, isChecked, position) -> {
            if (position == 4) {
                if (isChecked) {
                    coursePremium = "0";
                    listAdapter.setShowPriceItem(false);
                } else {
                    coursePremium = "1";
                    listAdapter.setShowPriceItem(true);
                }
                listAdapter.setCoursePremium(coursePremium);
                listAdapter.notifyItemChanged(4);//刷新item
                listAdapter.notifyItemChanged(5);//刷新item
            }

        });
        // Only row 1 (period) and row 5 (price) edits are kept; edits in other rows are ignored
        // here.
        listAdapter.setTextChangedListener((str, position) -> {
            if (position == 1) {
                Timber.i("listAdapter:--" + str + "---" + position);
                coursePeriod = str;
            } else if (position == 5) {
                coursePrice = str;
            }
        });
        // Handles clicks on a whole row: 6 opens the category popup, 8 opens the introduction
        // editor, 0 offers camera or album, and 2 or 3 open the date picker, which writes into
        // that row's content view.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final int i = view.getId();
            TextView tvContent = view.findViewById(R.id.tv_title_content);
            if (i == R.id.ll_item) {
                switch (position) {
                    case 6://所属分类
                        categoryPopupWind();
                        break;
                    case 8://课程介绍
                        // The edited text comes back through onEventMessage, not through a return
                        // value.
                        CourseIntroduceFragment.start(courseIntroduce);
                        break;
                    case 0://课程封面
                        showBottomCamera();
                        break;
                    case 3://结束日期
                    case 2://开始日期
                        setTimeSelectWindow(tvContent, position);
                        break;
                }
            }
        });
        // tag is the index, in categoryList, of the category being removed. The matching college
        // is deselected, and categoryList is rebuilt from the selections that remain. Example:
        // with 3 and 7 selected and tag 0, college 3 is deselected and the list becomes [7].
        listAdapter.setCategoryListener(tag -> {
            // The removed category must be read before clear, since clear empties the same list.
            CourseDetailInfoBean.CategoryBean categoryBean = categoryList.get(tag);
            categoryList.clear();
            for (QueryCollegeListBean.ListBean bean : allCollegeList) {
                if (TextUtils.equals(categoryBean.getCategory_id(), bean.getId() + "")) {
                    bean.setSelect(false);
                }
                if (bean.isSelect()) {
                    String title = bean.getTitle();
                    String id = bean.getId() + "";
                    CourseDetailInfoBean.CategoryBean selectedCategory = new CourseDetailInfoBean.CategoryBean();
                    selectedCategory.setCategory_id(id);
                    selectedCategory.setCategory_title(title);
                    categoryList.add(selectedCategory);
                }
            }
            listAdapter.setCategoryList(categoryList);
            listAdapter.notifyItemChanged(7);//刷新item
        });
    }

    /**
     * 选择所有的分类或者专业的popupWindow
     */
    private void categoryPopupWind() {
        // Also true when the college query has not answered yet; a tip is shown instead of an
        // empty popup.
        if (allCollegeList.size() == 0) {
            Tip.showInfoTip(mContext, "当前机构没有分类");
            return;
        }
        // The view is inflated anew on every call, and handleLogic wires it before popWindow is
        // assigned; the handlers only read popWindow once clicked.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_course_set_pop_categorys, null);
        handleLogic(inflate);
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(inflate)//显示的布局
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setAnimationStyle(R.style.QMUI_BottomSheet)//设置显示的动画
                .setFocusable(true)//获取焦点
                .enableBackgroundDark(true)//显示Popup时,其他区域变灰
                .setTouchable(true)//PopupWindow 可触摸
                .setOutsideTouchable(true)//非PopupWindow区域可触摸
                .create()//创建PopupWindow
                .showAtLocation(llHomeConversation, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 处理popupWindow点击事件
     */
    private void handleLogic(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
        categoryAdapter = new CourseSetCategoryListAdapter(R.layout.fragment_course_set_pop_category_item);
        // The adapter shares allCollegeList itself, so setSelect calls made here are what release
        // later reads.
        categoryAdapter.setNewData(allCollegeList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        categoryAdapter.bindToRecyclerView(mRecyclerView);
        // Only the cancel view gets this listener, so any click on it dismisses the popup.
        View.OnClickListener listener = v -> {
            if (popWindow != null) {
                popWindow.dissmiss();
            }
            int i = v.getId();
            if (i == R.id.tv_cancel) {
                popWindow.dissmiss();
            }
        };
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(listener);//取消
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_category) {
                // A tap only ever selects; deselection happens through the category listener on
                // row 7.
                allCollegeList.get(position).setSelect(true);
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                }
                // The rebuilt list follows allCollegeList order, not tap order: tapping 7 and then
                // 3 gives [3, 7].
                categoryList.clear();
                for (QueryCollegeListBean.ListBean bean : allCollegeList) {
                    if (bean.isSelect()) {
                        String title = bean.getTitle();
                        String id = bean.getId() + "";
                        CourseDetailInfoBean.CategoryBean categoryBean = new CourseDetailInfoBean.CategoryBean();
                        categoryBean.setCategory_id(id);
                        categoryBean.setCategory_title(title);
                        categoryList.add(categoryBean);
                    }
                }
                popWindow.dissmiss();
                listAdapter.setCategoryList(categoryList);//把数据加载到适配器
                listAdapter.notifyItemChanged(7);//刷新item
            }
        });
    }

    //设置初始化Item信息
    private void initList() {
        // Row index is fixed here: 0 cover, 1 period, 2 start, 3 end, 4 free switch, 5 price, 6
        // category picker, 7 untitled row showing the chosen categories, 8 introduction.
        String[] strList = {"课程封面", "计划课时", "开始日期", "结束日期", "免费课程", "课程价格", "所属分类", "", "课程介绍"};
        for (String title : strList) {
            CourseSetListBean bean = new CourseSetListBean();
            bean.setTitleName(title + "");
            beanList.add(bean);
        }
        listAdapter.setNewData(beanList);
    }

    //设置课程信息接口回调
    @Override
    public void onAmendCourseSuccess(BaseResponse baseResponse) {
        // Reports success only for errcode 0; other codes show nothing here.
        if (baseResponse.getErrcode() == 0) {
            ToastUtils.showShort("发布成功");
        }
    }

    //设置课程信息接口回调
    @Override
    public void onAmendCourseFailed() {
        // The only feedback on failure is a prompt for the price, shown when coursePrice is empty.
        if (TextUtils.isEmpty(coursePrice)) {
            ToastUtils.showShort("请输入课程价格");
        }

    }

    //获取所有分类接口回调
    @Override
    public void onQueryCollegeListSuccess(BaseResponse<QueryCollegeListBean> baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            // Preselection marks each server college whose id string equals one of the course's
            // category ids; the inner break stops at the first match. Example: course categories
            // "3" and "7" with server ids 3, 5 and 7 select 3 and 7.
            allCollegeList = baseResponse.getData().getList();
            //解析已经存在分类、专业的Bean获取相应的信息
            if (detailInfoBean.getCategory() != null && detailInfoBean.getCategory().size() > 0 && allCollegeList != null && allCollegeList.size() > 0) {
                for (QueryCollegeListBean.ListBean allCollege : allCollegeList) {
                    for (CourseDetailInfoBean.CategoryBean categoryBean : detailInfoBean.getCategory()) {
                        if (TextUtils.equals(allCollege.getId() + "", categoryBean.getCategory_id())) {
                            allCollege.setSelect(true);//默认选中的分类，专业
                            break;
                        }
                    }
                }
            }
        }

    }

    //上传图片
    @Override
    public void onUploadImageSuccess(BaseResponse<UploadImageBean> baseResponse) {
        if (baseResponse.getErrcode() == 0) {
            // Only errcode 0 sets the URL, so a failed upload keeps the previous imageUrl.
            imageUrl = baseResponse.getData().getUrl();//上传后返回的图片路径
        }
    }

    private void initTopBar() {
        // Back finishes the host activity rather than popping the fragment.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
        mTopBar.setTitle("课程设置");
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();

    }

    @Override
    public boolean onBackClick() {
        // Always reports the back press as handled; it finishes the activity only when the
        // fragment is still attached.
        if (getActivity() == null) {
            return true;
        }
        getActivity().finish();
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs on the main thread for the tag that the introduction editor posts. Non-empty text
     * updates the view, courseIntroduce and the adapter; empty text hides and clears the view and
     * the adapter but leaves courseIntroduce as it was. Row 8 is refreshed in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if ("common/course_introduce_content".equals(eventMessage.getTag())) {//编辑后的课程介绍内容
            if (!TextUtils.isEmpty(eventMessage.getData().toString())) {
                tvIntroContent.setVisibility(View.VISIBLE);
                tvIntroContent.setText(eventMessage.getData().toString());
                courseIntroduce = eventMessage.getData().toString();
                listAdapter.setCourseDes(eventMessage.getData().toString());
            } else {
                tvIntroContent.setVisibility(View.GONE);
                tvIntroContent.setText("");
                listAdapter.setCourseDes("");
            }
            listAdapter.notifyItemChanged(8);//刷新item
        }
    }

    private void showBottomCamera() {
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem("相机")
                .addItem("相册")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Item 0 opens the camera, any other item opens the album; onActivityResult
                    // handles the camera, album and crop results that follow.
                    dialog.dismiss();
                    if (position == 0) {//拍照
                        ndCameraUtils.openCamera();
                    } else {// 选中第二个：从相册选择
                        ndCameraUtils.openAlbum();
                    }
                })
                .build()
                .show();
    }

    /**
     * 时间选择控件
     */
    @SuppressLint("SimpleDateFormat")
    private void setTimeSelectWindow(TextView tvContent, int position) {
        // Rejects a day before today. Times are compared against now, but a date on today's
        // calendar day passes even if its time is earlier, because the yyyy-MM-dd strings match.
        // Example: yesterday is refused, today is accepted.
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {//选中事件回调
            Date nowDate = TimeUtils.getNowDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateTemp = simpleDateFormat.format(date);
            String nowDateTemp = simpleDateFormat.format(new Date());
            if (!TextUtils.equals(dateTemp, nowDateTemp) && date.getTime() < nowDate.getTime()) {//选择的时间如果是当前时间之前提示text
                ToastUtils.showShort("请选择当前时间或当前时间之后的时间", mContext);
                return;
            } else {
                tvContent.setText(simpleDateFormat.format(date));
                // Only rows 2 and 3 open this picker; the formatted day goes into courseStartTime
                // or courseEndTime.
                if (position == 2) {
                    courseStartTime = tvContent.getText().toString();
                } else if (position == 3) {
                    courseEndTime = tvContent.getText().toString();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }
}
