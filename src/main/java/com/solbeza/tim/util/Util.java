/*
 * Builds a full-size empty-state view from the include_empty layout with a caller-given title,
 * inflated through the application context.
 */
package com.solbeza.tim.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.solbeza.tim.R;

public final class Util {
    public static final int SDK_APP_ID = 0;
    public static final int SDK_APP_FJDD_ID = 0;
    public static final int SDK_APP_DEV_ID = 0;


    public static View includeEmpty(String title) {
        // With a null root the attach flag has no effect and the XML root's layout params are
        // dropped, so full-size params are set by hand on the next lines.
        View includeEmpty = LayoutInflater.from(Utils.getApp()).inflate(R.layout.include_empty, null, true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        includeEmpty.setLayoutParams(layoutParams);
        TextView tvEmptyTitle = includeEmpty.findViewById(R.id.tv_empty_title);
        tvEmptyTitle.setText(title);
        ImageView ivEmptyBg = includeEmpty.findViewById(R.id.iv_empty_bg);
        return includeEmpty;
    }
}
