/*
 * Star rating widget fixed at five stars in half-star steps, using the platform's small rating
 * style; setClickable also switches the bar between editable and display-only.
 */
package com.jallanix.ss.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 星级评分控件：五颗星，可显示半颗；不可点击时只用于展示。
 */
public class RatingBarView extends RatingBar {

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setStepSize derives the bar's maximum from the current star count, so the count is set
        // first; five stars at 0.5 give ten steps.
        setNumStars(5);
        setStepSize(0.5f);
    }

    /**
     * 设置显示的星数
     *
     * @param starCount 星数（0~5）
     * @param animate   是否动画显示（这里直接显示）
     */
    public void setStar(float starCount, boolean animate) {
        setRating(starCount);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // A non-clickable bar becomes an indicator, so touch can no longer change the rating.
        setIsIndicator(!clickable);
    }
}
