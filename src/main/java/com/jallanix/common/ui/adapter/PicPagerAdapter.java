/*
 * Pages through a list of URLs in a ViewPager, building each page from one layout. Each page shows
 * a panorama, a video or a zoomable image, depending on the pop type fixed at construction: 1, 2,
 * or anything else. Every instantiateItem call overwrites the view fields, so they point at the
 * most recently built page, and destroyItem nulls two of them. Video starts in setPrimaryItem and
 * all videos are released in destroyItem. Tapping the close image or the photo calls the listener
 * to close the popup.
 */
package com.jallanix.common.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.jallanix.common.R;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.utils.ScreenUtils;
import com.jallanix.common.widget.MyJzvdStd;
import com.jallanix.common.widget.PicPopWindows;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.List;

import uk.co.senab2.photoview2.PhotoView;
import uk.co.senab2.photoview2.PhotoViewAttacher;

/**
 * @Description: ViewPager图片、全景图、视频适配器
 */
public class PicPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mPhotoList;

    /**
     * These view fields are shared by all pages and reassigned in each instantiateItem, so after
     * paging they refer to the newest page, not the visible one.
     */
    private VrPanoramaView vrPanoramaView;
    private VrPanoramaView.Options paNormalOptions;
    private ImageView closeImg;
    private JCVideoPlayerStandard videoPlayer;
    private MyJzvdStd jZvideoPlayer;
    private View videoView;
    private PhotoView picImg;
    private SubsamplingScaleImageView subsamplingscaleimageview;

    private WebView x5webview;

    private PicPopWindows.ClosePopLisenter lisenter;

    /**
     * 1 selects panorama pages, 2 selects video pages, and any other value selects image pages.
     */
    private int mPopType;

    public PicPagerAdapter(Context context, List<String> courseViewList, int popType, PicPopWindows.ClosePopLisenter
            lisenter) {
        mContext = context;
        mPhotoList = courseViewList;
        mPopType = popType;
        this.lisenter = lisenter;
    }

    /**
     * Loads each requested URL in the same WebView and returns true, so link navigation stays
     * inside that WebView.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    };

    /**
     * Inflates a fresh page, points the shared fields at its views, and configures it for the pop
     * type. It then adds the page to the container and returns the page view itself as the key
     * that isViewFromObject compares against.
     */
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        String coverUrl = mPhotoList.get(position);
        videoView = LayoutInflater.from(mContext).inflate(R.layout.scale_video_show, container, false);
        jZvideoPlayer = videoView.findViewById(R.id.videoplayer);
        picImg = videoView.findViewById(R.id.class_room_video_show_picture);
        vrPanoramaView = videoView.findViewById(R.id.class_room_video_vr_view);
        closeImg = videoView.findViewById(R.id.close_img);
        x5webview = videoView.findViewById(R.id.x5webview);
        subsamplingscaleimageview = videoView.findViewById(R.id.subsampling_scale_imageview);

        closeImg.setOnClickListener(v -> lisenter.closePopWindow());

        // Must run after vrPanoramaView is assigned above, because it configures that view and
        // replaces paNormalOptions.
        initVrOptions();
        if (1 == mPopType) {

            vrPanoramaView.setVisibility(View.VISIBLE);
            jZvideoPlayer.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);

            // The page's views are captured in locals because the fields may be reassigned before
            // Glide delivers the bitmap; the parent check skips pages that destroyItem has already
            // removed.
            final VrPanoramaView panoView = vrPanoramaView;
            final View pageView = videoView;
            Glide.with(mContext)
                    .asBitmap()
                    .load(coverUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null && pageView.getParent() != null) {
                                panoView.loadImageFromBitmap(resource, paNormalOptions);
                            }
                        }
                    });

            if (vrPanoramaView != null) {
                vrPanoramaView.resumeRendering();
            }


        } else if (2 == mPopType) {

            jZvideoPlayer.setVisibility(View.VISIBLE);
            vrPanoramaView.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            closeImg.setVisibility(View.VISIBLE);
            // Video pages start playing when the page becomes the primary item.
            jZvideoPlayer.setUp(coverUrl,
                    "", 0);


        } else {

            // Other pop types show a plain image with the close image hidden; tapping the photo
            // closes the popup instead.
            jZvideoPlayer.setVisibility(View.GONE);
            vrPanoramaView.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);

            ImageLoaderUtils.loadImage(mContext, coverUrl, picImg);
            picImg.setVisibility(View.VISIBLE);
        }


        container.addView(videoView);
        picImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                lisenter.closePopWindow();
            }

            @Override
            public void onOutsidePhotoTap() {

            }
        });

        return videoView;
    }

    /**
     * Builds options that read the panorama as over/under stereo, hides the info and stereo-mode
     * buttons, and attaches the event listener.
     */
    private void initVrOptions() {

        paNormalOptions = new VrPanoramaView.Options();
        vrPanoramaView.setInfoButtonEnabled(false);
        vrPanoramaView.setStereoModeButtonEnabled(false);
        ActivityEventListener listener = new ActivityEventListener();
        vrPanoramaView.setEventListener(listener);
        paNormalOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
    }


    /**
     * Logs load results and shows the close image only when the new display mode equals 1. It uses
     * the closeImg field, which belongs to the most recently built page.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        /**
         * Called by the panorama widget on the UI thread when it's done loading the image.
         */

        @Override
        public void onLoadSuccess() {

            Log.e("TAG", "图片加载成功了 ");
        }

        /**
         * Called by the panorama widget on the UI thread on any asynchronous error.
         */
        @Override
        public void onLoadError(String errorMessage) {
            Log.e("TAG", "图片加载" + ": " + errorMessage);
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

    private File imageCacheFile;

    /**
     * Every branch returns the screen width divided by the bitmap width; for example, a
     * 540-pixel-wide bitmap on a 1080-pixel screen gives 2.0. The scale stays 1.0 only when the
     * width equals the screen's with height at most the screen's, or the width is smaller with
     * equal height.
     */
    public float getInitImageScale(Bitmap bitmap) {
        int windowWidth = ScreenUtils.getScreenWidth();
        int windowHeight = ScreenUtils.getScreenHeight();
        float scale = 1.0f;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > windowWidth && bitmapHeight > windowHeight) {
            scale = windowWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth < windowWidth && bitmapHeight < windowHeight) {
            scale = windowWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth <= windowWidth && bitmapHeight > windowHeight) {
            scale = windowWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth > windowWidth && bitmapHeight <= windowHeight) {
            scale = windowWidth * 1.0f / bitmapWidth;
        }
        return scale;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    private Object mPrimaryItem;

    /**
     * Starts video only when a different page object becomes primary, because ViewPager calls this
     * repeatedly for the same page. The player is looked up in the page itself, not in the shared
     * field.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (2 == mPopType && object != mPrimaryItem) {
            mPrimaryItem = object;
            MyJzvdStd player = ((View) object).findViewById(R.id.videoplayer);
            if (player != null) {
                player.startVideo();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Releases every video, not just this page's, and shuts down this page's panorama
        // view. The fields are then nulled, so later calls skip the video cleanup until another
        // page is created.
        if (2 == mPopType) {
            if (jZvideoPlayer != null) {

                MyJzvdStd.releaseAllVideos();
            }
        } else if (1 == mPopType) {
            VrPanoramaView pageVrView = ((View) object).findViewById(R.id.class_room_video_vr_view);
            if (pageVrView != null) {
                pageVrView.pauseRendering();
                pageVrView.shutdown();
            }
        }

        jZvideoPlayer = null;
        vrPanoramaView = null;
        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes ViewPager destroy and rebuild every page on
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
