/*
 * Full-screen viewer for one entry of a list of paths, shown as a panorama, a video or a zoomable
 * still image depending on the show type passed through newInstance's arguments. initView finds
 * the child views. initData then reads the arguments, configures the panorama view and shows only
 * the view that matches the type. A tap on a still image either toggles a flag that is posted on
 * the event bus or closes the host activity. The back key also closes it once onResume has
 * installed its key listener. onPause and onDestroyView pause and release the video player and the
 * panorama view.
 */
package com.jallanix.common.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.R;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.utils.ImageUtils;
import com.jallanix.common.utils.ScreenUtils;
import com.jallanix.common.widget.PicVideoJzvdStd;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

public class PicVideoShowFragment extends BaseFragment {

    private PicVideoJzvdStd jZvideoPlayer;
    //普通图片
    private PhotoView picImg;
    //VR试图
    private VrPanoramaView vrPanoramaView;

    private WebView x5webview;

    /**
     * 关闭VR
     */
    private ImageView closeImg;
    /**
     * Deleted, when non-null, on every path that closes the activity.
     */
    private File imageCacheFile;

    //图片路径集合
    private List<String> mPhotoList;
    //显示的类型，图片或视频
    private int mShowType;
    //点击图片的位置
    private int clickPhotoPosition;
    /**
     * A value of 1 makes taps on a still image toggle and post isClick instead of closing the
     * activity.
     */
    private int commentClickType;
    private View videoView;
    /**
     * Toggle state posted with the course comment close event. It starts false, so the first tap
     * posts true.
     */
    private boolean isClick;

    private SubsamplingScaleImageView subsamplingscaleimageview;

