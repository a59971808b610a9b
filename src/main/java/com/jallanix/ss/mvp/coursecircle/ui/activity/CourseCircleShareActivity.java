/*
 * Screen where the user writes a description and publishes a course circle post built from media
 * paths, course or unit data and an optional source, all passed in the launching Intent.
 * setupActivityComponent gets the HomePresenter from Dagger and the AccountService from ARouter.
 * initData then reads the token and the extras, builds the top bar and media list, and sets the
 * text and item listeners. A tap on publish disables the button, and publishCircle sends a JSON
 * body with the token through the presenter. The success callback closes the screen and the
 * failure callback re-enables the button, while lifecycle and back-press hooks forward to JzvdStd
 * so video playback follows the activity.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.KeyboardUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.common.widget.MyRecycleView;
import com.jallanix.common.widget.PicPopWindows;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.coursecircle.bean.PhotoPathBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.SharePhotoViewAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/app/activity/course_circle_share_activity")
public class CourseCircleShareActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.recycle_view)
    MyRecycleView recycleView;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    @BindView(R.id.course_circle_message_source_layout)
    LinearLayout courseCircleMessageSourceLayout;
    @BindView(R.id.message_source_name_tv)
    TextView messageSourceNameTv;
    /**
     * Created by initTopBar rather than bound from the layout, so it is null until initTopBar
     * runs; initData calls initTopBar first and only then enables it.
     */
    private Button pubLishButton;
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Media paths from the Intent extra photo_path_list; null when the extra is absent, which
     * initRecycle checks. publishCircle sends each entry as its own url item.
     */
    private ArrayList<String> photoPathList;
    /**
     * All are read from Intent string extras in initData and are null when an extra is missing.
     * shareType picks the ids publishCircle sends ("1" course, "2" or "3" unit, "4" no course/unit
     * item), and cameraType "100" picks the grid layout.
     */
    private String cameraType, shareType, token, contentStatus,contentTitle,contentUnitId,sourceTitle,courseOrUnit_cover;
    private SharePhotoViewAdapter adapter;
    private RequestBody requestBody;
    /**
     * The adapter's backing list; initRecycle appends one bean per path, in the same order as
     * photoPathList, so adapter positions index photoPathList too.
     */
    private List<PhotoPathBean> photoPathBeanList=new ArrayList<>();
    private String source_id;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_course_circle_publish;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService; initData reads the token from it, so this injection has to happen
        // before initData runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initTopBar();
        // Read once here and reused by every publish attempt on this screen.
        token = accountService.getToken();
        photoPathList = getIntent().getStringArrayListExtra("photo_path_list");
        cameraType = getIntent().getStringExtra("camera_type");
        shareType = getIntent().getStringExtra("share_type");
        contentStatus = getIntent().getStringExtra("content_status");
        contentTitle = getIntent().getStringExtra("content_title");
        contentUnitId = getIntent().getStringExtra("content_unit_id");
        sourceTitle = getIntent().getStringExtra("source_title");
        source_id = getIntent().getStringExtra("source_id");
        courseOrUnit_cover = getIntent().getStringExtra("cover_str");
        initRecycle();
        // Overrides the text colour set in initTopBar and enables publishing from the start, so a
        // post can go out even with an empty description.
        pubLishButton.setEnabled(true);
        pubLishButton.setTextColor(Color.parseColor("#ff292a2d"));

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows only once the trimmed text is over 500 characters; for example
                // 512 characters display "512/500", and at 500 or fewer it is hidden.
                if (etText.getText().toString().trim().length() > 500) {
                    tvTextCount.setVisibility(View.VISIBLE);
                    tvTextCount.setText(etText.getText().toString().trim().length() + "/500");
                } else {
                    tvTextCount.setVisibility(View.GONE);
                }
            }
        });

        // A tap on a thumbnail hides the keyboard and opens a pager popup over the whole
        // photoPathList at the tapped position; the last argument is 2 for video items and 3 for
        // photo items.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_video://视频
                    KeyboardUtils.hideSoftInput(etText);
                    PicPopWindows.getInstance().showViewPagerPopup(CourseCircleShareActivity.this, getWindow().getDecorView(), photoPathList, position, 2);
                    break;
                case R.id.iv_photo_upload://图片
                    KeyboardUtils.hideSoftInput(etText);
                    PicPopWindows.getInstance().showViewPagerPopup(CourseCircleShareActivity.this, getWindow().getDecorView(), photoPathList, position, 3);
                    break;
            }
        });

        // Same condition publishCircle uses before it attaches the source object, so the row is
        // shown exactly when a source will be sent.
        if(!TextUtils.isEmpty(sourceTitle) && !TextUtils.isEmpty(source_id)) {
            courseCircleMessageSourceLayout.setVisibility(View.VISIBLE);
            messageSourceNameTv.setText(sourceTitle);
        }else {
            courseCircleMessageSourceLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("WrongConstant")
    private void initRecycle() {
        // cameraType "100" lays items out three per row and tags each bean "100"; any other value,
        // null included, uses a vertical list and tags them "101".
        if("100".equals(cameraType)){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recycleView.setLayoutManager(gridLayoutManager);
            adapter = new SharePhotoViewAdapter(photoPathBeanList);
            adapter.bindToRecyclerView(recycleView);
            recycleView.setAdapter(adapter);
            if(photoPathList!=null && photoPathList.size()>0) {
                for (int i = 0; i < photoPathList.size(); i++) {
                    PhotoPathBean photoPathBean=new PhotoPathBean();
                    photoPathBean.setPhotopath(photoPathList.get(i));
                    photoPathBean.setCameraType("100");
                    photoPathBeanList.add(photoPathBean);
                }
                // Hands the now-filled list back to the adapter so it refreshes with the new
                // beans.
                adapter.setNewData(photoPathBeanList);
            }
        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            recycleView.setLayoutManager(linearLayoutManager);
            adapter = new SharePhotoViewAdapter(photoPathBeanList);
            adapter.bindToRecyclerView(recycleView);
            recycleView.setAdapter(adapter);
            if(photoPathList!=null && photoPathList.size()>0) {
                for (int i = 0; i < photoPathList.size(); i++) {
                    PhotoPathBean photoPathBean=new PhotoPathBean();
                    photoPathBean.setPhotopath(photoPathList.get(i));
                    photoPathBean.setCameraType("101");
                    photoPathBeanList.add(photoPathBean);
                }
                adapter.setNewData(photoPathBeanList);
            }
        }
    }

    /**
     * 初始化顶部
     */
    private void initTopBar(){
        // Background for the publish button: two rounded drawables that differ only in fill
        // colour, passed to stateEnable in this order.
        CommonBackground background = new CommonBackground.Builder()
                .stateEnable(new CommonBackground.DrawableBuilder(CourseCircleShareActivity.this)
                        .borderRadius(16.0F)
                        .borderHeight(10)
                        .solid("#FFC727")
                        .build(), new CommonBackground.DrawableBuilder(CourseCircleShareActivity.this)
                        .borderRadius(16.0F)
                        .borderHeight(10)
                        .solid("#FFE393")
                        .build())

                .build();
        // Adds the cancel button on the left and the publish button on the right, under the ids
        // R.id.left and R.id.right.
        Button cancleButton = topBar.addLeftTextButton("取消", R.id.left);
        pubLishButton = topBar.addRightTextButton("发布", R.id.right);

        cancleButton.setTextColor(Color.parseColor("#ff5c5c5c"));
        cancleButton.setTextSize(16);

        pubLishButton.setBackground(background);
        pubLishButton.setTextColor(Color.parseColor("#ffb8b8b8"));
        pubLishButton.setTextSize(16);
        pubLishButton.setWidth(SizeUtils.dp2px(80));

        cancleButton.setOnClickListener(v -> cancle());

        pubLishButton.setOnClickListener(v -> {
            // The enabled flag stops double submission: the first tap disables the button before
            // the request goes out, and only the failure callback turns it back on.
            if(pubLishButton.isEnabled()){
                pubLishButton.setEnabled(false);
                publishCircle();
            }
        });

        topBar.setBottomDividerAlpha(0);
    }

    /**
     * 取消
     */
    private void cancle(){
        KeyboardUtils.hideSoftInput(etText);
        finish();
    }

    /**
     * 发布
     */
    private void publishCircle() {
        // Example: shareType "2" with a title, a cover and two paths gives content = [{title, url,
        // unit_id, status}, {url: path1}, {url: path2}]. The top level also carries type, the
        // trimmed description and, when both source fields are set, source {title, course_id}.
        List<Map> contentList = new ArrayList<>();
        Map<String, String> hashMap = new HashMap<String, String>();
        Map<String, String> sourceMap = new HashMap<String, String>();
        if(!TextUtils.isEmpty(contentTitle)){
            hashMap.put("title", contentTitle);
        }
        if(!TextUtils.isEmpty(courseOrUnit_cover)){
            hashMap.put("url", courseOrUnit_cover);
        }
        if("1".equals(shareType)){//分享的是课程
            hashMap.put("course_id", contentUnitId);
        }else if("2".equals(shareType) || "3".equals(shareType)){//分享的是单元
            hashMap.put("unit_id", contentUnitId);
            hashMap.put("status",contentStatus);
        }

        // For shareType "4" the course/unit map is left out, so content holds only the media urls.
        if(!TextUtils.equals("4",shareType)){
            contentList.add(hashMap);
        }
        // Always filled, but attached to the request only under the condition checked below.
        sourceMap.put("title", sourceTitle);
        sourceMap.put("course_id", source_id);
        // Media items follow the course/unit item, one {url} entry per path in the order received.
        if (photoPathBeanList != null && photoPathBeanList.size() > 0) {
            for (int i = 0; i < photoPathList.size(); i++) {
                Map<String, String> hashMap1 = new HashMap<String, String>();
                hashMap1.put("url", photoPathList.get(i));
                contentList.add(hashMap1);
            }
        }
        Map<String, Object> hashMapParams = new HashMap<String, Object>();
        hashMapParams.put("type", shareType);
        hashMapParams.put("description", etText.getText().toString().trim());
        hashMapParams.put("content", contentList);
        if(!TextUtils.isEmpty(sourceTitle) && !TextUtils.isEmpty(source_id)) {
            hashMapParams.put("source", sourceMap);
        }
        // Serialized with GsonUtils and sent as a UTF-8 JSON body together with the token; the
        // outcome arrives in one of the two callbacks below.
        String blogJson = GsonUtils.toJson(hashMapParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), blogJson);
        mPresenter.releasePictureMessage(token,requestBody);
    }

    //发布生成圈子回调 ------------------------------------------------------------------------------
    @Override
    public void onReleasePictureMessageSuccess(BaseResponse<PostCourseCircleMsgBean> data) {
        // The button stays disabled because the screen closes right after the toast.
        ToastUtils.showLong("分享成功");
        finish();
    }

    @Override
    public void onReleasePictureMessageFailed(BaseResponse<PostCourseCircleMsgBean> data) {
        // Re-enables publishing so the user can retry; the server's error message is shown only
        // when a response object came back.
        pubLishButton.setEnabled(true);
        if (data != null)
            ToastUtil.toastShortMessage(data.getErrmsg());
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes video playback that onPause paused.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player once the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }
}
