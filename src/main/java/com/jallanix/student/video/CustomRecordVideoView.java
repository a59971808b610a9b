package com.jallanix.student.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.jallanix.student.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Customizes the JzvdStd player for recorded video with its own layout, an added share button and
 * a hidden refresh control. Back and share clicks go to listeners set by the owner. Start clicks
 * are ignored until a data source with a current URL exists, and thumbnail clicks are swallowed.
 * In normal mode the top bar is padded by the status bar height and shows share; fullscreen
 * removes that padding and hides share. Progress updates pass to an optional listener after the
 * base class handles them.
 */
public class CustomRecordVideoView extends JzvdStd {

    private TextView tvShare;

    private OnProgressListener onProgressListener;
    private View.OnClickListener onBackClickListener;
    private OnClickListener onShareClickListener;

    public CustomRecordVideoView(Context context) {
        super(context);
    }

    public CustomRecordVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.student_layout_custom_record_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        tvShare = findViewById(R.id.tv_share);
        // The view itself is the click handler, so share clicks arrive in onClick below.
        tvShare.setOnClickListener(this);

        findViewById(R.id.refresh).setVisibility(GONE);

        // Clears the inherited audio focus listener field after the base init has run.
        onAudioFocusChangeListener = null;
    }

    @Override
    public void changeStartButtonSize(int size) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                return;
            }

            super.onClick(v);
        } else if (id == R.id.back) {
            // When backPress returns true it has handled the press itself; only otherwise does the
            // owner's back listener run.
            if (!backPress()) {
                if (onBackClickListener != null) {
                    onBackClickListener.onClick(v);
                }
            }
        } else if (id == R.id.tv_share) {
            if (onShareClickListener != null) {
                onShareClickListener.onClick(v);
            }
        } else if (id == R.id.thumb) {
            // 点击缩略图不做处理
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();

        backButton.setVisibility(VISIBLE);
        tvShare.setVisibility(VISIBLE);

        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(getContext());
        // Only the top padding changes; the other three sides keep their current values.
        topContainer.setPadding(topContainer.getPaddingLeft(), statusBarHeight, topContainer.getPaddingRight(), topContainer.getPaddingBottom());
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();

        tvShare.setVisibility(GONE);
        topContainer.setPadding(topContainer.getPaddingLeft(), 0, topContainer.getPaddingRight(), topContainer.getPaddingBottom());
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

        if (onProgressListener != null) {
            onProgressListener.onProgress(progress, position, duration);
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void setOnShareClickListener(OnClickListener listener) {
        this.onShareClickListener = listener;
    }

    public interface OnProgressListener {
        void onProgress(int progress, long position, long duration);
    }
}
