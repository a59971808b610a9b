/*
 * Shows a courseware's resources full screen. A large horizontal pager sits above a strip of small
 * thumbnails, and the strip can switch between a horizontal row and a two-column grid. Both lists
 * are filled from the RescourceDetailsBean list of the bean passed under "courseWareBean". The
 * selection lives in each bean's isclick flag plus postion_index, and thumbnail taps, pager
 * scrolling and the arrow buttons all update these together. start opens the page with that bean,
 * and initData reads it before building the top bar and both lists.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseWareDetailHorzontalSmallListAdpter;
import com.jallanix.ss.mvp.course.ui.adapter.CourseWareDetailVerticalSmallAdpter;
import com.jallanix.ss.mvp.course.ui.adapter.LivingRoomCourseWareBigListAdpter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

@Route(path = "/app/fragment/course/course_courseware_detail_full_screen")
public class CourseWareFullScreenFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {
    /**
     * Set by ARouter's inject in setupFragmentComponent, not by Dagger.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.icon_turn_left)
    ImageView icon_turn_left;

    @BindView(R.id.icon_turn_right)
    ImageView icon_turn_right;

    @BindView(R.id.img_more)
    ImageView img_more;

    @BindView(R.id.text_push)
    TextView text_push;


    @BindView(R.id.recy_course_big_icon)
    RecyclerView recy_course_big_icon;

    /**
     * Not bound by annotation; RecyclerViewfirst looks it up again on every layout switch, so it
     * stays null until initData has run.
     */
    private RecyclerView recy_course_small_icon;

    @BindView(R.id.button_relative)
    RelativeLayout button_relative;

    @BindView(R.id.relative_two)
    RelativeLayout relative_two;


    /**
     * Kept because RecyclerViewfirst calls findViewById on it after initView returns.
     */
    private View view;

    private LivingRoomCourseWareBean detailsBean;

    private CourseWareDetailHorzontalSmallListAdpter smallListAdpter;
    private LivingRoomCourseWareBigListAdpter bigListAdpter;


    /**
     * Index of the selected resource; it starts at 0, so the first item is marked when the
     * horizontal strip is first built.
     */
    private int postion_index;
    /**
     * false means the thumbnails show as a horizontal row, true as a two-column grid; the img_more
     * button flips it.
     */
    private boolean isadapter = false;
    private boolean ispost_resourse = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies the presenter, then ARouter's inject fills accountService through the
        // syringe class.
        DaggerCourseComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_ware_full_screen, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Throws if the fragment has no arguments; start always supplies them. The cast assumes
        // the stored Serializable is a LivingRoomCourseWareBean.
        detailsBean = (LivingRoomCourseWareBean) getArguments().getSerializable("courseWareBean");
        initTopBar();
        // Passing the current false value builds the horizontal strip first, which creates
        // smallListAdpter.
        RecyclerViewfirst(isadapter);
        // Must follow the strip setup, because the pager's scroll listener calls smallListAdpter.
        RecyclerViewsecond();

    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        // The top bar's back arrow goes through the same handler as the system back press.
        topBarLayout.addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        topBarLayout.setTitle(detailsBean.getTitle());
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);
    }


    /**
     * 下面的小图标
     */
    private void RecyclerViewfirst(boolean isadapter) {
        // Records the mode so onClick's img_more case knows which layout to switch to next.
        this.isadapter = isadapter;
        if (!this.isadapter) {//横向
            recy_course_small_icon = view.findViewById(R.id.recy_course_small_icon);
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) recy_course_small_icon.getLayoutParams();
            // Height is in pixels; the grid branch sets a taller one so the two-column grid has
            // room.
            Params.height = 225;
            recy_course_small_icon.setLayoutParams(Params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recy_course_small_icon.setLayoutManager(layoutManager);
            // On an empty list, get(postion_index) would throw. Otherwise the current selection is
            // re-marked each time the row is rebuilt, for example when the grid closes.
            if (detailsBean.getRescourceDetailsBeans().size() != 0) {
                detailsBean.getRescourceDetailsBeans().get(postion_index).setIsclick(true);
            }
            button_relative.setVisibility(View.VISIBLE);
            // A new adapter is made on each rebuild and replaces the one the scroll listener and
            // the arrows notify.
            smallListAdpter = new CourseWareDetailHorzontalSmallListAdpter(R.layout.livingroom_courseware_details_small_adapter_item);
            recy_course_small_icon.setAdapter(smallListAdpter);


            smallListAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LivingRoomCourseWareBean.RescourceDetailsBean> rescourceDetailsBeans = detailsBean.getRescourceDetailsBeans();
                    switch (view.getId()) {
                        case R.id.horizontal_item_relative:
                            // Clears every flag first so only the tapped item ends up marked.
                            for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                                rescourceDetailsBeans.get(i).setIsclick(false);
                            }
                            rescourceDetailsBeans.get(position).setIsclick(true);
                            smallListAdpter.notifyDataSetChanged();
                            // postion_index is set in this same call, before the pager lays out
                            // again, so its scroll listener then sees no change of page.
                            recy_course_big_icon.scrollToPosition(position);
                            postion_index = position;
                            break;
                    }
                }

            });
            smallListAdpter.setNewData(detailsBean.getRescourceDetailsBeans());

        } else {//竖向


            recy_course_small_icon = view.findViewById(R.id.recy_course_small_icon);
            RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) recy_course_small_icon.getLayoutParams();
            Params.height = 1500;
            recy_course_small_icon.setLayoutParams(Params);
            // Two columns; the arrow bar is hidden while the grid is shown.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            button_relative.setVisibility(View.GONE);
            recy_course_small_icon.setLayoutManager(layoutManager);
            // Local adapter: only this click handler refers to it, so the pager's listener keeps
            // notifying smallListAdpter.
            CourseWareDetailVerticalSmallAdpter adpter = new CourseWareDetailVerticalSmallAdpter(R.layout.course_ware_details_vertical_item);
            recy_course_small_icon.setAdapter(adpter);

            adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<LivingRoomCourseWareBean.RescourceDetailsBean> rescourceDetailsBeans = detailsBean.getRescourceDetailsBeans();

                    switch (view.getId()) {
                        case R.id.vertical_item_relative:
                            for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                                rescourceDetailsBeans.get(i).setIsclick(false);
                            }
                            rescourceDetailsBeans.get(position).setIsclick(true);
                            adpter.notifyDataSetChanged();
                            recy_course_big_icon.scrollToPosition(position);
                            // Picking a tile folds the grid back: the icon returns to unfold, and
                            // RecyclerViewfirst(false) rebuilds the row with the new postion_index
                            // marked.
                            img_more.setImageResource(R.drawable.icon_teacher_rescourse_unfold);
                            postion_index = position;
                            RecyclerViewfirst(false);
                            break;
                    }
                }
            });
            adpter.setNewData(detailsBean.getRescourceDetailsBeans());
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void RecyclerViewsecond() {


        // Anonymous layout manager, so horizontal swiping of the pager can be switched off through
        // ispost_resourse.
        LinearLayoutManager showlistmanager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                // While true, touch swipes on the pager stop; scrollToPosition calls from the
                // arrows and thumbnails still move it.
                if (ispost_resourse) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        showlistmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_course_big_icon.setLayoutManager(showlistmanager);
        bigListAdpter = new LivingRoomCourseWareBigListAdpter(R.layout.livingroom_courseware_details_big_adapter_item);
        recy_course_big_icon.setAdapter(bigListAdpter);

        // Snaps to one item per fling, so the first visible position is the page being shown.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recy_course_big_icon);


        recy_course_big_icon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: swiping from page 2 to page 3 gives showfirstIndex 3, which differs
                // from postion_index 2, so the flags move to item 3 and the thumbnail row scrolls
                // to it.
                int showfirstIndex = showlistmanager.findFirstVisibleItemPosition();
                List<LivingRoomCourseWareBean.RescourceDetailsBean> rescourceDetailsBeans = detailsBean.getRescourceDetailsBeans();
                // Acts only when the page changes, so the many onScrolled calls of one swipe do
                // not redraw the thumbnails each time.
                if (postion_index != showfirstIndex) {
                    for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                        rescourceDetailsBeans.get(i).setIsclick(false);
                    }
                    rescourceDetailsBeans.get(showfirstIndex).setIsclick(true);
                    Log.i(TAG, "onScrolled: " + showfirstIndex);
                    recy_course_small_icon.scrollToPosition(showfirstIndex);
                    smallListAdpter.notifyDataSetChanged();
                    postion_index = showfirstIndex;
                }
            }

        });

        bigListAdpter.setNewData(detailsBean.getRescourceDetailsBeans());
    }

    /**
     * The arrows step the selection by one and keep both lists in step; img_more toggles the
     * thumbnail layout.
     */
    @OnClick({R.id.icon_turn_left, R.id.icon_turn_right, R.id.img_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_turn_left:
                // Lower bound: the selection never goes below index 0.
                if (postion_index == 0) return;
                postion_index -= 1;
                List<LivingRoomCourseWareBean.RescourceDetailsBean> rescourceDetailsBeans = detailsBean.getRescourceDetailsBeans();
                for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                    rescourceDetailsBeans.get(i).setIsclick(false);
                }
                rescourceDetailsBeans.get(postion_index).setIsclick(true);
                Log.i(TAG, "onScrolled: " + postion_index);
                recy_course_small_icon.scrollToPosition(postion_index);
                smallListAdpter.notifyDataSetChanged();
                recy_course_big_icon.scrollToPosition(postion_index);
                recy_course_small_icon.setScrollingTouchSlop(postion_index);
                smallListAdpter.notifyDataSetChanged();
                smallListAdpter.notifyDataSetChanged();
                break;
            case R.id.icon_turn_right:
                // Upper bound: with 5 items it stops at index 4. On an empty list, size minus one
                // is -1, so 0 >= -1 returns before any get.
                if (postion_index >= detailsBean.getRescourceDetailsBeans().size() - 1) return;
                postion_index += 1;
                List<LivingRoomCourseWareBean.RescourceDetailsBean> rescourceDetailsBeans1 = detailsBean.getRescourceDetailsBeans();
                for (int i = 0; i < rescourceDetailsBeans1.size(); i++) {
                    rescourceDetailsBeans1.get(i).setIsclick(false);
                }
                rescourceDetailsBeans1.get(postion_index).setIsclick(true);
                Log.i(TAG, "onScrolled: " + postion_index);
                recy_course_small_icon.scrollToPosition(postion_index);
                smallListAdpter.notifyDataSetChanged();
                recy_course_big_icon.scrollToPosition(postion_index);
                recy_course_small_icon.setScrollingTouchSlop(postion_index);
                smallListAdpter.notifyDataSetChanged();
                bigListAdpter.notifyDataSetChanged();
                break;
            case R.id.img_more:
                // Rebuilds the strip in the opposite layout and swaps the icon between fold and
                // unfold to match.
                if (!isadapter) {
                    RecyclerViewfirst(true);
                    img_more.setImageResource(R.drawable.icon_teacher_rescourse_fold);
                } else {
                    RecyclerViewfirst(false);
                    img_more.setImageResource(R.drawable.icon_teacher_rescourse_unfold);
                }
                break;
        }
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Loading feedback is shown and hidden through Tip using this fragment's context.
     */
    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        // Returning true reports the back press as handled, after CommonFragmentPageController has
        // gone back a page.
        return true;
    }

    public static void start(LivingRoomCourseWareBean detailsBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("courseWareBean", detailsBean);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_courseware_detail_full_screen", bundle);
    }
}
