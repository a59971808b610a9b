/*
 * Shows one file whose url, path, title and optional file_type arrive as arguments. initData picks
 * a title, chooses an image, media or document reader by extension, and attaches it to the reader
 * container. A local path wins over a url. The top bar back button and the activity's back
 * dispatch both destroy the current reader, and the button also finishes the host activity.
 */
package com.jallanix.common.ui.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timber.log.Timber;

public class FileBrowserFragment extends BaseFragment
        implements FragmentUtils.OnBackClickListener {

    @BindView(R2.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R2.id.reader_container)
    FrameLayout readerContainer;
    //文件读取器接口
    FileReaderView fileReaderView;
    /**
     * Extensions are compared with these lists via NDUtils.contains to pick the reader; anything
     * not listed goes to DocumentFileReader.
     */
    private final String[] mediaFormats = {
            FileType.MEDIA_MP3,
            FileType.MEDIA_MP4
    };
    private final String[] imgFormats = {
            FileType.IMAGE_JPG,
            FileType.IMAGE_JPEG,
            FileType.IMAGE_PNG,
            FileType.IMAGE_GIF,
            FileType.IMAGE_BMP,
            FileType.IMAGE_WEBP
    };

    /**
     * These keys are the ones initData reads back.
     */
    public static Bundle newArguments(String url, String path, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("path", path);
        bundle.putString("title", title);
        return bundle;
    }

    public static FileBrowserFragment getInstance(String url, String path, String title) {
        FileBrowserFragment browserFragment = new FileBrowserFragment();
        browserFragment.setArguments(newArguments(url, path, title));
        return browserFragment;
    }

    public static FileBrowserFragment getInstance(String url, String path, String title, String fileType) {
        FileBrowserFragment browserFragment = new FileBrowserFragment();
        Bundle arguments = newArguments(url, path, title);
        // Only this overload sets "file_type", which initData prefers over the extension parsed
        // from the url.
        arguments.putString("file_type", fileType);
        browserFragment.setArguments(arguments);
        return browserFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser_file, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileReaderView != null) {
                    fileReaderView.destroy();
                }
                // Finishing the activity here skips the back dispatch in BrowserActivity, so the
                // reader is destroyed explicitly just before.
                getActivity().finish();
            }
        });
        String url = arguments.getString("url", "");
        String path = arguments.getString("path", "");
        String title = arguments.getString("title", "");
        Timber.i("url : %s , path : %s , title : %s", url, path, title);

        // Clears any earlier reader view so only the one created below is shown.
        readerContainer.removeAllViews();
        //设置标题
        if (TextUtils.isEmpty(title)) {
            title = getFileNameFromSource(TextUtils.isEmpty(path) ? url : path);
        }
        topBar.setTitle(title);

        if (!TextUtils.isEmpty(path)) {
           //本地文件，本地图片
            String fileFormat = parseFileFormatFromSource(path);
            if (NDUtils.contains(mediaFormats, fileFormat)) {
                //本地音视频暂不支持播放
                fileReaderView = null;
            } else if (NDUtils.contains(imgFormats, fileFormat)) {
                // For local files the url is passed as "", so each reader works from the path.
                fileReaderView = new ImageFileReader(mContext, "", path);
            } else {
                fileReaderView = new DocumentFileReader(mContext, "", path);
            }
            if (fileReaderView != null) {
                fileReaderView.showIn(readerContainer);
            }

        } else if (!TextUtils.isEmpty(url)) {
            //远程文件，远程图片
            String fileFormat = "";
            if (arguments.containsKey("file_type")) {
                fileFormat = arguments.getString("file_type");
            }
            if (TextUtils.isEmpty(fileFormat)) {
                fileFormat = parseFileFormatFromSource(url);
            }
            if (NDUtils.contains(mediaFormats, fileFormat)) {
               fileReaderView = new MediaFileReader(mContext, url, "");
            } else if (NDUtils.contains(imgFormats, fileFormat)) {
                fileReaderView = new ImageFileReader(mContext, url, "");
            } else {
                fileReaderView = new DocumentFileReader(mContext, url, "");
            }
            // Every branch above assigns a reader, so this call always has one.
            fileReaderView.showIn(readerContainer);
        } else {
            // Reached only when both path and url are empty.
            Tip.showInfoTip(mContext, "没有找到文件");
        }
    }

    private String getFileNameFromSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source.substring(source.lastIndexOf("/") + 1);
    }

    private String parseFileFormatFromSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Only the last dot counts: "a.tar.gz" gives "gz". With no dot, the whole source is
        // returned.
        return source.substring(source.lastIndexOf(".") + 1);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean onBackClick() {
        if (fileReaderView != null) {
            fileReaderView.destroy();
        }
        // Returning false lets BrowserActivity continue with its default back handling after the
        // reader is released.
        return false;
    }



}
