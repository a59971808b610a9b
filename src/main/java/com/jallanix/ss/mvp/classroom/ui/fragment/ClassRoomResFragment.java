/*
 * Shows one classroom resource full-screen, using one of three views chosen by the type string of
 * the bean passed to newInstance. The layout holds a panorama view, a video player and a zoomable
 * photo view, and onActivityCreated makes one of them visible and hides the other two. Type "1"
 * loads the first file URL as a bitmap into the panorama view, and type "2" plays that URL in the
 * video player with a thumbnail. Any other type shows it as an image that a long press can save to
 * the album. The pause, resume and destroy callbacks act only on the view that the type selected.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.utils.ImgUtil;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.ToastUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

import uk.co.senab2.photoview2.PhotoView;

public class ClassRoomResFragment extends Fragment {
    /**
     * Bundle key shared by newInstance, which writes the bean, and onActivityCreated, which reads
     * it back.
     */
    private static final String CLASS_ROOM_RES_BEAN="class_room_res_bean";
    private JCVideoPlayerStandard videoPlayer;
    private PhotoView picImg;
    private VrPanoramaView vrPanoramaView;
    /**
     * One options object is reused for every bitmap the panorama view loads; initVrOptions fills
     * it before any load can start.
     */
    private VrPanoramaView.Options paNormalOptions;
    private ImageView closeImg;
    /**
     * Both stay null when the bean is missing or has no file entries; the lifecycle methods
     * compare with TextUtils.equals, which accepts null, so they then do nothing.
     */
    private String showType;
    private String filePath;
    private VideoListBean.ListBean bean;
    /**
     * The bean travels as a Serializable argument, so a fragment that the system re-creates reads
     * the same bean back from its arguments.
     */
    public static ClassRoomResFragment newInstance(VideoListBean.ListBean videoListBean) {
        Bundle args = new Bundle();
        args.putSerializable(CLASS_ROOM_RES_BEAN,videoListBean);
        ClassRoomResFragment fragment = new ClassRoomResFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.activity_video_show, container, false);
        videoPlayer = inflate.findViewById(R.id.class_room_video_show_jc_player);
        picImg = inflate.findViewById(R.id.class_room_video_show_picture);
        vrPanoramaView = inflate.findViewById(R.id.class_room_video_vr_view);
        closeImg = inflate.findViewById(R.id.close_img);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This must run after onCreateView because it configures vrPanoramaView. It runs before
        // the early return below, so the panorama view is set up even when nothing is shown.
        initVrOptions();
        bean= (VideoListBean.ListBean) getArguments().getSerializable(CLASS_ROOM_RES_BEAN);
        if (bean!=null){
            showType = bean.getType();
            // Only the first file entry is read here; an empty file list leaves filePath unset so
            // the empty check below returns.
            if (bean.getFilepath().size()>0){
                filePath = bean.getFilepath().get(0).getUrl();
            }
        }
        // With no type or no URL the method returns before any listener is set or any load starts,
        // so every view keeps its layout visibility and the close button does nothing.
        if (TextUtils.isEmpty(showType) || TextUtils.isEmpty(filePath)) {
            return;
        }
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hands off to the activity's back handling rather than removing
                // this fragment itself.
                getActivity().onBackPressed();
            }
        });
        if (showType.equals("1")) {
            vrPanoramaView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            // The panorama view takes a Bitmap, not a URL, so Glide decodes the image first and
            // passes the result through the target below.
            Glide.with(this)
                    .asBitmap()
                    .load(filePath)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null)
                                vrPanoramaView.loadImageFromBitmap(resource, paNormalOptions);
                        }
                    });
        } else if (showType.equals("2")) {
            videoPlayer.setVisibility(View.VISIBLE);
            vrPanoramaView.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            // The player gets the first entry's URL before filePath is overwritten. With two or
            // more entries the thumbnail comes from the second entry's thumb_url; with one entry
            // the thumbnail request uses the video URL itself.
            videoPlayer.setUp(filePath, 0, "");
            if (bean.getFilepath().size()>1){
              filePath = bean.getFilepath().get(1).getThumb_url();
            }
            Glide.with(this)
                    .load(filePath)
                    .into(videoPlayer.thumbImageView);
        } else {
            picImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            vrPanoramaView.setVisibility(View.GONE);
            ImageLoaderUtils.loadImage(getContext(), filePath, picImg);
            picImg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.e("TAG", "onLongClick: 长按");
                    // Only URLs ending in these suffixes start a save, and the match is
                    // case-sensitive: "a.gif" and "a.JPG" both do nothing.
                    if (filePath.endsWith("png") ||
                            filePath.endsWith("jpg") ||
                            filePath.endsWith("jpeg") ||
                            filePath.endsWith("webp")) {
                        // The storage permission group is requested on every qualifying long
                        // press. On grant the image is fetched again as a bitmap and written to
                        // the album; on denial a toast asks for consent.
                        PermissionUtils.permission("android.permission-group.STORAGE")
                                .callback(new PermissionUtils.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        Glide.with(getActivity())
                                                .asBitmap()
                                                .load(filePath)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        // The centred custom toast appears only when the
                                                        // save reports success; a failed save shows nothing.
                                                        if (ImgUtil.saveImgToAlbum(
                                                                getContext(), resource)) {
                                                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                                                            ToastUtils.showCustomShort(R.layout.save_img2phone_layout);
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        ToastUtils.showShort(R.string.consent_authority_str);
                                    }
                                })
                                .request();
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * Turns off the panorama view's info and stereo-mode buttons and expects images in the stereo
     * over-under layout, with one eye's image stacked above the other's.
     */
    private void initVrOptions() {
        paNormalOptions = new VrPanoramaView.Options();
        vrPanoramaView.setInfoButtonEnabled(false);
        vrPanoramaView.setStereoModeButtonEnabled(false);
        vrPanoramaView.setEventListener(new ActivityEventListener());
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
    }

    /**
     * Logs load results and shows the close button only in one display mode.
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
            // The close image is visible only when the new mode value is 1; any other value hides
            // it.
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
     * For video, the static release stops every player. onResume has no branch for type "2", so
     * playback is not restarted when the fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (TextUtils.equals(showType, "2")) {
            if (videoPlayer != null) {
                JCVideoPlayerStandard.releaseAllVideos();
            }
        } else if (TextUtils.equals(showType, "1")) {
            if (vrPanoramaView != null) {
                vrPanoramaView.pauseRendering();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.equals(showType, "1")) {
            if (vrPanoramaView != null) {
                vrPanoramaView.resumeRendering();
            }
        }
    }

    /**
     * The matching view is released for the active type, and then both fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TextUtils.equals(showType, "2")) {
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        } else if (TextUtils.equals(showType, "1")) {
            if (vrPanoramaView != null) {
                vrPanoramaView.shutdown();
            }
        }
        // After these fields are nulled, the null checks in onPause and onResume skip them.
        videoPlayer = null;
        vrPanoramaView = null;
    }
}
