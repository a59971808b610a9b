// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITabSegment: the served QMUI 2.0.1 only has the
// rewritten, incompatible widget.tab.QMUITabSegment. The 1.x members the app calls, over plain views:
// a row of tabs (text, optional normal/selected icon, a count badge), an optional indicator line,
// selection listeners and a ViewPager link.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int mode = MODE_FIXED;
    private int selectedIndex = -1;
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#2D7BF4");
    private boolean hasIndicator = true;
    private boolean indicatorTop = false;
    private int itemSpaceInScrollMode;
    private long lastClickTime;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes go only to the scroll view. None of the segment's own styled attributes,
     * such as mode, indicator or colours, are read as QMUI 1.x reads them, so set these through
     * the setters.
     */
    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    public Tab getTab(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void replaceTab(int index, Tab tab) {
        if (index < 0 || index >= tabs.size()) return;
        tabs.set(index, tab);
        notifyDataChanged();
    }

    public void reset() {
        tabs.clear();
        selectedIndex = -1;
        container.removeAllViews();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataChanged();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        refreshState();
    }

    public void setIndicatorPosition(boolean isIndicatorTop) {
        this.indicatorTop = isIndicatorTop;
        notifyDataChanged();
    }

    /**
     * Ignored here, so the indicator always spans the whole tab. QMUI 1.x narrows it to the text
     * width when adjust is true.
     */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
    }

    public void setDefaultNormalColor(int color) {
        this.normalColor = color;
        refreshState();
    }

    public void setDefaultSelectedColor(int color) {
        this.selectedColor = color;
        refreshState();
    }

    public void setItemSpaceInScrollMode(int space) {
        this.itemSpaceInScrollMode = space;
        notifyDataChanged();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 重新按 tab 列表生成 tab 视图，保留选中项
     */
    public void notifyDataChanged() {
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            Tab tab = tabs.get(i);
            View view = tab.createView(getContext(), this);
            LinearLayout.LayoutParams lp;
            if (mode == MODE_FIXED) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (i > 0) lp.leftMargin = itemSpaceInScrollMode;
            }
            view.setOnClickListener(v -> onTabClick(index));
            container.addView(view, lp);
        }
        refreshState();
    }

    private void onTabClick(int index) {
        long now = System.currentTimeMillis();
        if (index == selectedIndex) {
            if (now - lastClickTime < 300) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onDoubleTap(index);
            } else {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
            }
            lastClickTime = now;
            return;
        }
        lastClickTime = now;
        selectTab(index);
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) return;
        if (container.getChildCount() != tabs.size()) notifyDataChanged();
        if (index == selectedIndex) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        refreshState();
        if (old >= 0) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * noAnimation and fromTabClick are ignored. This acts exactly as selectTab(int), with no
     * indicator animation.
     */
    public void selectTab(int index, boolean noAnimation, boolean fromTabClick) {
        selectTab(index);
    }

    private void refreshState() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).applyState(i == selectedIndex, normalColor, selectedColor, hasIndicator);
        }
    }

    public void hideSignCountView(int index) {
        Tab tab = getTab(index);
        if (tab != null) tab.hideSignCountView();
    }

    public void showSignCountView(Context context, int index, int count) {
        Tab tab = getTab(index);
        if (tab != null) tab.showSignCountView(context, count);
    }

    /**
     * 与 ViewPager 联动；useAdapterTitle 为 true 时按 adapter 的标题生成 tab
     */
    public void setupWithViewPager(final ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        if (viewPager == null) return;
        final PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabsFromTitles(adapter);
            // 1.x 也随 adapter 的数据变化重建 tab
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    selectedIndex = -1;
                    tabsFromTitles(adapter);
                    notifyDataChanged();
                    if (!tabs.isEmpty()) selectTab(Math.max(0, viewPager.getCurrentItem()));
                }
            });
        }
        notifyDataChanged();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) selectTab(position);
            }
        });
        if (!tabs.isEmpty()) selectTab(Math.max(0, viewPager.getCurrentItem()));
    }

    private void tabsFromTitles(PagerAdapter adapter) {
        tabs.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            tabs.add(new Tab(title == null ? "" : title.toString()));
        }
    }

    public static class Tab {
        private final String text;
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private TextView textView;
        private TextView signView;
        private View indicator;
        private int signMarginLeft;
        private int signMarginTop;
        private int signCount = -1;

        public Tab(String text) {
            this(null, null, text, false);
        }

        /**
         * dynamicChangeIconColor is ignored, so icons keep their own colours. QMUI 1.x tints them
         * with the normal and selected colours when it is true.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, String text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setSignCountMargin(int marginLeft, int marginTop) {
            this.signMarginLeft = marginLeft;
            this.signMarginTop = marginTop;
            if (signView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) signView.getLayoutParams();
                lp.leftMargin = signMarginLeft;
                lp.topMargin = Math.max(0, signMarginTop);
                signView.setLayoutParams(lp);
            }
        }

        /**
         * 显示角标；count 为 0 时只显示圆点
         */
        public void showSignCountView(Context context, int count) {
            signCount = count;
            if (signView != null) {
                signView.setText(count > 0 ? String.valueOf(count) : "");
                signView.setVisibility(VISIBLE);
            }
        }

        public void hideSignCountView() {
            signCount = -1;
            if (signView != null) signView.setVisibility(GONE);
        }

        public int getSignCount() {
            return signCount;
        }

        View createView(Context context, QMUITabSegment parent) {
            FrameLayout frame = new FrameLayout(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad / 2, pad, pad / 2);
            frame.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            indicator = new View(context);
            FrameLayout.LayoutParams ilp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad / 4,
                    parent.indicatorTop ? Gravity.TOP : Gravity.BOTTOM);
            frame.addView(indicator, ilp);
            signView = new TextView(context);
            signView.setTextColor(Color.WHITE);
            signView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            signView.setGravity(Gravity.CENTER);
            signView.setMinWidth(pad);
            signView.setMinHeight(pad);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.parseColor("#FF3F3F"));
            dot.setCornerRadius(pad);
            signView.setBackground(dot);
            FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            slp.leftMargin = signMarginLeft;
            slp.topMargin = Math.max(0, signMarginTop);
            frame.addView(signView, slp);
            if (signCount >= 0) {
                showSignCountView(context, signCount);
            } else {
                signView.setVisibility(GONE);
            }
            return frame;
        }

        void applyState(boolean selected, int normalColor, int selectedColor, boolean hasIndicator) {
            if (textView == null) return;
            textView.setTextColor(selected ? selectedColor : normalColor);
            Drawable icon = selected && selectedIcon != null ? selectedIcon : normalIcon;
            if (icon != null) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48,
                        icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48);
                textView.setCompoundDrawables(null, icon, null, null);
            }
            indicator.setBackgroundColor(selectedColor);
            indicator.setVisibility(hasIndicator && selected ? VISIBLE : INVISIBLE);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }
}
