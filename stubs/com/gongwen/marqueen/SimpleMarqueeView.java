// Stand-in for com.gongwen:marqueelibrary (not served): the members the app calls. Hands on to android.widget.ViewFlipper.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that shows the views a MarqueeFactory made, one after the other.
 */
public class SimpleMarqueeView extends ViewFlipper {
    private MarqueeFactory<? extends View, ?> factory;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        this.factory = factory;
        factory.attach(this);
        refresh();
    }

    void refresh() {
        removeAllViews();
        if (factory == null) {
            return;
        }
        for (View view : factory.getMarqueeViews()) {
            if (view.getParent() == null) {
                addView(view);
            }
        }
    }
}
