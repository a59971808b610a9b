/*
 * Binds one row per shake-lottery activity: title, status texts, duration and a horizontally
 * paging strip of its prizes with a "current/total" counter. Each bind creates a new child adapter
 * for the prizes and attaches a PagerSnapHelper to the nested list, so each swipe settles on
 * exactly one prize. The original colour and text of two views are cached in view tags on first
 * bind and restored on every later bind, so status-specific changes do not leak between recycled
 * rows. Clicks on the look-people text, the settings icon and the delete icon are reported through
 * the adapter's child click listener.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;
import com.jallanix.teacher.util.NestRecyclerView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class TeacherShakeListAdapter extends BaseQuickAdapter<ShakeListBean.ListBean, BaseViewHolder> {

    public TeacherShakeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ShakeListBean.ListBean item) {
        final LinearLayout ll_item = helper.getView(R.id.ll_content);
        // The rounded, bordered background is rebuilt as a new drawable on every bind.
        ll_item.setBackground(new CommonBackground.Builder()
                .stateNormal(
                        new CommonBackground.DrawableBuilder(mContext)
                                .borderRadius(2)
                                .borderColor("#E6E7E9")
                                .borderWidth(1)
                                .solid("#FFFEFB")
                                .build())
                .build());
        NestRecyclerView rv_award = helper.getView(R.id.rv_award);
        ImageView iv_shake_set = helper.getView(R.id.iv_shake_set);
        ImageView iv_shake_del = helper.getView(R.id.iv_shake_del);

        TextView tv_shake_finish = helper.getView(R.id.tv_shake_finish);
        TextView tv_shake_title = helper.getView(R.id.tv_shake_title);
        TextView tv_shake_time = helper.getView(R.id.tv_shake_time);
        TextView tv_shake_look_people = helper.getView(R.id.tv_shake_look_people);
        TextView tv_scroll_num = helper.getView(R.id.tv_scroll_num);
        tv_shake_title.setText(item.getName());
        // The first bind of a view stores the layout's original text colour and look-people text
        // in tags keyed by the views' own ids. Later binds reuse those stored values.
        if (tv_shake_finish.getTag(R.id.tv_shake_finish) == null) {
            tv_shake_finish.setTag(R.id.tv_shake_finish, tv_shake_finish.getTextColors());
            tv_shake_look_people.setTag(R.id.tv_shake_look_people, tv_shake_look_people.getText());
        }
        // Restoring before the switch undoes earlier changes, such as status 2 turning the finish
        // text blue, before this item's status is applied.
        tv_shake_finish.setTextColor((ColorStateList) tv_shake_finish.getTag(R.id.tv_shake_finish));
        tv_shake_look_people.setText((CharSequence) tv_shake_look_people.getTag(R.id.tv_shake_look_people));
        // Status 1 and 3 set both texts, status 2 sets only the finish text and colour; other
        // values keep the layout's text and colour restored above.
        switch (item.getStatus()) {
            case 1:
                tv_shake_look_people.setText(mContext.getString(R.string.teacher_start_shaking));
                tv_shake_finish.setText(mContext.getString(R.string.teacher_has_not_started));
                break;
            case 2:
                tv_shake_finish.setText(mContext.getString(R.string.teacher_processing));
                tv_shake_finish.setTextColor(Color.BLUE);
                break;
            case 3:
                tv_shake_look_people.setText(mContext.getString(R.string.teacher_view_winners_list));
                tv_shake_finish.setText(mContext.getString(R.string.teacher_over));
                break;
        }
        // The duration is divided by 10000 with integer division, so 50000 shows as 5 and 59999
        // also shows as 5.
        int duration = item.getDuration();
        tv_shake_time.setText(mContext.getString(R.string.teacher_lottery_duration) + (duration / 10000) + mContext.getString(R.string.teacher_second));
        List<ShakeListBean.ListBean.PrizesBean> prizes = item.getPrizes();
        // A new prize adapter and layout manager are made for each bind, and the nested list takes
        // the new adapter.
        TeacherShakeListItemAdapter teacherAdapter = new TeacherShakeListItemAdapter(R.layout.teacher_fragment_shake_list_item_item);
        rv_award.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        teacherAdapter.bindToRecyclerView(rv_award);
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The old fling listener is cleared first, because SnapHelper.attachToRecyclerView throws
        // IllegalStateException if the RecyclerView already has one, and a recycled row still has
        // the helper from its last bind.
        rv_award.setOnFlingListener(null);
        // Listeners from a previous bind are removed before the snap helper adds its own, so a
        // row rebound with more than one prize keeps a single counter listener.
        rv_award.clearOnScrollListeners();
        pagerSnapHelper.attachToRecyclerView(rv_award);
        teacherAdapter.setNewData(prizes);
        // The count is read after setNewData, so it reflects this item's prizes and drives both
        // the counter and the choice of branch.
        final int itemCount = teacherAdapter.getItemCount();
        // With three prizes the counter starts at "1/3". With zero or one prize the counter is
        // hidden.
        if (itemCount > 1) {
            tv_scroll_num.setVisibility(View.VISIBLE);
            tv_scroll_num.setText(String.format(Locale.getDefault(), "%d/%d", 1, itemCount));
            rv_award.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Velocities of 1,1 ask the snap helper for the position it would settle
                        // on; the result is shown one-based next to the total.
                        int linePosition = pagerSnapHelper
                                .findTargetSnapPosition(Objects.requireNonNull(recyclerView.getLayoutManager()), 1, 1);
                        // NO_POSITION means the helper found no target, so the counter keeps its
                        // last text.
                        if (linePosition != RecyclerView.NO_POSITION) {
                            tv_scroll_num.setText(String.format(Locale.getDefault(), "%d/%d", linePosition + 1, itemCount));
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the counter's space in the layout, and the
            // listeners are cleared so no listener from an earlier bind keeps updating this row.
            tv_scroll_num.setVisibility(View.INVISIBLE);
            rv_award.clearOnScrollListeners();
        }
        // These child ids are registered on every bind, and taps on them go to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_shake_look_people);
        helper.addOnClickListener(R.id.iv_shake_set);
        helper.addOnClickListener(R.id.iv_shake_del);
    }

}
