// Stand-in for Tencent X5 (com.tencent.smtt, not served): TbsReaderView, the in-app document reader.
// Without the X5 core it shows plain-text files (txt) in a scrolling TextView and declines other types.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class TbsReaderView extends FrameLayout {

    /**
     * Never called in this stub, unlike X5's reader, which reports its actions through this
     * callback.
     */
    private final ReaderCallback mCallback;
    private TextView mTextView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
    }

    public boolean preOpen(String fileType, boolean isFromHost) {
        return "txt".equalsIgnoreCase(fileType);
    }

    public void openFile(Bundle bundle) {
        // Only filePath is read; the tempPath entry that X5's reader requires is ignored here.
        String path = bundle.getString("filePath");
        if (path == null) return;
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
        } catch (IOException e) {
            return;
        }
        if (mTextView == null) {
            ScrollView scrollView = new ScrollView(getContext());
            mTextView = new TextView(getContext());
            scrollView.addView(mTextView);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextView.setText(new String(data, Charset.forName("UTF-8")));
    }

    public void onStop() {
        removeAllViews();
        mTextView = null;
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
