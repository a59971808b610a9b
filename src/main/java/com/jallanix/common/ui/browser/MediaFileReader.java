/*
 * Plays a remote mp4 or mp3 in a Jzvd player placed in a frame 200 dp high. The constructor parses
 * the url's extension to choose the player type and sets up the url, with a title taken from the
 * text after the last slash. showIn attaches the frame, and destroy releases every Jzvd player,
 * not only this one.
 */
package com.jallanix.common.ui.browser;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Locale;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jallanix.common.utils.SizeUtils;

public class MediaFileReader implements FileReaderView {
    private Context mContext;
    private FrameLayout jzvdParent;
    private JzvdStd jzvdStd;
    private String url;
    private String path;

    public MediaFileReader(Context context, String url, String path) {
        this.mContext = context;
        this.url = url;

        String format = parseFileFormatFromSource(url);

        jzvdParent = new FrameLayout(mContext);
        jzvdParent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));

        // Only "mp4" and "mp3" create a player. Any other extension leaves jzvdStd null and the
        // frame empty.
        if (TextUtils.equals(format, FileType.MEDIA_MP4)) {
            jzvdStd = new JzvdStd(context);
        } else if (TextUtils.equals(format, FileType.MEDIA_MP3)) {
            jzvdStd = new JzvdStdMp3(context);
        }

        if (jzvdStd != null) {
            jzvdStd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            jzvdParent.addView(jzvdStd);
            // The title is the raw text after the last slash, so a query string such as "?t=3"
            // stays part of it.
            jzvdStd.setUp(url, getFileNameFromSource(url));
        }
    }

    @Override
    public void showIn(ViewGroup container) {
        container.addView(jzvdParent);
    }

    @Override
    public void destroy() {
        // releaseAllVideos is static, so it stops any Jzvd playback in the process.
        Jzvd.releaseAllVideos();
    }

    private String parseFileFormatFromSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String clean = source;
        int hash = clean.indexOf('#');
        if (hash >= 0) {
            clean = clean.substring(0, hash);
        }
        int query = clean.indexOf('?');
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        return clean.substring(clean.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
    }

    private String getFileNameFromSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source.substring(source.lastIndexOf("/") + 1);
    }

}
