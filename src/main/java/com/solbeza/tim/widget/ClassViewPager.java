/*
 * Shows a swipeable strip of course cards, one page per SubjectBean, with a row of small bar
 * indicators below that tracks the selected page. setData is the entry point: it hands the list to
 * the inner adapter, rebuilds the pager and recreates one indicator per item with the first one
 * highlighted. The page-change listener then recolors indicators by index, relying on setData
 * keeping the indicator count equal to the page count. Taps on a card's study text go to the
 * optional ViewPagerListener with the page position.
 */
package com.solbeza.tim.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solbeza.tim.R;
import com.solbeza.tim.util.DensityUtil;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ClassViewPager extends FrameLayout {
    private ViewPager viewPager;
    private LinearLayout llContainer;
    private Context mContext;
    private ColumnPagerAdapter pagerAdapter;
    /**
     * Optional; while null, taps on a card's study view are ignored.
     */
    private ViewPagerListener viewPagerListener;

    public void setViewPagerListener(ViewPagerListener viewPagerListener) {
        this.viewPagerListener = viewPagerListener;
    }

    public ClassViewPager(Context context) {
        this(context, null);
    }

    public ClassViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors end here, so the layout, adapter and page listener are set up
     * whether the view is built in code or from XML.
     */
    public ClassViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_viewpager, this, true);
        viewPager = view.findViewById(R.id.viewPager);
        llContainer = view.findViewById(R.id.ll_container);
        pagerAdapter = new ColumnPagerAdapter(mContext);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Timber.i("banner:A------" + llContainer.getChildCount() + "--------" + position);
                // Exactly one bar gets the highlight, the one whose index equals the new page;
                // e.g. selecting page 2 of 4 colors bar 2 and resets bars 0, 1 and 3.
                for (int i = 0; i < llContainer.getChildCount(); i++) {
                    if (i == position) {
                        Timber.i("banner:B------" + llContainer.getChildCount() + "--------" + position + "------" + i);
                        llContainer.getChildAt(i).setBackgroundResource(R.drawable.round_ffc727);
                    } else {
                        llContainer.getChildAt(i).setBackgroundResource(R.drawable.round_dbdbdb);
                        Timber.i("banner:C------" + llContainer.getChildCount() + "--------" + position + "------" + i);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void setData(List<SubjectBean> list) {
        // The list must not be null, since its size is read below; the adapter keeps this same
        // reference rather than a copy.
        pagerAdapter.setData(list);
        // Setting the adapter again makes the pager drop its current pages and build them afresh
        // from the new list.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // setCurrentItem(0) may not fire onPageSelected when the pager is already on page 0, so
        // the bars are rebuilt here with their own initial highlight rather than relying on the
        // listener.
        llContainer.removeAllViews();
        // one indicator per page, the first one highlighted
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                llContainer.addView(addView(true));
            } else {
                llContainer.addView(addView(false));
            }
        }
    }

    /**
     * Data holder for one course card; this widget reads only name and status, and the other
     * fields are carried for callers.
     */
    public static class SubjectBean {
        private String name;
        private String course_id;
        private String status;
        private String unit_id;
        private String course_title;
        private String teaching_type;
        private String classRoom_id;//优课id
        private int course_status;// 课程状态,
        private int ctype;// : 报班类型

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getClassRoom_id() {
            return classRoom_id;
        }

        public void setClassRoom_id(String classRoom_id) {
            this.classRoom_id = classRoom_id;
        }

        public int getCourse_status() {
            return course_status;
        }

        public void setCourse_status(int course_status) {
            this.course_status = course_status;
        }

        public String getCourse_title() {
            return course_title;
        }

        public void setCourse_title(String course_title) {
            this.course_title = course_title;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getTeaching_type() {
            return teaching_type;
        }

        public void setTeaching_type(String teaching_type) {
            this.teaching_type = teaching_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public SubjectBean() {
        }

        public SubjectBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "SubjectBean{" +
                    "name='" + name + '\'' +
                    ", status='" + status + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", teaching_type='" + teaching_type + '\'' +
                    ", course_id='" + course_id + '\'' +
                    ", course_title='" + course_title + '\'' +
                    ", classRoom_id='" + classRoom_id + '\'' +
                    ", course_status=" + course_status +
                    ", ctype=" + ctype +
                    '}';
        }
    }

    /**
     * Creates one 12 x 2 dp bar; each bar but the highlighted first one gets a 7 dp left margin,
     * so 3 pages give bar, gap, bar, gap, bar, 50 dp wide in all. Later selection changes alter
     * only backgrounds, so the spacing stays fixed.
     */
    private View addView(boolean highlighted) {
        View view = new View(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(12), DensityUtil.dip2px(2));
        if (!highlighted) {
            layoutParams.leftMargin = DensityUtil.dip2px(7);
        }
        view.setLayoutParams(layoutParams);
        if (highlighted) {
            view.setBackgroundResource(R.drawable.round_ffc727);
        } else {
            view.setBackgroundResource(R.drawable.round_dbdbdb);
        }
        return view;
    }

    /**
     * Inner class so pages can be inflated with the outer mContext and clicks sent to the outer
     * viewPagerListener.
     */
    private class ColumnPagerAdapter extends PagerAdapter {

        private List<SubjectBean> datas = new ArrayList<>();

        public ColumnPagerAdapter(Context mContext) {
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_class_item, null, false);
            TextView tvName = inflate.findViewById(R.id.tv_name);
            TextView tvStudy = inflate.findViewById(R.id.tv_study);
            ImageView ivType = inflate.findViewById(R.id.iv_type);
            String status = "";
            String statusName = datas.get(position).getStatus();
            // Status "0" gives the prefix 即将开始：, "1" gives 正在上课：, and anything else, null
            // included, gives none; e.g. status "1" with name "Math" shows 正在上课：Math.
            if (TextUtils.equals(statusName, "0")) {
                status = "即将开始：";
            } else if (TextUtils.equals(statusName, "1")) {
                status = "正在上课：";
            }
            // The same running GIF is loaded on every card, whatever the status.
            ImageLoaderUtils.loadGifImage(ivType.getContext(), R.drawable.course_live_running, ivType);
            tvName.setText(status + datas.get(position).getName());
            tvStudy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPagerListener != null) {
                        // Reports the position captured when this page was built, an index into
                        // the list last passed to setData.
                        viewPagerListener.onClickItem(position);
                    }
                }
            });
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem, so pages the pager discards leave the
            // container.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        public void setData(List<SubjectBean> mData) {
            this.datas = mData;
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Implemented by the host to learn which card's study view was tapped, by index into the list
     * given to setData.
     */
    public interface ViewPagerListener {
        void onClickItem(int position);
    }
}
