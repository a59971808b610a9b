// Stand-in for com.flyco.roundview.RoundTextView (FlycoRoundView, not served): a plain TextView; the
// round background comes from the layout's drawable.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    /**
     * The rv_ attributes such as rv_cornerRadius are ignored in this stub; FlycoRoundView builds a
     * rounded background from them.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
