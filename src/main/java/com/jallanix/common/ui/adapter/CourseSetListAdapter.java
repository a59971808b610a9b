/*
 * Binds a fixed course settings form in which the row's layout position, not the item, decides
 * what each row shows: cover, period, start and end dates, paid switch, price, an edit entry,
 * category chips and description status. The item supplies only the row title. All other values
 * come from fields filled by the setters, which must run before the list binds or refreshes. Each
 * bind first resets the row's views and listeners, then the position branch turns on what that row
 * needs. Input goes back through three callbacks, each reported with a position: text edits,
 * switch toggles and category removal.
 */
package com.jallanix.common.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jallanix.common.R;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseSetListBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SizeUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseSetListAdapter extends BaseQuickAdapter<CourseSetListBean, BaseViewHolder> {

    /**
     * When false, the cover row loads the courseCover URL; when true, it loads the file set
     * through setImageFile.
     */
    private boolean isFileImage = false;
    private File file;
    private String courseCover;
    private String courseStartTime;
    private String courseEndTIme;
    private String coursePrice;
    private String coursePeriod;
    private String coursePremium;
    private boolean isShowPriceItem;
    private String courseDes;

    /**
     * Source for the category chips in row 7; setCategoryList replaces the whole list and may set
     * it to null.
     */
    private List<CourseDetailInfoBean.CategoryBean> categoryList = new ArrayList<>();
    /**
     * Scratch list of category titles, rebuilt from categoryList every time row 7 is bound.
     */
    private List<String> caTitleList = new ArrayList<>();

    public void setCoursePremium(String CoursePremium) {
        this.coursePremium = CoursePremium;
    }

    public void setCourseDes(String CourseDes) {
        this.courseDes = CourseDes;
    }

    /**
     * Decides whether row 5, the price row, is shown or collapsed.
     */
    public void setShowPriceItem(boolean show) {
        this.isShowPriceItem = show;
    }

    public void setCoursePeriod(String coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    public void setCoursePrice(String CoursePrice) {
        this.coursePrice = CoursePrice;
    }

    public void setCourseEndTIme(String CourseEndTIme) {
        this.courseEndTIme = CourseEndTIme;
    }

    public void setCourseStartTime(String StartCourseTIme) {
        this.courseStartTime = StartCourseTIme;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    /**
     * Chooses the cover source for row 0; the file is only read when the flag is true.
     */
    public void setImageFile(boolean isFileImage, File file) {
        this.file = file;
        this.isFileImage = isFileImage;
    }

    public void setCategoryList(List<CourseDetailInfoBean.CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    @NotNull
    @Override
    public String toString() {
        return "CourseSetListAdapter{" +
                "categoryList=" + categoryList +
                ", caTitleList=" + caTitleList +
                '}';
    }

    public CourseSetListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Resets every row view before branching because rows are recycled. Without the reset, a row
     * could keep another position's visibility, input filter, switch listener or text watcher.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseSetListBean item) {

        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView tvTitleName = helper.getView(R.id.tv_title_name);
        TextView tvTitleContent = helper.getView(R.id.tv_title_content);
        ImageView courseCover = helper.getView(R.id.course_cover);
        SwitchButton switchButton = helper.getView(R.id.sw_open);
        EditText editText = helper.getView(R.id.ed_title_content);
        FlexboxLayout flexboxLayout = helper.getView(R.id.selected_flex_layout);

        // Every row starts at 62dp high; row 0, and row 7 when it has more than three categories,
        // raise the height later in the same bind.
        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = SizeUtils.dp2px(62);
        llItem.setLayoutParams(layoutParams);

        // The listener is cleared before setChecked(false), so resetting the switch does not
        // report a change for whichever position the row showed last.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(false);
        switchButton.setEnableEffect(false);
        // The watcher from the previous bind is stored in the view's tag under this id and removed
        // here; otherwise watchers would pile up and report edits with stale positions.
        Object oldWatcher = editText.getTag(R.id.ed_title_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Clears the 0 to 100 filter that row 1 may have left on a recycled edit text.
        editText.setFilters(new InputFilter[0]);
        llItem.setVisibility(View.VISIBLE);
        tvTitleName.setVisibility(View.VISIBLE);
        tvTitleContent.setVisibility(View.GONE);
        courseCover.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        flexboxLayout.setVisibility(View.GONE);


        tvTitleName.setText(item.getTitleName());

        // The list must hold its rows in this fixed order, because the position alone picks the
        // branch; any position past 8 falls to the default numeric input.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                //课程封面
                setCourseCover(llItem, courseCover, isFileImage);
                break;

            case 1:
                editText.setVisibility(View.VISIBLE);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setSelection(editText.getText().length());
                editText.setText(coursePeriod);
                // Row 1 accepts only whole numbers that stay within 0 to 100, enforced by
                // InputFilterMinMax.
                editText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
                break;

            case 2:
                //开始时间
                tvTitleContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(courseStartTime)) {
                    // Shows only the part of the stored start time before its first space; an
                    // empty or null value leaves the text as it was.
                    tvTitleContent.setText(courseStartTime.split(" ")[0]);
                }
                break;

            case 3:
                //结束时间
                tvTitleContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(courseEndTIme)) {
                    // Trimmed the same way as the start time.
                    tvTitleContent.setText(courseEndTIme.split(" ")[0]);
                }
                break;

            case 4:
                //是否开启付费
                switchButton.setVisibility(View.VISIBLE);
                // The switch is checked only when coursePremium is exactly "0"; any other value,
                // null included, leaves it off.
                if (TextUtils.equals(coursePremium, "0")) {
                    switchButton.setChecked(true);
                }
                break;

            case 5:
                //课程价格
                if (isShowPriceItem) {
                    llItem.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setSelection(editText.getText().length());

                    // A price of exactly "0.00" shows the "未设置" hint instead of writing the value;
                    // any other value, null included, is written into the field.
                    if (TextUtils.equals(coursePrice, "0.00")) {
                        editText.setHint("未设置");
                    } else {
                        editText.setText(coursePrice);
                    }

                } else {
                    llItem.setVisibility(View.GONE);
                }
                break;

            case 6:
                tvTitleContent.setVisibility(View.VISIBLE);
                tvTitleContent.setText("编辑");
                break;

            case 7:

                //课程分类
                if (TextUtils.equals(tvTitleName.getText().toString(), "")) {
                    if (categoryList == null || categoryList.size() <= 0) {
                        llItem.setVisibility(View.GONE);
                    } else {
                        llItem.setVisibility(View.VISIBLE);
                        tvTitleName.setVisibility(View.GONE);
                        flexboxLayout.setVisibility(View.VISIBLE);
                        //设置Item高度
                        if (categoryList.size() > 3) {
                            ViewGroup.LayoutParams layoutParams2 = llItem.getLayoutParams();
                            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams2.height = SizeUtils.dp2px(95);
                            llItem.setLayoutParams(layoutParams2);
                        }

                        caTitleList.clear();
                        for (CourseDetailInfoBean.CategoryBean categoryBean : categoryList) {
                            String category_title = categoryBean.getCategory_title();
                            caTitleList.add(category_title);
                        }
                        // Old chips are removed first so repeated binds do not duplicate them;
                        // chips are added in categoryList order, so a chip's index matches its
                        // category.
                        flexboxLayout.removeAllViews();
                        for (int i = 0; i < caTitleList.size(); i++) {
                            View flexView = LayoutInflater.from(mContext).inflate(R.layout.fragment_course_set_ca_item, null, false);
                            TextView tvContent = flexView.findViewById(R.id.tv_content);
                            ImageView ivClose = flexView.findViewById(R.id.iv_remove);

                            flexView.setLayoutParams(createDefaultLayoutParams());
                            flexboxLayout.addView(flexView);

                            // The loop index is copied for the lambda, so the close icon on the
                            // third chip reports 2.
                            int finalI = i;
                            ivClose.setOnClickListener(v -> {
                                if (categoryListener != null) {
                                    categoryListener.onCategoryItemClickListener(finalI);
                                }
                            });

                            String cate = caTitleList.get(i);

                            tvContent.setText(cate);

                        }

                    }
                }
                break;

            case 8:
                //课程简介
                tvTitleContent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(courseDes)) {
                    tvTitleContent.setText("编辑");
                } else {
                    tvTitleContent.setText("未设置");
                }

                break;

            // Positions beyond 8 get an empty numeric field showing the "未设置" hint.
            default:
                editText.setVisibility(View.VISIBLE);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setSelection(editText.getText().length());
                editText.setHint("未设置");
                break;
        }


        /* 监听 */
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (textChangedListener != null) {
                    // The value reported is the raw text on each keystroke; text set during
                    // binding comes before this watcher is added, so it is not reported.
                    textChangedListener.addTextChangedListener(s.toString(), position);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The new watcher is tagged so the next bind of this view can find and remove it.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.ed_title_content, watcher);


        // Hides the soft keyboard, using the edit text's window token, whenever the bound row
        // shows an edit text.
        if (editText.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }


        // Attached only after setChecked above, so only later toggles reach the listener, each
        // reported with this row's position.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChangeListener(view, isChecked, position);
            }
        });

        // Registers the whole row as a child click target for BaseQuickAdapter's child-click
        // callback.
        helper.addOnClickListener(R.id.ll_item);


    }

    /**
     * Chip layout params wrap their content and add 8dp top and right margins to space the chips
     * inside the flexbox.
     */
    private ViewGroup.LayoutParams createDefaultLayoutParams() {
        FlexboxLayout.LayoutParams layoutParams =
                new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0);
        return layoutParams;
    }


    /**
     * Shows the cover in row 0 at 121dp high. The image-view parameter shadows the courseCover URL
     * field, which is why the field is read through this.
     */
    private void setCourseCover(LinearLayout llItem, ImageView courseCover, boolean isFileImage) {
        courseCover.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = SizeUtils.dp2px(121);
        llItem.setLayoutParams(layoutParams);

        // A picked local file is loaded without cache so a replaced file shows up; otherwise the
        // cover URL is loaded (a course without a cover loads nothing). With the file flag set
        // and a null file, the image view keeps whatever it showed before.
        if (!isFileImage) {
            if (!TextUtils.isEmpty(this.courseCover)) ImageLoaderUtils.loadRadiusImage(mContext, this.courseCover, 4, courseCover);
        } else {
            if (file != null) {
                ImageLoaderUtils.loadRadiusNoCacheImage(mContext, file, 4, courseCover);
            }
        }

    }

    /**
     * Receives the index of the category chip whose remove icon was tapped.
     */
    private onCategoryClickListener categoryListener;

    public void setCategoryListener(onCategoryClickListener listener) {
        this.categoryListener = listener;
    }


    public interface onCategoryClickListener {
        void onCategoryItemClickListener(int position);
    }

    /**
     * Receives switch toggles from row 4, together with that row's position.
     */
    private onSwitchButtonClickListener listener;

    public void setOnCheckedChangeListener(onSwitchButtonClickListener listener) {
        this.listener = listener;
    }

    public interface onSwitchButtonClickListener {
        /**
         * 回调
         */
        void onCheckedChangeListener(SwitchButton view,
                                     boolean isChecked,
                                     int position);
    }


    /**
     * 限制输入数值范围
     */
    static class InputFilterMinMax implements InputFilter {
        /**
         * Bounds are parsed once from strings; a non-numeric string throws NumberFormatException
         * in the constructor.
         */
        private int min, max;

        InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        /**
         * Appends the typed text to the whole current text and keeps the input only if the result
         * parses and lies in range. With "10" in the field, typing "0" gives 100 and is kept,
         * while typing "1" gives 101 and is dropped. Returning null keeps the input; returning ""
         * rejects it.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int
                dend) {
            try {
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input)) {
                    return null;
                }
            } catch (NumberFormatException ignored) {
            }
            return "";
        }

        /**
         * Accepts c between the two bounds in either order, so (100, 0) behaves like (0, 100).
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Receives the edit text's content on each change, together with the row position.
     */
    private onAddTextChangedListener textChangedListener;

    public void setTextChangedListener(onAddTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public interface onAddTextChangedListener {
        void addTextChangedListener(String content, int position);
    }
}
