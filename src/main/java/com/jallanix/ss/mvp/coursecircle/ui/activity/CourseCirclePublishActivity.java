/*
 * Screen for writing and publishing a course-circle post in one of three modes, chosen by the
 * "camera_type" extra: text only ("99"), text with photos ("100"), or text with video (any other
 * value). initData restores any saved draft from SPUtils, builds the media list through
 * initRecycle, and attaches the text and item listeners. The publish button then runs
 * publishCircle. In text mode it sends the post at once; in the media modes it uploads the files
 * first, and onUpImageSuccess sends the post built from the returned URLs. photoPathList holds the
 * raw paths and photoPathBeanList holds the adapter's cells, so every change must update both.
 * Leaving through the cancel button asks whether to keep a draft under mode-specific SPUtils keys,
 * and a successful publish clears them.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.tuikit.IUIKitCallBack;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.tuikit.video.CameraActivity;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.KeyboardUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.SingleClick;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.widget.GlideLoadEngine;
import com.jallanix.common.widget.MyRecycleView;
import com.jallanix.common.widget.PicPopWindows;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.coursecircle.bean.PhotoPathBean;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.coursecircle.ui.adpater.PhotoViewAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CourseCirclePublishActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.recycle_view)
    MyRecycleView recycleView;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    /**
     * Filled by ARouter.inject in setupActivityComponent; initData reads its token and
     * publishCircle reads its user's first organization id, so it must be set before either runs.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Created in initTopBar, which initData calls before any code that enables or disables it.
     */
    private Button pubLishButton;
    /**
     * Created only by initRecycle, so it stays null in text mode ("99").
     */
    private PhotoViewAdapter adapter;
    /**
     * Request code for the Matisse picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 100;
    /**
     * Read once in initData and passed with every upload and release request.
     */
    private String token;
    private RequestBody requestBody;
    /**
     * Raw media paths in display order; in photo mode each entry matches the cell at the same
     * index in photoPathBeanList. Stays null in text mode.
     */
    private ArrayList<String> photoPathList;
    /**
     * Adapter cells; in photo mode the list may end with one extra cell whose isLastObject is
     * true, which acts as the '+' add button while fewer than nine photos are present.
     */
    private List<PhotoPathBean> photoPathBeanList = new ArrayList<>();
    private String cameraType;
    /**
     * Cleared when a publish starts and set again by the upload-failure and release callbacks, so
     * repeated taps can't start a second request while one is running.
     */
    private boolean isPublishClick = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, then the ARouter call fills accountService, which initData
        // needs.
        DaggerHomeComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_circle_publish;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run first because it creates pubLishButton, which the mode branches below enable or
        // disable.
        initTopBar();

        // Allows one character past the 500 limit so the watcher below can reach its over-limit
        // state: for example, 501 characters show "501/500" and disable publishing.
        etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(501)});
        token = accountService.getToken();
        cameraType = getIntent().getExtras().getString("camera_type");
        if(TextUtils.equals(cameraType, "99")){
            //文字
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_edit_circle_content", ""))) {
                etText.setText(SPUtils.getInstance().getString("sp_edit_circle_content", ""));
            }
            // Text mode may publish only when the restored draft has non-blank text.
            if(!TextUtils.isEmpty(etText.getText().toString().trim())){
                pubLishButton.setEnabled(!TextUtils.isEmpty(etText.getText().toString().trim()));
                pubLishButton.setTextColor(Color.parseColor("#ff292a2d"));
            } else {
                pubLishButton.setEnabled(false);
                pubLishButton.setTextColor(Color.parseColor("#ffb8b8b8"));
            }

        } else if(TextUtils.equals(cameraType, "100")){
            //文字+图片
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_edit_circle_content_photo", ""))) {
                etText.setText(SPUtils.getInstance().getString("sp_edit_circle_content_photo", ""));
            }
            //本地是否缓存图片数据
            ArrayList<String> localSavePhotoList = SPUtils.getInstance().getStrArrListValue("sp_photo_Path_List");
            // A saved photo draft takes priority over the paths passed in the intent; an empty
            // saved list counts as no draft.
            if(localSavePhotoList != null && localSavePhotoList.size() > 0){
                photoPathList = localSavePhotoList;
            } else {
                photoPathList = getIntent().getExtras().getStringArrayList("photo_path_list");
            }

            initRecycle();
            // In the media modes publishing starts enabled even with empty text, and stays so
            // until the first edit runs the watcher below.
            pubLishButton.setEnabled(true);
            pubLishButton.setTextColor(Color.parseColor("#ff292a2d"));
        } else {
            //文字+视频
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_edit_circle_content_video", ""))) {
                etText.setText(SPUtils.getInstance().getString("sp_edit_circle_content_video", ""));
            }
            //本地是否有缓存视频数据
            ArrayList<String> localSaveVideoList = SPUtils.getInstance().getStrArrListValue("sp_video_Path_List");
            // Same rule as for photos: a non-empty saved video list replaces the intent's paths.
            if(localSaveVideoList != null && localSaveVideoList.size() > 0){
                photoPathList = localSaveVideoList;
            } else {
                photoPathList = getIntent().getExtras().getStringArrayList("photo_path_list");
            }

            initRecycle();
            pubLishButton.setEnabled(true);
            pubLishButton.setTextColor(Color.parseColor("#ff292a2d"));
        }


        // Attached after the drafts are restored, so the setText calls above don't trigger it.
        // After each edit, in every mode, publishing is allowed only when the trimmed text is
        // non-empty and at most 500 characters.
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured on trimmed text, so leading and trailing spaces don't count
                // toward the 500.
                if(etText.getText().toString().trim().length() > 500){
                    tvTextCount.setVisibility(View.VISIBLE);
                    tvTextCount.setText(etText.getText().toString().trim().length()+"/500");
                    pubLishButton.setEnabled(false);
                    pubLishButton.setTextColor(Color.parseColor("#ffb8b8b8"));
                } else {
                    tvTextCount.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(etText.getText().toString().trim())){
                        pubLishButton.setEnabled(!TextUtils.isEmpty(etText.getText().toString().trim()));
                        pubLishButton.setTextColor(Color.parseColor("#ff292a2d"));
                    } else {
                        pubLishButton.setEnabled(false);
                        pubLishButton.setTextColor(Color.parseColor("#ffb8b8b8"));
                    }
                }
            }
        });


      // Text mode never calls initRecycle, so adapter is null here and no item listener can be
      // attached.
      if(TextUtils.equals(cameraType, "99")){
          return;
      }
      adapter.setOnItemChildClickListener((adapter, view, position) -> {
          int id = view.getId();
          if (id == R.id.iv_photo_upload) {
              // The trailing '+' cell opens the permission check and then the picker; any other
              // photo opens a full-screen pager at its index.
              if (photoPathBeanList.get(position).isLastObject()) {
                  KeyboardUtils.hideSoftInput(etText);
                  //添加照片
                  initPermission();
              } else {
                  KeyboardUtils.hideSoftInput(etText);
                  //预览大图
                  PicPopWindows.getInstance().showViewPagerPopup(CourseCirclePublishActivity.this, getWindow().getDecorView(), photoPathList, position, 3);

              }
          } else if (id == R.id.iv_photo_delete) {
              //移除当前
              photoPathList.remove(position);
              // The path and its cell are removed at the same index so the two lists stay aligned.
              adapter.remove(position);
                  //移除后剩余8张时，需要重新展示 '+'
                  if(photoPathList.size() == 8){
                      // Nine photos show no '+' cell, so dropping to eight appends one; with fewer
                      // than nine the '+' cell is already there. For example, deleting one of 9
                      // photos leaves 8 photo cells plus a new '+'.
                      PhotoPathBean bean = new PhotoPathBean();
                      bean.setLastObject(true);
                      bean.setCameraType("100");
                      photoPathBeanList.add(bean);
                      adapter.setNewData(photoPathBeanList);
                  }

          } else if (id == R.id.iv_video) {
              KeyboardUtils.hideSoftInput(etText);
              // Video cells open the same pager as photos; only the last argument differs.
              PicPopWindows.getInstance().showViewPagerPopup(this, getWindow().getDecorView(), photoPathList, position, 2);
          }
      });
    }

    @SuppressLint("WrongConstant")
    private void initRecycle() {
        if("100".equals(cameraType)){
            GridLayoutManager layoutManager = new GridLayoutManager(CourseCirclePublishActivity.this, 3);
            recycleView.setLayoutManager(layoutManager);
            adapter = new PhotoViewAdapter(photoPathBeanList);
            adapter.bindToRecyclerView(recycleView);
            recycleView.setAdapter(adapter);
            if(photoPathList != null && photoPathList.size() > 0){
                for (int i = 0; i < photoPathList.size(); i++) {
                    PhotoPathBean bean = new PhotoPathBean();
                    bean.setPhotopath(photoPathList.get(i));
                    bean.setLastObject(false);
                    bean.setCameraType("100");
                    photoPathBeanList.add(bean);
                }
                // For example, 4 paths give 5 cells (4 photos plus '+'), while 9 paths give
                // exactly 9 cells.
                if(photoPathList.size() < 9){
                    PhotoPathBean bean = new PhotoPathBean();
                    bean.setLastObject(true);
                    bean.setCameraType("100");
                    photoPathBeanList.add(bean);
                }
                adapter.setNewData(photoPathBeanList);
            }

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);
            adapter = new PhotoViewAdapter(photoPathBeanList);
            adapter.bindToRecyclerView(recycleView);
            recycleView.setAdapter(adapter);
            if(photoPathList != null && photoPathList.size() > 0){
                for (int i = 0; i < photoPathList.size(); i++) {
                    PhotoPathBean bean = new PhotoPathBean();
                    bean.setPhotopath(photoPathList.get(i));
                    bean.setCameraType("101");
                    photoPathBeanList.add(bean);
                }
                adapter.setNewData(photoPathBeanList);
            }

        }
    }

    /**
     * Adds the cancel and publish buttons to the top bar. A publish tap must pass three checks in
     * order: the double-click filter, the button's enabled state, and isPublishClick.
     */
    private void initTopBar() {
        //发布按钮样式
        CommonBackground commonBackground = new CommonBackground.Builder()
               .stateEnable(new CommonBackground.DrawableBuilder(this)
                       .borderRadius(16).borderHeight(10).solid("#FFC727").build(), new CommonBackground.DrawableBuilder(this)
                       .borderRadius(16).borderHeight(10).solid("#FFE393").build()
               ).build();
        Button leftButton = topBar.addLeftTextButton("取消", R.id.left);
        pubLishButton = topBar.addRightTextButton("发布", R.id.right);
        //取消
        leftButton.setTextColor(Color.parseColor("#ff5c5c5c"));
        leftButton.setTextSize(16);

        //发布按钮
        pubLishButton.setBackground(commonBackground);
        // Starts in the disabled color; initData then sets the real state for the mode.
        pubLishButton.setTextColor(Color.parseColor("#ffb8b8b8"));
        pubLishButton.setTextSize(16);
        pubLishButton.setWidth(SizeUtils.dp2px(80));

        //取消
        leftButton.setOnClickListener(v -> {
            // In this class the draft prompt is reached only through this button.
            cancle();
        });
        //发布
        pubLishButton.setOnClickListener(v -> {
            if (SingleClick.isDoubleClick()) {
                return;
            }
            if (pubLishButton.isEnabled()) {
                //调用发送消息接口
                if(isPublishClick){
                    isPublishClick = false;
                    publishCircle();
                }
            }
        });
        topBar.setBottomDividerAlpha(0);
    }


    /**
     * 取消
     */
    private void cancle() {
        //收起键盘
        KeyboardUtils.hideSoftInput(etText);
        //弹框询问是否保存发帖内容草稿
        ShowBackPop();
    }

    /**
     * 发布
     */
    private void publishCircle() {
        //上传文本消息
        if(TextUtils.equals(cameraType, "99")){
            // Text mode skips uploading and sends type "7" with the trimmed text directly.
            Map<String, Object> params = new HashMap<>();
            params.put("type", "7");
            params.put("description", etText.getText().toString().trim());
            String json = GsonUtils.toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            mPresenter.releasePictureMessage(token, body);
        } else {
            //上传文件
            String oid = accountService.getUserInfo().getPermission().getOrganization().get(0).getOid()+"";
            if(oid == null){
                oid = "1";
            }
            List<File> files = new ArrayList<>();
            if(photoPathList != null && photoPathList.size() > 0){
                for (int i = 0; i < photoPathList.size(); i++) {
                    files.add(new File(photoPathList.get(i)));
                }
            }
            // Each path becomes one "file[]" part, labelled as JPEG in photo mode and as video
            // otherwise; the server's reply comes back through onUpImageSuccess.
            List<MultipartBody.Part> parts = new ArrayList<>(files.size());
            if(files.size() > 0){
                for (File file : files) {
                    if(TextUtils.equals(cameraType, "100")){
                        //图片
                        requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    } else {
                        requestBody = RequestBody.create(MediaType.parse("video"), file);
                    }
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                    parts.add(part);
                }
            }
            mPresenter.upLoadImageRes(token, oid, parts);
        }
    }

    @Override
    public void onUpImageSuccess(UploadPhoneBean data) {
        // Second step of a media publish: each returned URL is wrapped as {"url": ...} in a
        // content array and sent with the trimmed text and type "5" (photo mode) or "6" (other
        // modes). For example, two URLs give content [{url:a},{url:b}]. An empty or null result
        // sends nothing.
        if (data.getData() != null && data.getData().size() > 0) {
            List<Map<String, Object>> content = new ArrayList<>();
            for (int i = 0; i < data.getData().size(); i++) {
                Map<String, Object> params = new HashMap<>();
                params.put("url", data.getData().get(i).getUrl());
                content.add(params);
            }
            //type 5代表图片 6代表视频，7代表文本信息
            Map<String, Object> param = new HashMap<>();
            if("100".equals(cameraType)){
                param.put("type", "5");
            } else {
                param.put("type", "6");
            }
            param.put("description", etText.getText().toString().trim());
            param.put("content", content);
            String json = GsonUtils.toJson(param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            mPresenter.releasePictureMessage(token, body);
        }
    }

    @Override
    public void onUpImageFailed() {
        // Re-enables publishing so the user can retry.
        isPublishClick = true;
        showMessage("上传图片失败");
    }

    @Override
    public void onReleasePictureMessageSuccess(BaseResponse<PostCourseCircleMsgBean> data) {
      // Clears the media draft and this mode's text draft, announces success on the event bus,
      // then closes the screen.
      isPublishClick = true;

        if(TextUtils.equals(cameraType, "100")){
            //发送成功，清空图片缓存
            SPUtils.getInstance().putStrArrListValue("sp_photo_Path_List", new ArrayList<String>());
        } else {
            //发送成功，清空视频缓存
            SPUtils.getInstance().putStrArrListValue("sp_video_Path_List", new ArrayList<String>());
        }

        //发送成功，清空编辑框数据
        if(TextUtils.equals(cameraType, "100")){
            SPUtils.getInstance().put("sp_edit_circle_content_photo", "");
        } else if(TextUtils.equals(cameraType, "101")){
            SPUtils.getInstance().put("sp_edit_circle_content_video", "");

        } else {
            SPUtils.getInstance().put("sp_edit_circle_content", "");
        }

        // Carries no payload; receivers react to the message key alone.
        EventMessage message = new EventMessage("app/msg_publish_circle_success", null);
        EventBusManager.getInstance().post(message);
        finish();
    }

    @Override
    public void onReleasePictureMessageFailed(BaseResponse<PostCourseCircleMsgBean> errorBean) {
        // Re-enables publishing; the server's message is shown only when an error body exists.
        isPublishClick = true;
        if (errorBean != null) {
            ToastUtil.toastShortMessage(errorBean.getErrmsg());
        }
    }

    private void initPermission() {
        // The chooser opens only after all three permission groups are granted; on denial nothing
        // happens, so the tap has no visible effect.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE",
                "android.permission-group.MICROPHONE"
        )
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showPopup();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                    }
                })
                .request();
    }

    private void showPopup() {
        // Dims the whole window while the popup shows; the dismiss listener restores full opacity,
        // so every way of closing the popup undoes the dimming.
        setPopupWindowAlpha(0.5f);
        View view = View.inflate(this, R.layout.class_room_photograph_pop_layout, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animstyle);
        TextView bt_select_photo = view.findViewById(R.id.pop_select_album_tv);
        TextView bt_select_cancel = view.findViewById(R.id.pop_select_cancel_tv);
        LinearLayout bt_select_camera_parent = view.findViewById(R.id.pop_select_camera_parent);
        bt_select_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
                openAlbum();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        bt_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        bt_select_camera_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                goToShot();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupWindowAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(qmuiParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 去相册选照片
     */
    private void openAlbum() {
        // Limits the pick to the free slots: with 4 photos already present, at most 5 more can be
        // chosen.
        int maxSize = 9;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(maxSize - photoPathList.size())// 总数最多为9
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)// 图片缩放比例
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    /**
     * 拍照
     */
    private void goToShot() {
        // The result comes back through the static CameraActivity.mCallBack, set right after the
        // start, not through onActivityResult.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("camera_type", 257);
        startActivity(intent);

        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // An Intent result carries an image path and a video path, which are only logged;
                // any other result is taken as a photo path and added through selectPhoto.
                if(data instanceof Intent){
                    Intent video =(Intent) data;
                    String imgPath = video.getStringExtra("camera_image_path");
                    String videoPath = video.getStringExtra("camera_video_path");
                    //这里获取到两个路径
                    Log.e(TAG, "onSuccess: 视频 封面imgPath =="+imgPath + "    videoPath === "+videoPath );
                } else {
                    //这里是图片，通过拍照的方式
                    List<String> list = new ArrayList<>();
                    list.add(data.toString());
                    selectPhoto(list);
                    Log.e(TAG, "onSuccess: 图片 ："+data.toString());
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request is handled, and only on RESULT_OK, so a cancelled pick changes
        // nothing.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_PHOTO_ALBUM:
                //相册选择后的回调
                if (resultCode == RESULT_OK) {
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    selectPhoto(mSelected);
                }
                break;
            default:
        }
    }


    /**
     * 相册或者拍照的图片结果回调
     *
     * @param mSelected
     */
    private void selectPhoto(List<String> mSelected) {
        // Appends the new paths, then rebuilds every cell from photoPathList and adds the '+' cell
        // while there are fewer than nine. For example, 3 photos plus 2 picked give 5 photo cells
        // plus '+'. A null or empty selection changes nothing.
        if(mSelected != null && mSelected.size() > 0){
            photoPathList.addAll(mSelected);
            photoPathBeanList.clear();
                for (int i = 0; i < photoPathList.size(); i++) {
                    PhotoPathBean bean = new PhotoPathBean();
                    bean.setPhotopath(photoPathList.get(i));
                    bean.setLastObject(false);
                    bean.setCameraType("100");
                    photoPathBeanList.add(bean);
                }
                if (photoPathList.size() < 9) {
                    PhotoPathBean bean = new PhotoPathBean();
                    bean.setLastObject(true);
                    bean.setCameraType("100");
                    photoPathBeanList.add(bean);
                }
            adapter.setNewData(photoPathBeanList);

        }

    }

    private void setPopupWindowAlpha(float alpha) {
        // Alpha applies to the whole activity window: 0.5 while a popup shows and 1.0 after it
        // closes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(this);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    private void ShowBackPop() {
        // Both choices finish the activity. "Save" stores the media paths and the non-blank text
        // under the mode's keys; "don't save" writes empty values to them.
        View inflate = LayoutInflater.from(this).inflate(R.layout.sure_file_pop_layout, null);
        TextView tipTv = inflate.findViewById(R.id.file_course_tip_tv);
        TextView mTvCancel = inflate.findViewById(R.id.mTvCancel);
        TextView mTvSure = inflate.findViewById(R.id.sure_file_tv);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.pop_animation)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(qmuiParent, Gravity.CENTER,  0, 0);

        tipTv.setText("离开前是否需要保存草稿？");
        mTvSure.setText("保存草稿");
        mTvCancel.setText("不保存");

        mTvSure.setOnClickListener(v -> {
            //保存发帖内容和图片
            if(photoPathList != null && photoPathList.size() > 0){
                if(TextUtils.equals(cameraType, "100")){
                    SPUtils.getInstance().putStrArrListValue("sp_photo_Path_List", photoPathList);
                } else {
                    SPUtils.getInstance().putStrArrListValue("sp_video_Path_List", photoPathList);
                }
            } else {
                //为空 清空草稿
                if(TextUtils.equals(cameraType, "100")){
                    SPUtils.getInstance().putStrArrListValue("sp_photo_Path_List", new ArrayList<String>());
                } else {
                    SPUtils.getInstance().putStrArrListValue("sp_video_Path_List", new ArrayList<String>());
                }

            }
            //保存发布文字
            if(!TextUtils.isEmpty(etText.getText().toString().trim())){
                if(TextUtils.equals(cameraType, "100")){
                    SPUtils.getInstance().put("sp_edit_circle_content_photo", etText.getText().toString().trim());
                } else if(TextUtils.equals(cameraType, "101")){
                    SPUtils.getInstance().put("sp_edit_circle_content_video", etText.getText().toString().trim());
                } else {
                    SPUtils.getInstance().put("sp_edit_circle_content", etText.getText().toString().trim());
                }

            }

            customPopWindow.dissmiss();
            finish();
        });

        mTvCancel.setOnClickListener(v -> {

            if(TextUtils.equals(cameraType, "100")){
                //不保存，清空图片缓存
                SPUtils.getInstance().putStrArrListValue("sp_photo_Path_List", new ArrayList<String>());
            } else {
                //不保存，清空视频缓存
                SPUtils.getInstance().putStrArrListValue("sp_video_Path_List", new ArrayList<String>());
            }

            //清空草稿 的内容
            if(TextUtils.equals(cameraType, "100")){
                SPUtils.getInstance().put("sp_edit_circle_content_photo", "");
            } else if(TextUtils.equals(cameraType, "101")){
                SPUtils.getInstance().put("sp_edit_circle_content_video", "");

            } else {
                SPUtils.getInstance().put("sp_edit_circle_content", "");
            }
            customPopWindow.dissmiss();
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video player that onPause paused.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // A back press that the video player handles itself (backPress returns true) doesn't close
        // the screen.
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
        // Releases all video players so none keeps playing after the screen closes.
        JzvdStd.releaseAllVideos();
    }
}
