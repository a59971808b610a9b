/*
 * Builds the item views for a scrolling marquee: each data item, any CharSequence, becomes a new
 * TextView that shows that text and is given match-parent LinearLayout parameters with fixed
 * margins.
 */
package com.jallanix.ss.mvp.home.model.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.jallanix.ss.R;

public class ComplexViewMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {
    /**
     * Created once in the constructor from the given context and reused for every item view.
     */
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);

        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        LinearLayout viewGroup = (LinearLayout) inflater.inflate(R.layout.fragment_home_dynamic_marquee_title, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, not dp: 40 px left and right and 10 px top and bottom, so
        // their on-screen size shrinks on denser screens.
        params.setMargins(40, 10, 40, 10);
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setLayoutParams(params);

        return textView;
    }
}