    /**
     * Packs the list, the type, the selected index and the tap mode into the arguments bundle,
     * which initData reads back under the same keys. clickPhotoPosition must be a valid index into
     * photoList.
     */
    public static PicVideoShowFragment newInstance(ArrayList<String> photoList, int showType,
                                                   int clickPhotoPosition,
                                                   int commentClickType) {
        Bundle param = new Bundle();
        param.putStringArrayList("photo_path_list", photoList);
        param.putInt("show_type", showType);
        param.putInt("click_photo_position", clickPhotoPosition);
        param.putInt("comment_click_type", commentClickType);

        PicVideoShowFragment fragment = new PicVideoShowFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching the view to the container to the
        // fragment machinery.
        View view = inflater.inflate(R.layout.pic_video_show, container, false);
        jZvideoPlayer=view.findViewById(R.id.videoplayer);
        picImg = view.findViewById(R.id.class_room_video_show_picture);
        vrPanoramaView = view.findViewById(R.id.class_room_video_vr_view);
        closeImg = view.findViewById(R.id.close_img);
        x5webview = (WebView) view.findViewById(R.id.x5webview);
        subsamplingscaleimageview=view.findViewById(R.id.subsampling_scale_imageview);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Assumes the fragment was created through newInstance. The path shown is the list entry
        // at clickPhotoPosition, so an index outside the list throws here.
        mPhotoList = getArguments().getStringArrayList("photo_path_list");
        mShowType = getArguments().getInt("show_type");
        clickPhotoPosition = getArguments().getInt("click_photo_position");
        commentClickType = getArguments().getInt("comment_click_type");
        String imgUrl = mPhotoList.get(clickPhotoPosition);

        // The panorama options and listener are set up before the branch, whatever the show type.
        // The panorama bitmap callback reads paNormalOptions.
        initVrOptions();
        if (1 == mShowType) {//全景图片
            vrPanoramaView.setVisibility(View.VISIBLE);
            jZvideoPlayer.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            subsamplingscaleimageview.setVisibility(View.GONE);
            // Glide decodes the image to a bitmap asynchronously, so loadImageFromBitmap happens
            // in the callback after initData returns. The resumeRendering call below runs right
            // away.
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // The option set in initVrOptions reads the bitmap as a single
                                // mono panorama image.
                                vrPanoramaView.loadImageFromBitmap(resource, paNormalOptions);
                            }
                        }
                    });
            if (vrPanoramaView != null) {
                vrPanoramaView.resumeRendering();
            }
        } else if (2 == mShowType) {//视频
            jZvideoPlayer.setVisibility(View.VISIBLE);
            vrPanoramaView.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            subsamplingscaleimageview.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);
            // The same path serves as the video source and, through Glide, as the thumbnail image.
            // Playback starts immediately.
            jZvideoPlayer.setUp(imgUrl, "");
            Glide.with(this).load(imgUrl).into(jZvideoPlayer.thumbImageView);
            jZvideoPlayer.startVideo();
        } else {//普通图片
            jZvideoPlayer.setVisibility(View.GONE);
            vrPanoramaView.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);

            // Zoom limits are set before any image is assigned, so they apply to whichever source
            // is loaded below.
            subsamplingscaleimageview.setMinimumScaleType(3);
            //设置是否允许进行缩放操作
            subsamplingscaleimageview.setZoomEnabled(true);
            //设置是否允许用户通过双击操作快速缩放视图
            subsamplingscaleimageview.setQuickScaleEnabled(false);
            subsamplingscaleimageview.setMaxScale(15.0f);

            // Paths starting with http go through network loaders. Any other path is given to
            // ImageSource.uri unchanged, so it must already be in a form that method accepts.
            if (imgUrl.startsWith("https") || imgUrl.startsWith("http")) {
                // GIFs are shown in the PhotoView through ImageLoaderUtils. Other web images are
                // fetched by Glide as a drawable, converted to a bitmap and shown in the
                // subsampling view, which is made visible only once that callback fires.
                if (imgUrl.endsWith(".gif")) {
                    ImageLoaderUtils.loadImage(getContext(),imgUrl,picImg);
                    subsamplingscaleimageview.setVisibility(View.GONE);
                    picImg.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext)
                            .load(imgUrl)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    subsamplingscaleimageview.setImage(ImageSource.bitmap(ImageUtils.drawable2Bitmap(resource)));
                                    subsamplingscaleimageview.setVisibility(View.VISIBLE);
                                }
                            });
                }
            } else {
                subsamplingscaleimageview.setImage(ImageSource.uri(imgUrl));
                subsamplingscaleimageview.setVisibility(View.VISIBLE);
            }

            // Tap handling for the subsampling view. With comment tap mode 1, each tap flips
            // isClick and posts it under the course comment close key. Otherwise the cached file,
            // if any, is deleted and the activity finishes with the center-out animation, which is
            // used for both the enter and the exit transition.
            subsamplingscaleimageview.setOnClickListener(view -> {
                if (1 == commentClickType) {
                    if (!isClick) {
                        isClick = true;
                    } else {
                        isClick = false;
                    }
                    EventMessage courseClose = new EventMessage("common/course_comment_close", isClick);
                    EventBusManager.getInstance().post(courseClose);
                } else {
                    if (null != imageCacheFile) {
                        imageCacheFile.delete();
                    }
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.activity_center_out, R.anim.activity_center_out);
                }
            });

            // Same handling as the subsampling view's click listener, here for the PhotoView that
            // shows GIFs. Taps outside the photo are ignored.
            picImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (1 == commentClickType) {
                        if (!isClick) {
                            isClick = true;
                        } else {
                            isClick = false;
                        }
                        EventMessage courseClose = new EventMessage("common/course_comment_close", isClick);
                        EventBusManager.getInstance().post(courseClose);
                    } else {
                        if (null != imageCacheFile) {
                            imageCacheFile.delete();
                        }
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.activity_center_out, R.anim.activity_center_out);
                    }
                }

                @Override
                public void onOutsidePhotoTap() {
                }
            });
        }
    }

    /**
     * Logs panorama load results and shows the close button only while the panorama reports
     * display mode 1. Every other mode hides it.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        @Override
        public void onLoadSuccess() {
            Log.e("TAG", "图片加载成功了 ");
        }

        @Override
        public void onLoadError(String errorMessage) {
            Log.e("TAG", "图片加载: " + errorMessage);
        }


        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);
            Log.i("TAG", "onDisplayModeChanged------------>" + newDisplayMode);
            if (newDisplayMode == 1) {
                closeImg.setVisibility(View.VISIBLE);
            } else {
                closeImg.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick() {
            super.onClick();
            Log.i("TAG", "onClick------------>");
        }
    }

    /**
     * Returns the screen width divided by the bitmap width in each of the four size comparisons.
     * For example, a 540 by 960 bitmap on a 1080 by 1920 screen matches the both-smaller branch
     * and gives 2.0. The result is 1 only when the bitmap matches the screen width and is no
     * taller, or is narrower and exactly as tall.
     */
    public float getInitImageScale(Bitmap bitmap) {
        // View 的大小
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        // bitmap 的大小
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > width && bitmapHeight > height) {
            return width * 1.0f / bitmapWidth;
        }

        if (bitmapWidth < width && bitmapHeight < height) {
            return width * 1.0f / bitmapWidth;
        }

        if (bitmapWidth <= width && bitmapHeight > height) {
            return width * 1.0f / bitmapWidth;
        }

        if (bitmapWidth > width && bitmapHeight <= height) {
            return width * 1.0f / bitmapWidth;
        }

        return 1.0f;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rendering is resumed only for panoramas, although onPause pauses it for every type.
        if (1 == mShowType && vrPanoramaView != null) {
            vrPanoramaView.resumeRendering();
        }
        // The root view takes focus so that its key listener receives key events. A back-key
        // ACTION_DOWN deletes the cache file if any, finishes the activity and is consumed. Every
        // other event returns false so default handling still runs.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (null != imageCacheFile) {
                        imageCacheFile.delete();
                    }
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.activity_center_out, R.anim.activity_center_out);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Assigned by initVrOptions, which initData calls before the panorama bitmap callback can use
     * this field.
     */
    private VrPanoramaView.Options paNormalOptions;

    private void initVrOptions() {
        //VR初始化
        paNormalOptions = new VrPanoramaView.Options();
        vrPanoramaView.setInfoButtonEnabled(false);//隐藏info按钮
        vrPanoramaView.setStereoModeButtonEnabled(false);//隐藏立体显示按钮
        vrPanoramaView.setEventListener(new ActivityEventListener());
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Video is released and panorama rendering paused on every pause, whatever the show type.
        JzvdStd.releaseAllVideos();
        if (vrPanoramaView != null) {
            vrPanoramaView.pauseRendering();
        }
    }

    @Override
    public void onDestroyView() {
        // shutdown is called before super.onDestroyView, while the panorama view is still part of
        // the fragment's view.
        if (vrPanoramaView != null) {
            vrPanoramaView.shutdown();
        }
        super.onDestroyView();
    }
}
