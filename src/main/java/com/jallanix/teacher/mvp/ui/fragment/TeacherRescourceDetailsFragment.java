/*
 * Shows the pages of one teaching resource and lets the main teacher push it to classroom screens
 * and steer it over the websocket. The static start method packs the resource bean and a status
 * into a Bundle, and initData reads them back. It then builds a thumbnail list (recy_first,
 * switchable between a horizontal strip and a two-column grid), a paged preview list (recy_second)
 * and a radial menu of screen choices. postion_index is shared by both lists, the scroll listener
 * and the screening messages, so picking a thumbnail, swiping the preview or receiving a sync
 * event all move the same page. While ispost_resourse is true the preview cannot be scrolled by
 * hand, swipes become direction commands, and picking a page resends the resource to the current
 * screen. The presenter's class-message query and EventBus sync events can put the page into that
 * screening state from outside.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherGetMessageBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResourceDetailHorizontalAdpter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResourceDetailShowListAdpter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherResourceDetailVerticalAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * start opens the page with this same path string, so the two must change together.
 */
@Route(path = "/teacher/fragment/action_teacher_rescource_details")
public class TeacherRescourceDetailsFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener,View.OnClickListener {

    @BindView(R.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.relative_two)
    RelativeLayout relative_two;
    @BindView(R.id.text_push)
    TextView text_push;
    @BindView(R.id.text_one)
    TextView text_one;
    @BindView(R.id.text_two)
    TextView text_two;
    @BindView(R.id.text_three)
    TextView text_three;
    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.button_relative)
    RelativeLayout button_relative;
    @BindView(R.id.recy_second)
    RecyclerView recy_second;
    @BindView(R.id.icon_turn_left)
    ImageView icon_turn_left;
    @BindView(R.id.icon_turn_right)
    ImageView icon_turn_right;
    @BindView(R.id.img_more)
    ImageView img_more;
    /**
     * Not bound by ButterKnife: adapter_cut looks it up through the inflated view, and the preview
     * scroll listener and the sync paths scroll it, so adapter_cut must have run before them.
     */
    private RecyclerView recy_first;
    private View view;
    /**
     * Holds the four screen items in the order all, one, two, three; both menu animations use each
     * item's index to pick its angle, so this order sets where each item lands.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * False while recy_first shows the horizontal strip, true while it shows the grid; adapter_cut
     * records every switch here.
     */
    private boolean isadapter = false;
    private TeacherRescourceSenceAndCloudBean senceAndCloudBean;
    private TeacherResourceDetailHorizontalAdpter horizontalAdpter;
    private TeacherResourceDetailVerticalAdpter verticalAdpter;
    private TeacherResourceDetailShowListAdpter second_adapter;
    /**
     * Zero-based index of the selected page; select_spilt sends it plus one, so index 0 goes out
     * as page "1".
     */
    private int postion_index;
    /**
     * Set by a screen choice, the "key_screen" status, a matching class-message result and the
     * sync-start event; cleared by the long-press confirm and the sync-stop event.
     */
    private boolean ispost_resourse = false;
    /**
     * Changed only in the animation end callbacks, so a tap on text_push during the 500 ms
     * animation still sees the previous state.
     */
    private boolean isMenuOpen = false;
    /**
     * Touch-down and touch-up coordinates, in pixels, used by the preview list's swipe detection.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    /**
     * The value "key_screen" opens the page already screening on screen "0".
     */
    private String status;
    /**
     * Filled by ARouter's generated syringe from the account route, not by Dagger.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String unit_id;
    private TeacherManager teacherManager = TeacherManager.getInstance();
    private String token;
    private int selectPostion = -1;
    private String controlDomain;
    private String uid;
    private boolean isteacher;
    /**
     * Screen id sent with every screening, stop and direction message; set by select_spilt, the
     * "key_screen" status, the class query and sync-start events.
     */
    private String screens;
    private String spilt_position;
    /**
     * Returns without opening anything for a null bean, so a page opened this way always carries
     * the bean initData reads. status is stored as a Serializable and read back with getString,
     * which works because it is a String.
     */
    public static void start(TeacherRescourceSenceAndCloudBean senceAndCloudBean, String status) {
        if (senceAndCloudBean == null) return;
        Bundle data = new Bundle();
        data.putSerializable("SenceAndCloudBean", senceAndCloudBean);
        data.putSerializable("key_data_status", status);
        CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_rescource_details", data);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies the presenter, then ARouter.inject fills accountService; initData
        // dereferences accountService, so this injection must already have happened.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because adapter_cut finds recy_first through it on every layout switch.
        view = inflater.inflate(R.layout.teacher_fragment_rescource_detalis, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was opened with start's arguments, since the bean is
        // dereferenced on the next lines with no null check.
        senceAndCloudBean = (TeacherRescourceSenceAndCloudBean) getArguments().getSerializable("SenceAndCloudBean");
        status = getArguments().getString("key_data_status");
        // unit_id stays null when the bean has none, which also skips the class-message query
        // below.
        if (!TextUtils.isEmpty(senceAndCloudBean.getUnit_id()))
            unit_id = senceAndCloudBean.getUnit_id();

        // The control domain and uid build the source URL for non-cloud resources in select_spilt;
        // isteacher gates the push button.
        controlDomain = LearningEnvChecker.getLocalServerInfo().getControlDomain();
        uid = accountService.getUserInfo().getUid();
        isteacher = teacherManager.isMainTeacher();
        token = accountService.getToken();
        Timber.i("senceAndCloudBean--%s", senceAndCloudBean);
        // Order matters: the top bar needs the bean's title, the preview's scroll listener uses
        // recy_first and horizontalAdpter created by RecyclerViewfirst, and the query result
        // scrolls both lists, so both must exist first.
        initTopBar();
        RecyclerViewfirst();
        RecyclerViewsecond();
        initRescouceDetails();
        if (!TextUtils.isEmpty(unit_id))
            mPresenter.getClassMessage(unit_id, token);

        // Opening from a screen context only switches the UI into screening state (arrows, remove
        // hint, screen "0"); nothing is sent to the screen here.
        if (!TextUtils.isEmpty(status) && TextUtils.equals(status, "key_screen")) {
            icon_turn_left.setVisibility(View.VISIBLE);
            icon_turn_right.setVisibility(View.VISIBLE);
            text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
            ispost_resourse = true;
            screens="0";
        }
    }
    /**
     * Builds a CommonBackground with a border radius of 200, a border width of 1 in strokeColor
     * and a solid bgColor fill, and sets it as the view's background.
     */
    private void setViewBackground(View view, String strokeColor,String bgColor) {
        CommonBackground background = new CommonBackground.Builder()
                    .stateNormal(
                            new CommonBackground.DrawableBuilder(mContext)
                                    .borderRadius(200)
                                    .borderColor(strokeColor)
                                    .borderWidth(1)
                                    .solid(bgColor)
                                    .build()
                            ).build();
        view.setBackground(background);
    }


    private void initRescouceDetails() {

        textViews.add(text_all);
        textViews.add(text_one);
        textViews.add(text_two);
        textViews.add(text_three);
        setViewBackground(text_push,"#F9BA00","#F9BA00");
        setViewBackground(text_all,"#80F9BA00","#80F9BA00");
        setViewBackground(text_one,"#80F9BA00","#80F9BA00");
        setViewBackground(text_two,"#80F9BA00","#80F9BA00");
        setViewBackground(text_three,"#80F9BA00","#80F9BA00");
        // The long press stops screening only while ispost_resourse is true; otherwise it returns
        // false and leaves the event unconsumed.
        text_push.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ispost_resourse) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setTitle(R.string.teacher_tip)
                            .setMessage(R.string.teacher_are_you_sure_you_want_to_end_the_screen)
                            .addAction(R.string.teacher_cancel, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(R.string.teacher_ok, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Confirming hides the arrows, restores the push label, clears
                                    // screening and sends the stop message for the current screens
                                    // id.
                                    icon_turn_left.setVisibility(View.INVISIBLE);
                                    icon_turn_right.setVisibility(View.INVISIBLE);
                                    text_push.setText(getString(R.string.teacher_rescource_screening));
                                    ispost_resourse = false;
                                    WSMessageSendUtil.sendControlBack(screens);
                                    dialog.dismiss();
                                }
                            }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
                    return true;
                }
                return false;
            }
        });
    }



    @Override
    @OnClick({R.id.text_push, R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_all,
            R.id.icon_turn_left, R.id.icon_turn_right, R.id.img_more})
    public void onClick(View v) {
        // Dispatches every bound view: text_push opens or closes the screen menu, each screen item
        // starts screening on its id, the arrows send direction commands and img_more switches the
        // thumbnail layout.
        int i = v.getId();

        if (i == R.id.text_push) {
            // Pushing needs a started class and the main-teacher role; while already screening a
            // tap does nothing here, because stopping is done by the long press.
            if (teacherManager.isUnitStart()) {
            if (isteacher) {//只有主讲老师可以投屏


                    if (!ispost_resourse) {//没有在投屏

                        // isMenuOpen chooses between opening and closing; the dim background
                        // colours are set while the menu is open and reset when it closes.
                        if (!isMenuOpen) {
                            showOpenAnim(100);
                            button_relative.setBackgroundResource(R.color.teacher_50000000);
                            relative_two.setBackgroundResource(R.color.teacher_9A9A9A);
                        } else {
                            showCloseAnim(100);
                            button_relative.setBackgroundResource(R.color.teacher_00FFFFFF);
                            relative_two.setBackgroundResource(R.color.public_white);
                            text_push.setText(getString(R.string.teacher_rescource_screening));
                        }
                    }
                } else {
                Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
            }
            } else {
                Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));
            }

        } else if (i == R.id.text_all) {
            // Screening is marked before the message is sent, so the preview locks and swipes
            // become commands at once; the menu is closed and its dimming undone only if it was
            // open.
            ispost_resourse = true;
            if (isMenuOpen) {
                showCloseAnim(100);
                backgroyund();
            }
            // Screen ids: "0" for text_all, then "1", "2" and "3" for the numbered items.
            select_spilt("0");
        } else if (i == R.id.text_one) {
            ispost_resourse = true;
            if (isMenuOpen) {
                showCloseAnim(100);
                backgroyund();
            }
            select_spilt("1");

        } else if (i == R.id.text_two) {
            ispost_resourse = true;
            if (isMenuOpen) {
                showCloseAnim(100);
                backgroyund();
            }
            select_spilt("2");

        } else if (i == R.id.text_three) {
            ispost_resourse = true;
            if (isMenuOpen) {
                showCloseAnim(100);
                backgroyund();
            }
            select_spilt("3");

        } else if (i == R.id.icon_turn_left) {
            // The arrows turn the page on the current screen, as the swipes do.
            WSMessageSendUtil.sendControlDirection("LEFT", screens);

        } else if (i == R.id.icon_turn_right) {
            WSMessageSendUtil.sendControlDirection("RIGHT", screens);
        } else if (i == R.id.img_more) {
            // Each tap rebuilds recy_first in the other layout and swaps the img_more icon to
            // match.
            if (!isadapter) {
                adapter_cut(true);
                img_more.setImageResource(R.drawable.icon_teacher_rescourse_fold);
            } else {
                adapter_cut(false);
                img_more.setImageResource(R.drawable.icon_teacher_rescourse_unfold);
            }

        }


    }

    /**
     * Sends the current resource on the given screen and stores that id in the field. Cloud
     * resources go with their courseware id, file path and encrypt value; others go with
     * courseware id "-1", a URL built from the control domain, and an empty encrypt. Either way
     * the page is postion_index + 1.
     */
    private void select_spilt(String screens) {
        this.screens = screens;
        String courseware_id = senceAndCloudBean.getCourseware_id();
        String filepath = senceAndCloudBean.getFilepath();
        String encrypt = senceAndCloudBean.getEncrypt();
        // Post type and suffix come from the resource title; postType is concatenated with "" so
        // it is sent as text.
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(senceAndCloudBean.getTitle());
        String postType = dateTypeBean.getPostType() + "";
        String suffix = dateTypeBean.getSuffix();

        // Example: domain "D/", uid "u1", courseware id "c9" and suffix "pdf" give
        // "D/file/0/u1/c9/source.pdf".
        String sourceUrl = controlDomain + "file/0/" + uid + "/" + courseware_id + "/source." + suffix;

        Timber.i("NDWebsocketPackageSendMessageUtil: " + courseware_id + "---" + postType + "----" + encrypt + "-----" + filepath);
        if (senceAndCloudBean.getSource() == TeacherRescourceSenceAndCloudBean.ResourceSource.CLOUD)
            WSMessageSendUtil.sendScreeningResource(screens
                    , courseware_id, postType, "" + (postion_index + 1), filepath, encrypt);
        else WSMessageSendUtil.sendScreeningResource(screens
                , "-1", postType, "" + (postion_index + 1), sourceUrl, "");
    }


    /**
     * isadapter starts false, so the first build is the horizontal strip.
     */
    private void RecyclerViewfirst() {
        adapter_cut(isadapter);

    }

    /**
     * Rebuilds recy_first for the requested layout each time, with a new adapter and a new item
     * listener, after storing the choice in the field.
     */
    private void adapter_cut(boolean isadapter) {
        this.isadapter = isadapter;
        if (!this.isadapter) {
            recy_first = view.findViewById(R.id.recy_first);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) recy_first.getLayoutParams();
            // Layout params heights are in pixels: 225 for the strip, 1500 for the grid.
            p.height = 225;
            recy_first.setLayoutParams(p);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recy_first.setLayoutManager(linearLayoutManager);
            // Marks the current page on entry to the strip; an empty page list skips this, so get
            // is never called on it.
            if (senceAndCloudBean.getRescourceDetailsBeans().size() != 0) {
                senceAndCloudBean.getRescourceDetailsBeans().get(postion_index).setIsclick(true);

            }
            // The screen button row is shown with the strip and hidden under the grid.
            button_relative.setVisibility(View.VISIBLE);
            horizontalAdpter = new TeacherResourceDetailHorizontalAdpter(R.layout.teacher_rescource_details_horizontal_item);
            recy_first.setAdapter(horizontalAdpter);
            horizontalAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans = senceAndCloudBean.getRescourceDetailsBeans();
                    if (view.getId() == R.id.horizontal_item_relative) {
                        // Clears every flag before setting one so a single thumbnail is marked,
                        // then moves the preview there and, while screening, resends the resource
                        // so the screen follows the new page.
                        for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                            rescourceDetailsBeans.get(i).setIsclick(false);
                        }
                        postion_index = position;
                        rescourceDetailsBeans.get(postion_index).setIsclick(true);
                        horizontalAdpter.notifyDataSetChanged();
                        // postion_index is set before this scroll, so the preview's scroll
                        // listener finds no change and does not redo the selection.
                        recy_second.scrollToPosition(postion_index);
                        if (ispost_resourse) {
                            select_spilt(screens);
                        }

                    }


                }
            });
            horizontalAdpter.setNewData(senceAndCloudBean.getRescourceDetailsBeans());

        } else {
            recy_first = view.findViewById(R.id.recy_first);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) recy_first.getLayoutParams();
            p.height = 1500;
            recy_first.setLayoutParams(p);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            button_relative.setVisibility(View.GONE);

            recy_first.setLayoutManager(layoutManager);
            verticalAdpter = new TeacherResourceDetailVerticalAdpter(R.layout.teacher_resource_details_vertical_item);
            recy_first.setAdapter(verticalAdpter);
            verticalAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans = senceAndCloudBean.getRescourceDetailsBeans();
                    if (view.getId() == R.id.vertical_item_relative) {
                        for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                            rescourceDetailsBeans.get(i).setIsclick(false);
                        }
                        // A grid pick marks the page, moves the preview, then switches back to the
                        // strip, which marks postion_index again from the same beans, and resends
                        // while screening.
                        rescourceDetailsBeans.get(position).setIsclick(true);
                        verticalAdpter.notifyDataSetChanged();
                        recy_second.scrollToPosition(position);
                        img_more.setImageResource(R.drawable.icon_teacher_rescourse_unfold);
                        postion_index = position;
                        adapter_cut(false);
                        if (ispost_resourse) {
                            select_spilt(screens);
                        }
                    }
                }
            });
            verticalAdpter.setNewData(senceAndCloudBean.getRescourceDetailsBeans());
        }

    }

    /**
     * Builds the full-size preview: one page per snap, hand scrolling blocked while screening, the
     * scroll position mirrored into the thumbnail strip, and swipes turned into direction messages
     * while screening.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void RecyclerViewsecond() {
        LinearLayoutManager showlistmanager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                // Checked on each scroll attempt, so changing ispost_resourse locks or unlocks
                // swiping at once without rebuilding the manager.
                if (ispost_resourse) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        showlistmanager.setOrientation(RecyclerView.HORIZONTAL);
        recy_second.setLayoutManager(showlistmanager);
        second_adapter = new TeacherResourceDetailShowListAdpter(R.layout.teacher_rescource_details_show_adapter_item);
        recy_second.setAdapter(second_adapter);
        // PagerSnapHelper settles each fling on a single page, so the first visible item is the
        // page being shown.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recy_second);
        recy_second.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first_dataposition = showlistmanager.findFirstVisibleItemPosition();
                List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans = senceAndCloudBean.getRescourceDetailsBeans();

                // Skips -1 (no visible item) and an unchanged page; otherwise the flags, the strip
                // position, horizontalAdpter and postion_index follow the preview.
                if (first_dataposition >= 0 && postion_index != first_dataposition) {
                    for (int i = 0; i < rescourceDetailsBeans.size(); i++) {
                        rescourceDetailsBeans.get(i).setIsclick(false);
                    }

                    rescourceDetailsBeans.get(first_dataposition).setIsclick(true);
                    Log.i(TAG, "onScrolled: " + first_dataposition);
                    recy_first.scrollToPosition(first_dataposition);
                    horizontalAdpter.notifyDataSetChanged();
                    postion_index = first_dataposition;
                }

            }
        });
        recy_second.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only while screening, when the list cannot scroll, a swipe is read from the down
                // and up points. A move over 50 pixels on the dominant axis picks a command:
                // downward "DOWM", upward "UP", a leftward drag "RIGHT", a rightward drag "LEFT".
                // Example: down at (300,200), up at (180,210) gives x = -120, y = 10, abs_x >
                // abs_y, so "RIGHT" is sent.
                if (ispost_resourse) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        x2 = event.getX();
                        y2 = event.getY();
                        float x = x2 - x1;//正数为右移，负数为左移
                        float y = y2 - y1;//正数为下移，负数为上移
                        float abs_x = Math.abs(x2 - x1);
                        float abs_y = Math.abs(y2 - y1);
                        Log.i(TAG, "onTouch-----)" + x + "-----)" + y);
                        if (y > 50 && abs_y > abs_x) {
                            WSMessageSendUtil.sendControlDirection("DOWM", screens);
                            return true;
                        }
                        if (y < -50 && abs_y > abs_x) {
                            WSMessageSendUtil.sendControlDirection("UP", screens);
                            return true;
                        }
                        if (x < -50 && abs_x > abs_y) {
                            WSMessageSendUtil.sendControlDirection("RIGHT", screens);
                            return true;
                        }
                        if (x > 50 && abs_x > abs_y) {
                            WSMessageSendUtil.sendControlDirection("LEFT", screens);
                            return true;
                        }
                    }
                }

                // Other events, and every event while not screening, are left to the RecyclerView.
                return false;
            }
        });
        second_adapter.setNewData(senceAndCloudBean.getRescourceDetailsBeans());

    }

    /**
     * 初始化顶部栏
     */
    private void initTopBar() {
        // The back arrow goes through onBackClick; the title is the resource's title.
        topBarLayout.addLeftBackImageButton().setOnClickListener(
                v -> onBackClick()
        );
        topBarLayout.setTitle(senceAndCloudBean.getTitle());
    }

    @Override
    public boolean onBackClick() {
        // Returns true to report the back press as handled after the controller navigates back.
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    //查询班级正在被投屏课程成功
    @Override
    public void onGetClassMessageSuccess(TeacherGetMessageBean teacherGetMessageBean) {
        // Looks for an active screening of this resource: among messages with mn "res", each scn
        // entry whose project is "ResourceCore" and whose url equals the bean's file path puts the
        // page into screening state on that entry's page and screen id. No match leaves the state
        // unchanged; several matches leave the last one's sid in screens.
        if (teacherGetMessageBean.getList() != null) {
            List<TeacherGetMessageBean.ListBean> list = teacherGetMessageBean.getList();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getMsg().getMn(), "res")) {
                    List<TeacherGetMessageBean.ListBean.MsgBean.ScnBean> scn = list.get(i).getMsg().getScn();
                    for (int j = 0; j < scn.size(); j++) {
                        if (TextUtils.equals(scn.get(j).getProjectname(), "ResourceCore")) {
                            String url = scn.get(j).getUrl();
                            if (TextUtils.equals(senceAndCloudBean.getFilepath(), url)) {
                                icon_turn_left.setVisibility(View.VISIBLE);
                                icon_turn_right.setVisibility(View.VISIBLE);
                                // pg is one-based, so pg "4" selects index 3.
                                int positon = Integer.parseInt(scn.get(j).getPg()) - 1;
                                senceAndCloudBean.getRescourceDetailsBeans().get(positon).setIsclick(true);
                                recy_first.scrollToPosition(positon);
                                recy_second.scrollToPosition(positon);
                                horizontalAdpter.notifyDataSetChanged();
                                text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
                                ispost_resourse = true;
                                recy_second.setNestedScrollingEnabled(false);
                                screens = scn.get(j).getSid();
                            }
                        }
                    }
                }

            }
        }
    }

    //查询班级正在被投屏课程失败
    @Override
    public void onGetClassMessageFailed(BaseResponse baseRsponse) {
        // Shows the server's error message, or a generic retry text when it is empty.
        if (TextUtils.isEmpty(baseRsponse.getErrmsg()))
            Tip.showFailureTip(mContext, getString(R.string.teacher_request_failed_please_try_again));
        else
            Tip.showFailureTip(mContext, baseRsponse.getErrmsg());
    }

    /**
     * Sticky subscription delivered on the main thread, so the last posted sync event reaches the
     * fragment even if it was posted before registration; unknown tags fall to default and are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {

        String tag = eventMessage.getTag();
        switch (tag) {
            case "teacher/msg_data_sync_resource_start":
                WSMessage.ScnModel scnModel = (WSMessage.ScnModel) eventMessage.getData();
                Timber.i("WSMessage----%s", screens);
                // Matches this resource by courseware id first, then by file path; either way sid
                // becomes the target screen and pg is passed on to syncResource.
                if (TextUtils.equals(scnModel.getRid(), senceAndCloudBean.getCourseware_id())) {
                    spilt_position = String.valueOf(Integer.parseInt(scnModel.getPg()) - 1);
                    String pg = scnModel.getPg();//第几页
                    screens = scnModel.getSid();
                    syncResource(pg);
                } else if (TextUtils.equals(scnModel.getUrl(), senceAndCloudBean.getFilepath())) {
                    spilt_position = String.valueOf(Integer.parseInt(scnModel.getPg()) - 1);
                    String pg = scnModel.getPg();//第几页
                    screens = scnModel.getSid();
                    syncResource(pg);
                }
                break;
            // Stopping here only resets the screening UI; unlike the long-press confirm, nothing
            // is sent back.
            case "teacher/msg_data_sync_resource_stop"://结束投屏
                icon_turn_left.setVisibility(View.INVISIBLE);
                icon_turn_right.setVisibility(View.INVISIBLE);
                text_push.setText(getString(R.string.teacher_rescource_screening));
                ispost_resourse = false;
                break;

            case "teacher/msg_teacher_speaker_change":
                // Re-reads the main-teacher role, which gates the push button.
                isteacher = teacherManager.isMainTeacher();
                break;

            default:
                break;
        }
    }

    /**
     * Enters screening on page pg (one-based, "1" is index 0) and scrolls both lists there,
     * marking that page without clearing the others' flags or changing postion_index.
     * verticalAdpter exists only after the grid has been shown once, hence the null check.
     */
    private void syncResource(String pg) {
        int positon = Integer.parseInt(pg) - 1;
        text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
        ispost_resourse = true;
        icon_turn_left.setVisibility(View.VISIBLE);
        icon_turn_right.setVisibility(View.VISIBLE);
        senceAndCloudBean.getRescourceDetailsBeans().get(positon).setIsclick(true);
        recy_first.scrollToPosition(positon);
        horizontalAdpter.notifyDataSetChanged();
        recy_second.scrollToPosition(positon);
        if (verticalAdpter != null)
            verticalAdpter.notifyDataSetChanged();
    }

    /**
     * Undoes the open-menu dimming and shows the screening UI (remove hint and arrows) after a
     * screen choice.
     */
    private void backgroyund() {
        button_relative.setBackgroundResource(R.color.teacher_00FFFFFF);
        relative_two.setBackgroundResource(R.color.public_white);
        text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
        icon_turn_left.setVisibility(View.VISIBLE);
        icon_turn_right.setVisibility(View.VISIBLE);
    }

    /**
     * 展开菜单项动画
     */
    private void showOpenAnim(final int radius) {
        // Shows the four items, then moves each from 15% to 100% of its offset while fading it in;
        // the offset is dip2px(radius) along an angle taken from the item's index, so the items
        // end on one circle around their resting place.
        text_push.setText("×");
        text_all.setVisibility(View.VISIBLE);
        text_one.setVisibility(View.VISIBLE);
        text_two.setVisibility(View.VISIBLE);
        text_three.setVisibility(View.VISIBLE);
        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            final TextView textview = textViews.get(i);
            // The angle grows by π/3.5 radians per item, plus a fixed offset shared by all items.
            double rad = (i + 1) / 3.5 * Math.PI + 49.6;
            double cosV = -Math.cos(rad);
            double sinV = -Math.sin(rad);
            double dx = cosV * dip2px(radius);
            double dy = sinV * dip2px(radius);

            ObjectAnimator a1 = ObjectAnimator.ofFloat(textview, "translationX", (float) (dx * 0.15), (float) dx);
            ObjectAnimator b1 = ObjectAnimator.ofFloat(textview, "translationY", (float) (dy * 0.15), (float) dy);
            // The alpha animator's own 2000 ms is overridden by setDuration(500) on the set, so
            // all three run for 500 ms.
            ObjectAnimator c1 = ObjectAnimator.ofFloat(textview, "alpha", 0f, 1f).setDuration(2000);

            animatorSet.playTogether(a1, b1, c1);
            animatorSet.setInterpolator(new BounceInterpolator());
            animatorSet.setDuration(500).setStartDelay(100);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Runs once per item set, setting the flag four times; the first set to finish
                    // opens the menu for onClick.
                    isMenuOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        }

        // Rotating from 0 to 0 leaves text_push unturned.
        ObjectAnimator transScale = ObjectAnimator.ofFloat(text_push, "rotation", 0f, 0f).setDuration(300);
        transScale.setInterpolator(new BounceInterpolator());
        transScale.start();

    }


    /**
     * 关闭菜单项动画
     */
    private void showCloseAnim(int radius) {
        // Plays the open animation backwards on the same angles; each set's end callback hides all
        // four items and clears isMenuOpen.
        for (int i = 0; i < textViews.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            final TextView textview = textViews.get(i);
            double rad = (i + 1) / 3.5 * Math.PI + 49.6;
            double cosV = -Math.cos(rad);
            double sinV = -Math.sin(rad);
            double dx = cosV * dip2px(radius);
            double dy = sinV * dip2px(radius);
            ObjectAnimator a1 = ObjectAnimator.ofFloat(textview, "translationX", (float) dx, (float) (dx * 0.15));
            ObjectAnimator b1 = ObjectAnimator.ofFloat(textview, "translationY", (float) dy, (float) (dy * 0.15));
            ObjectAnimator c1 = ObjectAnimator.ofFloat(textview, "alpha", 1f, 0f).setDuration(2000);
            animatorSet.playTogether(a1, b1, c1);
            animatorSet.setDuration(500);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    text_all.setVisibility(View.GONE);
                    text_one.setVisibility(View.GONE);
                    text_two.setVisibility(View.GONE);
                    text_three.setVisibility(View.GONE);
                    isMenuOpen = false;

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }


    }

    /**
     * Converts dp to pixels with the display density, rounding to nearest: 100 dp at density 2.625
     * gives 262.5 + 0.5 = 263.
     */
    private int dip2px(int dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
