/*
 * Guides the user through taking three front-camera face photos (front, left, right) and then
 * uploads them one after another through the presenter. mIndex holds the current step. A start
 * button hides that direction's example panel and shows the live preview. The take-photo button
 * captures a JPEG, which is decoded, rotated, compressed into a cache file and shown in the
 * preview panel. Next step moves to the following example panel or, after the right photo, to a
 * summary with all three thumbnails. Submitting starts a chain where each successful upload
 * callback, tracked by mUploadCount, sends the next file. The camera is opened once permission is
 * granted and the preview surface is created, and it is released when the surface or the fragment
 * is destroyed.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDCameraUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import timber.log.Timber;

@Route(path = "/app/fragment/user_center/face_take_photo")
public class FaceTakePhotoFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {

    /**
     * States of the upload chain kept in mUploadCount: 0 means the front file is next or in
     * flight, 1 the left file and 2 the right file; COUNT_ZERO also serves as the decode offset in
     * byteToBitmap.
     */
    private static final int COUNT_ZERO = 0;
    private static final int COUNT_ONE = 1;
    private static final int COUNT_TWO = 2;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.tv_new_take_photo)
    TextView tvNewTakePhoto;
    @BindView(R.id.tv_all_new_take_photo)
    TextView tvAllNewTakePhoto;
    @BindView(R.id.tv_face_submit)
    TextView tvFaceSubmit;

    @BindView(R.id.include_front_example)
    LinearLayout includeFrontExample;
    @BindView(R.id.tv_front_start)
    TextView tvFrontStart;

    @BindView(R.id.include_left_example)
    LinearLayout includeLeftExample;
    @BindView(R.id.tv_left_start)
    TextView tvLeftStart;

    @BindView(R.id.include_right_example)
    LinearLayout includeRightExample;
    @BindView(R.id.tv_right_start)
    TextView tvRightStart;

    @BindView(R.id.include_take_photo)
    LinearLayout includeTakePhoto;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.include_face_preview)
    LinearLayout includeFacePreview;
    @BindView(R.id.iv_preview_photo)
    ImageView imgPreviewPhoto;

    @BindView(R.id.include_face_upload)
    LinearLayout includeFaceUpload;
    @BindView(R.id.iv_front_photo)
    ImageView imgFrontPhoto;
    @BindView(R.id.iv_left_photo)
    ImageView imgLeftPhoto;
    @BindView(R.id.iv_right_photo)
    ImageView imgRightPhoto;

    @BindView(R.id.surface_photo)
    SurfaceView mSurfaceView;

    /**
     * Filled by ARouter.inject in setupFragmentComponent; initData reads the token and uid from
     * it, so that injection must have run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Null until surfaceCreated opens the front camera, and set back to null whenever it is
     * released; every use checks for null first.
     */
    private Camera camera;

    /**
     * Latest capture for each direction, set through getFaceFile; each stays null until its
     * direction has been shot, which the summary step checks before loading thumbnails.
     */
    private File frontFile;
    private File leftFile;
    private File rightFile;

    /**
     * Current step and also the index into barTitles: 1 to 3 are the front, left and right shots,
     * 0 is the summary step where capture is ignored; starting at 1 makes the first title the
     * front-shot title.
     */
    private int mIndex = 1;
    private static final int INDEX_TITLE_ZERO = 0;
    private static final int INDEX_TITLE_ONE = 1;
    private static final int INDEX_TITLE_TWO = 2;
    private static final int INDEX_TITLE_THREE = 3;

    private String token;
    private String uid;

    /**
     * Which of the three uploads is in flight; it is reset to 0 only after the right file
     * succeeds.
     */
    private int mUploadCount = 0;

    /**
     * Indexed directly by mIndex, so the order must match the INDEX_TITLE_* values 0 to 3.
     */
    private int[] barTitles = {R.string.home_mine_face_title,
            R.string.home_mine_face_title_front,
            R.string.home_mine_face_title_left,
            R.string.home_mine_face_title_right};

    /**
     * Sent as the direction of each upload and also used as the file name prefix of each cached
     * photo.
     */
    private static final String DIRECTION_FRONT = "front";
    private static final String DIRECTION_LEFT = "left";
    private static final String DIRECTION_RIGHT = "right";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter through
        // FaceTakePhotoFragment_MembersInjector.
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face_take_photo, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read once here and reused for all three uploads of the submit chain.
        token = accountService.getToken();
        uid = accountService.getUserInfo().getUid();

        initTopBar();

        // The camera opens only after permission is granted and a surface exists. Until then
        // camera stays null, and takePhoto ignores a click.
        initCameraPermission();

        initConfigUI();
    }

    private void initCameraPermission() {
        // The camera setup runs only in the grant callback; on denial nothing is opened, so camera
        // stays null and capture clicks do nothing.
        PermissionUtils
                .permission("android.permission-group.CAMERA")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        initCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // TODO 相机权限拒绝
                    }
                }).request();
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_front_start, R.id.tv_left_start,
            R.id.tv_right_start, R.id.tv_next_step, R.id.tv_new_take_photo,
            R.id.tv_face_submit, R.id.tv_all_new_take_photo})
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onClick(View v) {
        // Start buttons switch to the camera for their direction, take-photo captures for the
        // current mIndex, next step advances from the preview, and submit starts or resumes the
        // upload chain.
        switch (v.getId()) {
            case R.id.tv_take_photo:
                disposeTakePhoto();
                break;
            case R.id.tv_front_start:
                disposeTvStart(INDEX_TITLE_ONE, includeFrontExample, includeTakePhoto);
                break;
            case R.id.tv_left_start:
                disposeTvStart(INDEX_TITLE_TWO, includeLeftExample, includeTakePhoto);
                break;
            case R.id.tv_right_start:
                disposeTvStart(INDEX_TITLE_THREE, includeRightExample, includeTakePhoto);
                break;
            case R.id.tv_next_step:
                disposeTvNextStep();
                break;
            case R.id.tv_new_take_photo:
                break;
            case R.id.tv_face_submit:
                submitFaceFile();
                break;
        }
    }

    /**
     * 上传人脸图片文件
     */
    private void submitFaceFile() {
        // Chooses the file from mUploadCount instead of always starting at front, so a later
        // submit resends the file that failed; for example, if front succeeded (count 1) and left
        // failed, submit sends left again.
        if (mUploadCount == COUNT_ONE) {
            mPresenter.uploadFaceFile(uid, token, DIRECTION_LEFT, leftFile);
        } else if (mUploadCount == COUNT_TWO) {
            mPresenter.uploadFaceFile(uid, token, DIRECTION_RIGHT, rightFile);
        } else {
            mPresenter.uploadFaceFile(uid, token, DIRECTION_FRONT, frontFile);
        }
    }

    @Override
    public void onUploadFaceFileSuccess(BaseResponse response) {
        // Only errcode 0 advances the chain; any other code leaves mUploadCount unchanged, so the
        // next submit retries the same file.
        if (response.getErrcode() == 0) {
            Timber.i("上传人脸照片：%s", response.getErrmsg());
            // Each success sends the next file: front success sets 1 and sends left, left success
            // sets 2 and sends right, right success resets to 0 and leaves the page.
            if (mUploadCount == COUNT_ZERO) {
                mUploadCount = COUNT_ONE;
                mPresenter.uploadFaceFile(uid, token, DIRECTION_LEFT, leftFile);
            } else if (mUploadCount == COUNT_ONE) {
                mUploadCount = COUNT_TWO;
                mPresenter.uploadFaceFile(uid, token, DIRECTION_RIGHT, rightFile);
            } else if (mUploadCount == COUNT_TWO) {
                mUploadCount = COUNT_ZERO;
                // 注意：上传全部完成后，退出页面
                CommonFragmentPageController.back();
            }
        }
    }

    @Override
    public void onUploadFaceFileFailed() {
        // mUploadCount is not changed here, so a submit after the failure resumes with the file
        // that failed.
        showMessage(getString(R.string.home_mine_face_upload_failed));
    }

    /**
     * 拍摄照片
     */
    private void disposeTakePhoto() {
        // Only steps 1 to 3 capture; in the summary step (0) a click is ignored.
        if (mIndex != INDEX_TITLE_ZERO) {
            switch (mIndex) {
                case INDEX_TITLE_ONE:
                case INDEX_TITLE_TWO:
                case INDEX_TITLE_THREE:
                    takePhoto(mIndex);
                    break;
            }
        }
    }

    /**
     * 开始拍摄
     */
    private void disposeTvStart(int index,
                                LinearLayout inExample,
                                LinearLayout inTakePhoto) {
        // mIndex is set first so the title and the next capture both use this direction.
        mIndex = index;
        setTopBarTitle(mIndex);
        inExample.setVisibility(View.GONE);
        inTakePhoto.setVisibility(View.VISIBLE);
        // The preview is restarted for each direction because taking a picture stops it; with no
        // camera yet, only the panels switch.
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.startPreview();
            try {
                camera.setPreviewDisplay(mSurfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下一步
     */
    private void disposeTvNextStep() {
        // Each case hides the photo preview and shows the next panel; after the right shot it
        // shows the summary and sets mIndex to 0, which retitles the bar and disables capture.
        switch (mIndex) {
            case INDEX_TITLE_ZERO:
                break;
            case INDEX_TITLE_ONE:
                includeFacePreview.setVisibility(View.GONE);
                includeLeftExample.setVisibility(View.VISIBLE);
                mIndex = INDEX_TITLE_TWO;
                setTopBarTitle(mIndex);
                break;
            case INDEX_TITLE_TWO:
                includeFacePreview.setVisibility(View.GONE);
                includeRightExample.setVisibility(View.VISIBLE);
                mIndex = INDEX_TITLE_THREE;
                setTopBarTitle(mIndex);
                break;
            case INDEX_TITLE_THREE:
                includeFacePreview.setVisibility(View.GONE);
                includeFaceUpload.setVisibility(View.VISIBLE);
                // Directions never captured keep a null file and get no thumbnail.
                if (frontFile != null) {
                    setImageView(frontFile, imgFrontPhoto);
                }
                if (leftFile != null) {
                    setImageView(leftFile, imgLeftPhoto);
                }
                if (rightFile != null) {
                    setImageView(rightFile, imgRightPhoto);
                }
                mIndex = INDEX_TITLE_ZERO;
                setTopBarTitle(mIndex);
                break;
        }
    }

    private void addViewBackGround(View[] views) {
        // Builds one bordered, rounded normal-state background and assigns that same Drawable
        // instance to every given view.
        Drawable drawable = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderWidth(1)
                        .borderRadius(22f)
                        .borderColor("#F9BA00")
                        .build())
                .build();
        for (View view : views) {
            view.setBackground(drawable);
        }
    }

    private void initCamera() {
        // The camera is opened in surfaceCreated because preview needs the surface holder, so the
        // camera lives exactly as long as the surface.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.set("jpeg-quality", 90);
                List<Camera.Size> supportSizes = parameters.getSupportedPreviewSizes();
                // The view's height and width are passed in swapped order; for a 1080 wide by 1920
                // high view the target ratio is 1920/1080, about 1.78, so a 1920x1080 preview size
                // matches.
                Camera.Size optimalSize = getOptimalPreviewSize(supportSizes, mSurfaceView.getHeight(), mSurfaceView.getWidth());
                parameters.setPreviewSize(optimalSize.width, optimalSize.height);
                camera.setParameters(parameters);
                // Turns the preview 90 degrees for the portrait screen.
                setDispaly(parameters, camera);
                try {
                    // A failure while starting the preview is only printed; camera stays open and
                    // set.
                    camera.cancelAutoFocus();
                    camera.startPreview();
                    camera.setPreviewDisplay(mSurfaceView.getHolder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Setting camera to null makes takePhoto and the start buttons skip camera calls
                // until the surface is created again.
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto(int index) {
        // Without a camera the click is ignored and no loading tip is shown.
        if (camera == null) {
            return;
        }
        // The tip is hidden in byteToBitmap once the JPEG bytes are decoded.
        Tip.showLoadingTip(mContext);
        // Only a JPEG callback is given; index is the value passed at click time, so the photo
        // goes to that direction even if mIndex changes later.
        camera.takePicture(null, null, (bs, camera) -> {
            switch (index) {
                case INDEX_TITLE_ONE:
                    includeTakePhoto.setVisibility(View.GONE);
                    includeFacePreview.setVisibility(View.VISIBLE);
                    frontFile = getFaceFile(index, byteToBitmap(bs));
                    setImageView(frontFile, imgPreviewPhoto);
                    break;
                case INDEX_TITLE_TWO:
                    includeTakePhoto.setVisibility(View.GONE);
                    includeFacePreview.setVisibility(View.VISIBLE);
                    leftFile = getFaceFile(index, byteToBitmap(bs));
                    setImageView(leftFile, imgPreviewPhoto);
                    break;
                case INDEX_TITLE_THREE:
                    includeTakePhoto.setVisibility(View.GONE);
                    includeFacePreview.setVisibility(View.VISIBLE);
                    rightFile = getFaceFile(index, byteToBitmap(bs));
                    setImageView(rightFile, imgPreviewPhoto);
                    // After the right photo the next-step label changes to the finishing text,
                    // since the next click leads to the summary.
                    tvNextStep.setText(getString(R.string.home_mine_face_tv_message_take_photo_finish));
                    break;
            }
        });
    }

    private Bitmap byteToBitmap(byte[] bytes) {
        // Decodes the whole byte array, hides the loading tip, then returns a copy turned 270
        // degrees, so a 640x480 capture becomes 480x640.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, COUNT_ZERO, bytes.length);
        Tip.hideTip();
        return rotaingImageView(270, bitmap);
    }

    /**
     * Saves to the disk cache dir as direction plus current milliseconds plus .jpg, for example
     * front<millis>.jpg, and sets the matching field as well as returning it; an index outside 1
     * to 3 gives null.
     */
    private File getFaceFile(int index, Bitmap bitmap) {
        String faceCachePath = NDFileUtils.getDiskCacheDir(mContext);
        String facePath;
        if (index == INDEX_TITLE_ONE) {
            facePath = faceCachePath+"/"+ DIRECTION_FRONT + System.currentTimeMillis() + ".jpg";
            frontFile = NDCameraUtils.compressImage(bitmap, new File(facePath));
            return frontFile;
        } else if (index == INDEX_TITLE_TWO) {
            facePath = faceCachePath+"/"+ DIRECTION_LEFT + System.currentTimeMillis() + ".jpg";
            leftFile = NDCameraUtils.compressImage(bitmap, new File(facePath));
            return leftFile;
        } else if (index == INDEX_TITLE_THREE) {
            facePath = faceCachePath+"/"+ DIRECTION_RIGHT + System.currentTimeMillis() + ".jpg";
            rightFile = NDCameraUtils.compressImage(bitmap, new File(facePath));
            return rightFile;
        }
        return null;
    }

    private void setImageView(File file, ImageView imageView) {
        // Glide loads the file asynchronously, so the image may appear after this returns.
        Glide.with(mContext).load(file).into(imageView);
    }

    private void initTopBar() {
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(v -> onBackClick());
        // mIndex is still 1 here, so the bar opens with the front-shot title, not barTitles[0].
        setTopBarTitle(mIndex);
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    private void setTopBarTitle(int index) {
        // index must be 0 to 3 or the array lookup throws.
        mTopBar.setTitle(barTitles[index]);
    }

    private void initConfigUI() {
        View[] views = new View[]{
                tvFrontStart,
                tvLeftStart,
                tvRightStart,
                tvNextStep,
                tvFaceSubmit
        };

        // Gives the take-photo button separate pressed and normal icons, unlike the bordered
        // background of the other buttons.
        Drawable drawable = new CommonBackground.Builder()
                .statePressed(getContext().getDrawable(R.drawable.face_icon_photo_hover),
                        getContext().getDrawable(R.drawable.face_icon_photo_normal))
                .build();
        tvTakePhoto.setBackground(drawable);

        addViewBackGround(views);
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // Returns a new bitmap with filtering on; the source bitmap is left as it is.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /**
     * Among sizes whose width/height is within 0.1 of h/w, picks the one whose height is nearest
     * w; if none is that close, picks the nearest height regardless of ratio. A null list returns
     * null.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> previewSizes, int h, int w) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) h / w;
        if (previewSizes == null) return null;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        // Camera sizes are compared by their height against the view's width, the short side of a
        // portrait view.
        int targetHeight = w;
        for (Camera.Size size : previewSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : previewSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        // Build.VERSION.SDK holds the API level as a string; from level 8 the display is turned
        // through setDisplayOrientation, otherwise only the picture rotation parameter is set.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            setDisplayOrientation(camera, 90);
        } else {
            parameters.setRotation(90);
        }
    }

    //实现Android2.2以上设备的拍照竖屏功能
    private void setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            // The method is looked up by reflection; any failure is only logged, and the preview
            // keeps its default orientation.
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class });
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[] { angle });
        } catch (Exception e) {
            Timber.e("图像出错");
        }
    }

    private void goBackTipDialog() {
        // Cancel only dismisses; confirm leaves the page through CommonFragmentPageController.back
        // and then dismisses the dialog.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.home_mine_face_dialog_tip_title))
                .setMessage(getString(R.string.home_mine_face_dialog_tip_message))
                .addAction(getString(R.string.home_mine_face_dialog_tip_btn_cancel),
                        (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.home_mine_face_dialog_tip_btn_confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            // TODO 退出
                            CommonFragmentPageController.back();
                            dialog.dismiss();
                        }).show();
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

    @Override
    public boolean onBackClick() {
        // Back always shows the confirmation dialog instead of leaving directly.
        goBackTipDialog();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public static void start() {
        // Opens this page by the same path as its @Route, with an empty argument Bundle.
        CommonFragmentPageController.startFragmentPage("/app/fragment/user_center/face_take_photo",
                new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same release steps as surfaceDestroyed; the null check skips them when the surface
        // already released the camera.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
