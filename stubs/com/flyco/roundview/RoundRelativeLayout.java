// Stand-in for com.flyco.roundview.RoundRelativeLayout (FlycoRoundView, not served): a plain
// RelativeLayout; the round background comes from the layout's drawable.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The rv_ attributes such as rv_cornerRadius are ignored in this stub; FlycoRoundView builds a
     * rounded background from them.
     */
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
