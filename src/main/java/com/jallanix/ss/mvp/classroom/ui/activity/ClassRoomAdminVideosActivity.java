/*
 * Shows a classroom's resources: a panorama view above three tabs whose pages come from
 * ClassRoomVideoViewPagerAdapter, keyed by the classroom id from the launching intent.
 * setupActivityComponent injects the HomePresenter with Dagger and the account service with
 * ARouter. initData then reads the token and the intent extras, builds the top bar, the panorama
 * options and the tabs, and asks the presenter for resources. The presenter answers through
 * getClassRoomResourceSuccess or getClassRoomResourceFailed, which either show the first item's
 * first file as a panorama or hide the view. A permission-gated popup offers album picking through
 * Matisse or capture through CameraActivity, and the chosen paths are written to the log.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.tuikit.IUIKitCallBack;
import com.solbeza.tim.tuikit.video.CameraActivity;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.widget.GlideLoadEngine;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.ClassRoomVideoViewPagerAdapter;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalrovik.utils.TextUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     @desc   : 班级全部资料页
 * </pre>
 */
@Route(path = "/app/activity/class_room/admin_video")
public class ClassRoomAdminVideosActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    /**
     * These views come from the layout returned by initView and are bound by ButterKnife, so code
     * must not touch them before that layout is bound.
     */
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.class_room_video_tab)
    TabLayout tabLayout;
    @BindView(R.id.class_room_video_viewpager)
    ViewPager viewPager;
    @BindView(R.id.class_room_video_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.class_room_video_coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.class_room_video_vr_view)
    VrPanoramaView vrPanoramaView;

    /**
     * ARouter.inject in setupActivityComponent fills this field. initData calls getToken on it, so
     * that injection has to have run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * The token and the classroom id gate the resource request: getClassRoomVRResources sends
     * nothing if either one is null or empty.
     */
    private String token;
    private String classroomId;
    private String classroomTitle;

    /**
     * Created in initVrView and passed to every loadImageFromBitmap call, so each loaded image is
     * read as a stereo over-under picture.
     */
    private VrPanoramaView.Options paNormalOptions;
    /**
     * onActivityResult matches this code to recognise the Matisse album result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 100;//相册选择


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the home component with this activity as the view, which injects mPresenter.
        // ARouter then fills accountService. Both have to finish before initData uses them.
        DaggerHomeComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // BaseActivity inflates this layout, and the bound views above are found in it.
        return R.layout.activity_class_room_admin_videos;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // accountService must be non-null here. The token itself may be null or empty, and in that
        // case the later resource request is skipped.
        token = accountService.getToken();

        // Either extra may be missing. A null title falls back to a default string in initTopBar,
        // and a null id means no request is sent.
        classroomId = getIntent().getStringExtra("class_room_id");
        classroomTitle = getIntent().getStringExtra("class_room_title");

        // The extras are read first because initTab hands classroomId to the adapter. initVrView
        // runs before the request so that paNormalOptions exists when a bitmap arrives.
        initTopBar();
        initVrView();
        initTab();
        getClassRoomVRResources();

    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        topBarLayout.setTitleGravity(Gravity.CENTER);
        // Example: a null or empty class_room_title shows the class_room_num_str string instead.
        topBarLayout.setTitle(TextUtils.isEmpty(classroomTitle) ? getString(R.string.class_room_num_str) : classroomTitle);
        // Alpha 0 hides the divider under the bar.
        topBarLayout.setBottomDividerAlpha(0);
    }

    private void initVrView() {
        paNormalOptions = new VrPanoramaView.Options();
        // The info and stereo-mode buttons are hidden. The input type is set on the shared options
        // object, which every later image load reuses.
        vrPanoramaView.setInfoButtonEnabled(false);
        vrPanoramaView.setStereoModeButtonEnabled(false);
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
    }

    private void initTab() {
        // The order of this list fixes the page order: index 0, 1 and 2 map to the three titles.
        // The same list goes to the adapter, so tab i and page i match.
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.class_room_type_all_str));
        dataList.add(getString(R.string.class_room_type_video_str));
        dataList.add(getString(R.string.class_room_type_picture_str));

        for (int i = 0; i < dataList.size(); i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            if (newTab != null) {
                newTab.setCustomView(R.layout.video_tab_custom_layout);
                // The custom layout must contain video_tab_title and video_tab_title_bottom_line,
                // otherwise setText below fails on null.
                View customView = newTab.getCustomView();
                TextView tabTitle = customView.findViewById(R.id.video_tab_title);
                TextView indicatorLine = customView.findViewById(R.id.video_tab_title_bottom_line);
                tabTitle.setText(dataList.get(i));
                tabLayout.addTab(newTab);
                // The selection listener is attached further down, so selecting here does not run
                // onTabSelected. The bold 16sp title and the visible line are therefore set by
                // hand to match it, and the other tabs keep the layout's default look.
                if (i == 0) {
                    tabLayout.selectTab(newTab, true);
                    indicatorLine.setVisibility(View.VISIBLE);
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabTitle.setTextSize(16);
                }
            }
        }

        try {
            // With three titles the limit becomes 3, so every page stays alive and switching tabs
            // does not rebuild its fragment.
            viewPager.setOffscreenPageLimit(dataList.size());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        viewPager.setAdapter(new ClassRoomVideoViewPagerAdapter(getSupportFragmentManager(), dataList, classroomId));

        // This gives a two-way sync: swiping pages moves the tab selection, and the tab listener
        // below moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Every tab built above has a custom view, so customView is set here. The null
                // check guards only the two child lookups.
                View customView = tab.getCustomView();
                TextView indicatorLine = customView.findViewById(R.id.video_tab_title_bottom_line);
                TextView tabTitle = customView.findViewById(R.id.video_tab_title);
                if (indicatorLine != null && tabTitle != null) {
                    indicatorLine.setVisibility(View.VISIBLE);
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabTitle.setTextSize(16);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab to its unselected look: line hidden, normal weight, 14sp.
                super.onTabUnselected(tab);
                View customView = tab.getCustomView();
                TextView indicatorLine = customView.findViewById(R.id.video_tab_title_bottom_line);
                TextView tabTitle = customView.findViewById(R.id.video_tab_title);
                if (indicatorLine != null && tabTitle != null) {
                    indicatorLine.setVisibility(View.INVISIBLE);
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tabTitle.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
    }

    private void getClassRoomVRResources() {
        // If either value is null or empty, no request is sent and neither result callback runs,
        // so the panorama keeps its layout's initial visibility.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(classroomId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("classroom_no_id", classroomId);
            params.put("type", 1);
            // The result comes back through getClassRoomResourceSuccess or
            // getClassRoomResourceFailed below.
            mPresenter.getAllResourcesList(params);
        }
    }


    private void initPermission() {
        // Asks for the camera and storage groups together. The popup opens only from onGranted,
        // and onDenied leaves the screen unchanged.
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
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
        // Dims the whole window to half opacity. The dismiss listener restores 1.0, so the album,
        // cancel and camera actions, an outside tap and the back key all undo the dimming.
        setPopupWindowAlpha(0.5f);
        View mShotView = View.inflate(this, R.layout.class_room_photograph_pop_layout, null);
        PopupWindow popupWindow = new PopupWindow(mShotView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_animstyle); //设置动画
        TextView tv_openAlbum = mShotView.findViewById(R.id.pop_select_album_tv);
        TextView tv_cancel = mShotView.findViewById(R.id.pop_select_cancel_tv);
        LinearLayout lin_camera_parent = mShotView.findViewById(R.id.pop_select_camera_parent);
        tv_openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The popup is dismissed before the camera launches, so the window alpha is restored
        // before the camera screen opens.
        lin_camera_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Shows the popup full width along the bottom edge, using the root view only to reach the
        // window.
        popupWindow.showAtLocation((View) findViewById(R.id.class_room_video_root), Gravity.BOTTOM, 0, 0);
    }

    private void openAlbum() {
        // Lets the user pick up to nine items of any MIME type, in portrait only, with numbered
        // selection. The result returns to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    private void goToShot() {
        Intent camera = new Intent(this, CameraActivity.class);
        // picture and video capture
        camera.putExtra("camera_type", 259);

        // The callback goes into a static field on CameraActivity instead of the intent. It must
        // therefore be set before startActivity, and each later call replaces it.
        CameraActivity.mCallBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // An Intent result carries the image and video paths as extras. Any other result
                // object is logged through toString.
                if (data instanceof Intent) {
                    Intent intent = (Intent) data;
                    String imgPath = intent.getStringExtra("camera_image_path");
                    String videoPath = intent.getStringExtra("camera_video_path");
                    Log.e(TAG, "onSuccess: 视频 imgPath ==" + imgPath + "    videoPath === " + videoPath);
                } else {
                    Log.e(TAG, "onSuccess: 图片 ：" + data.toString());
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        };

        startActivity(camera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the album request is handled, and cancellations or other request
        // codes fall through. Each chosen Uri is written to the log.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (Uri _Uri : uris) {
                Log.e("TAG", "图片选择器onActivityResult: _Uri == " + _Uri.toString());
            }
        }
    }

    /**
     * Changes the alpha of the activity's own window, not the popup's, which is how the screen
     * behind the popup looks dimmed.
     */
    private void setPopupWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void getClassRoomResourceSuccess(VideoListBean videoListBean) {
        // Needs a positive total and a non-empty list, otherwise the view is hidden. Example: a
        // total of 3 with an empty list still hides it.
        if (videoListBean.getTotal() > 0 && videoListBean.getList() != null && videoListBean.getList().size() > 0) {
            vrPanoramaView.setVisibility(View.VISIBLE);
            // Only the first item's first file is used. If that item, its file list or its URL is
            // missing, the view stays visible but nothing is loaded into it.
            if (videoListBean.getList().get(0) != null &&
                    videoListBean.getList().get(0).getFilepath() != null &&
                    !videoListBean.getList().get(0).getFilepath().isEmpty() &&
                    !TextUtils.isEmpty(videoListBean.getList().get(0).getFilepath().get(0).getUrl())) {
                String panPhotoUrl = videoListBean.getList().get(0).getFilepath().get(0).getUrl();
                Glide.with(this)
                        .asBitmap()
                        .load(panPhotoUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    vrPanoramaView.loadImageFromBitmap(resource, paNormalOptions);
                                }
                            }
                        });
            }
        } else {
            vrPanoramaView.setVisibility(View.GONE);
        }
    }

    /**
     * Any failure hides the panorama, the same as an empty result.
     */
    @Override
    public void getClassRoomResourceFailed() {
        vrPanoramaView.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        // Rendering pauses before the base onPause, and onResume restarts it only after the base
        // resume, so the panorama draws only between those two points.
        vrPanoramaView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vrPanoramaView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        // Releases the panorama's resources before the base teardown, and the view must not be
        // used after this.
        vrPanoramaView.shutdown();
        super.onDestroy();
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }
}
