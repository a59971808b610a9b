/*
 * A JzvdStd video player that uses its own layout and hides the fullscreen button after the
 * parent's setup.
 */
package com.jallanix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.jallanix.common.R;

public class MyJzvdStd extends JzvdStd {
    public ImageView fullscreenButton;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setVisibility(INVISIBLE);//隐藏手机全屏铵钮
    }

    @Override
    public int getLayoutId() {
        // This layout must include a view with id fullscreen, because init looks it up and uses it
        // without a null check.
        return R.layout.my_jz_layout_std;
    }
}
