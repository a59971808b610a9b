/*
 * Lets a teacher choose classroom members or boards and cast their writing to a shared screen,
 * then control each cast item (history, rotate, zoom, cancel) by sending websocket messages
 * through WSMessageSendUtil. initData splits TeacherManager's members into boards and people,
 * builds page one (the selection grid) and page two (the cast list), restores an earlier cast from
 * stored board positions, and asks the presenter for background templates. The member lists and
 * the MemberBean flags they share are the state every click handler changes, and
 * matchPositionAndReloadRecycleView must run after each change so positions and counters stay in
 * step. The two pages swap with a flip animation, and a screen selector overlay is attached to the
 * activity's content view on demand.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.R2;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherBoardEvenbusBean;
import com.jallanix.teacher.mvp.model.bean.TemplateBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBoardListAdpter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBoardpage2Adpter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherBoradAdpter;
import com.jallanix.teacher.mvp.ui.adapter.TeacherTemplateAdpter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Opened at this route by start(). initData reads accountService, which is set only by the ARouter
 * inject call in setupFragmentComponent, and getTemplateList uses the mPresenter that the Dagger
 * component injects there.
 */
@Route(path = "/teacher/fragment/action_teacher_board")
public class TeacherBoardFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener, View.OnClickListener {
    @BindView(R2.id.relative_board)
    RelativeLayout relative_board;
    @BindView(R2.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R2.id.tv_screening)
    TextView tv_screening;

    @BindView(R2.id.board_click_frame)
    FrameLayout board_click_frame;

    @BindView(R2.id.tv_substitution)
    TextView tv_substitution;

    @BindView(R2.id.liner_substitution)
    LinearLayout liner_substitution;

    @BindView(R2.id.tv_click_member)
    TextView tv_click_member;

    @BindView(R2.id.img_note_board)
    ImageView img_note_board;

    /**
     * Selector overlay, inflated on the first attachScreenSelectorView and reused after that; it
     * is added to and removed from the activity content view, not this fragment's layout.
     */
    private View view_projection_selector;

    /**
     * Screen code last passed to postProjection: "0" for tv_screen_whole and for remove-all, and
     * "1" to "3" for the numbered selector buttons.
     */
    private String mScreen;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private String courseId;
    private String classroom_id;
    private String token;
    private String title;
    /**
     * Unit type read when the "teacher/unit_info" event arrives; it is empty until then and is
     * handed to pageTwoAdapter.getUnitType whenever the cast list is shown.
     */
    private String cType = "";
    @BindView(R2.id.tv_removeall)
    TextView tv_removeall;

    @BindView(R2.id.recy_board_add)
    RecyclerView recy_board_add;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds MainComponent with this fragment as MainContract.View, which injects the
        // mPresenter that getTemplateList calls.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        // Sets accountService through the Autowired class; initData reads the token from it, so
        // this must run before initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_board, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments must be non-null here. start() puts these three keys and opens the page
        // only when both course id and title are non-null.
        courseId = getArguments().getString("course_id");
        classroom_id = getArguments().getString("key_classroom_id");
        title = getArguments().getString("title");
        token = accountService.getToken();

        instance = TeacherManager.getInstance();
        // The cast selects the String[] overload of getMemberList, with null passed as that array.
        allMember = instance.getMemberList((String[]) null);
        // Members whose type equals WRITEBOARDTYPE go to boardlist; all others go to
        // studentOrTeacherList.
        for (MemberBean m : allMember) {
            if (TextUtils.equals(m.getType(), TeacherManager.WRITEBOARDTYPE)) {
                boardlist.add(m);
            } else {
                studentOrTeacherList.add(m);
            }
        }
        // A person whose uid equals some board's getBuid is dropped, so that person appears only
        // as the board. Example: a board with buid u7 and a person u7 leave only the board. Boards
        // are then listed before the remaining people; with no boards, memberList is just the
        // people.
        if (boardlist.size() != 0) {
            for (MemberBean bm : boardlist) {
                // drop the member that is bound to this board
                Iterator<MemberBean> iterator = studentOrTeacherList.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(bm.getBuid(), iterator.next().getUid())) {
                        iterator.remove();
                    }
                }
            }
            memberList.addAll(boardlist);
            memberList.addAll(studentOrTeacherList);
        } else {
            memberList.addAll(studentOrTeacherList);
        }
        // Cast list that postProjection stored through setBoradMemberList on an earlier visit;
        // Judgment restores page two from it.
        boradMemberList = instance.getBoradMemberList();

        // Order matters: initpage1 and initpage2 create the adapters that Judgment and
        // matchPositionAndReloadRecycleView write to, and the template RecyclerView needs its
        // adapter before the getTemplateList result arrives.
        initTopBar();
        initpage1();
        initpage2();
        Judgment();
        initTemplateRecyclerView();//初始化模版
        getTemplateList();//获取模版数据


    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Restores an existing cast by collecting members whose board position is neither 0 nor -1. It
     * prefers TeacherManager's saved board list and uses memberList only when that list is null or
     * empty; onBackClick writes 0 and removals write -1, so both mean not cast. If any member is
     * found, positions are renumbered, the view flips to page two, and initpage2 runs again so
     * recy_screening gets a new adapter that receives addMemberList.
     */
    private void Judgment() {
        if (boradMemberList != null && boradMemberList.size() != 0) {
            for (MemberBean b : boradMemberList) {
                if (b.getBoardPostion() != 0 && b.getBoardPostion() != -1) {
                    addMemberList.add(b);
                }
            }
            if (addMemberList.size() != 0) {
                matchPositionAndReloadRecycleView();
                animPageSecond();
                initpage2();
                pageTwoAdapter.setNewData(addMemberList);
            }
        } else if (memberList != null) {
            for (MemberBean m : memberList) {
                if (m.getBoardPostion() != 0 && m.getBoardPostion() != -1) {
                    addMemberList.add(m);
                }
            }
            if (addMemberList.size() != 0) {
                matchPositionAndReloadRecycleView();
                animPageSecond();
                initpage2();
                pageTwoAdapter.setNewData(addMemberList);
            }
        }
        // Runs whether or not anything was restored, so the cast list adapter always receives the
        // current cType.
        if (pageTwoAdapter != null) {
            pageTwoAdapter.getUnitType(cType);
        }
    }

    /**
     * Members from TeacherManager as read in initData; the member-change event replaces this list
     * only when the new list is larger.
     */
    public List<MemberBean> allMember;

    private void initTopBar() {
        // Back arrow runs the same cleanup as a system back press by calling onBackClick.
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topbar.setTitle(title);
        // Opens NoteFragment for the current unit and course; TeacherManager must hold unit info
        // when this is tapped.
        topbar
                .addRightImageButton(R.drawable.icon_teacher_board_writing, R.id.add)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NoteFragment.start(instance.getUnitInfoBean().getUnit_id(),courseId,null,null,null);
                    }
                });

    }

    /**
     * Gives any view a rounded background (radius 2, border width 1) with the given border and
     * fill colors. The parameter named TextView accepts any View, so layouts such as
     * liner_substitution can use it too.
     */
    private void setViewBackground(View TextView, String borderColor, String solidColor) {

        TextView.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2)
                        .borderColor(borderColor)
                        .borderWidth(1)
                        .solid(solidColor)
                        .build())
                .build());

    }

    /**
     * Page-one grid data, with boards first and then people. Items chosen in the grid are the same
     * objects that addMemberList holds; restored items may be separate objects, so other code also
     * matches entries by uid.
     */
    public List<MemberBean> memberList = new ArrayList<>();
    /**
     * Members chosen for casting, in cast order; the item at index i gets board position i + 1.
     */
    public List<MemberBean> addMemberList = new ArrayList<>();
    /**
     * Filled in initData and used only there to build memberList.
     */
    public List<MemberBean> boardlist = new ArrayList<>();
    public List<MemberBean> studentOrTeacherList = new ArrayList<>();
    @BindView(R2.id.board_screeing_frame)
    FrameLayout board_screeing_frame;

    @BindView(R2.id.recy_member)
    RecyclerView recy_member;
    private TeacherBoardListAdpter teacherBoardListAdpter;
    private TeacherBoradAdpter pageOneSecondAdapter;
    private List<MemberBean> boradMemberList;
    private int index = 1;
    private TeacherManager instance;
    /**
     * Set true whenever page two is shown and false after remove-all. onBackClick resets
     * selections only while this is false, so positions survive leaving the page during a cast.
     */
    private boolean isboardactive = false;
    /**
     * Background image and style of the current template, sent with every postProjection and with
     * template taps while casting. They stay empty until a template is chosen or the server marks
     * one with status 1.
     */
    private String templateUrl = "";
    private String templateStyle = "";

    private void initpage1() {

        setViewBackground(tv_screening, "#FFE393", "#FFE393");

        // Page one is a four-column grid of memberList. The selected flag is reset on every item
        // first, but board positions are kept so Judgment can still find an earlier cast.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recy_member.setLayoutManager(gridLayoutManager);

        teacherBoardListAdpter = new TeacherBoardListAdpter(R.layout.teacher_fragment_interct_student_adapter);
        recy_member.setAdapter(teacherBoardListAdpter);
        for (int n = 0; n < memberList.size(); n++) {
            memberList.get(n).setBoardSelected(false);
        }
        teacherBoardListAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an avatar toggles selection. Selecting requires boardCanSelect and adds
                // the member only if it is not already in addMemberList. Deselecting sets position
                // -1 and removes the member. Both paths renumber; for example, with A and B cast,
                // removing A makes B position 1.
                if (view.getId() == R.id.img_student_icon) {
                    if (!memberList.get(position).isBoardSelected()) {
                        if (memberList.get(position).boardCanSelect()) {
                            memberList.get(position).setBoardSelected(true);
                            if (!addMemberList.contains(memberList.get(position))) {
                                addMemberList.add(memberList.get(position));
                                matchPositionAndReloadRecycleView();//匹配成功后刷新列表数据
                            }
                        }
                    } else {
                        memberList.get(position).setBoardSelected(false);
                        memberList.get(position).setBoardPostion(-1);
                        if (addMemberList.contains(memberList.get(position))) {
                            addMemberList.remove(memberList.get(position));
                            matchPositionAndReloadRecycleView();//匹配成功后刷新列表数据
                        }
                    }
                }
            }
        });
        // Horizontal strip of chosen members on page one. Tapping an avatar there clears its
        // flags, removes it by index and renumbers the rest.
        pageOneSecondAdapter = new TeacherBoradAdpter(R.layout.teacher_fragment_interct_adapter);
        recy_board_add.setAdapter(pageOneSecondAdapter);
        LinearLayoutManager boradAddManager = new LinearLayoutManager(getActivity());
        boradAddManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_board_add.setLayoutManager(boradAddManager);
        pageOneSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_student_icon) {

                    addMemberList.get(position).setBoardSelected(false);
                    addMemberList.get(position).setBoardPostion(-1);
                    addMemberList.remove(position);
                    matchPositionAndReloadRecycleView();//匹配成功后刷新列表数据
                }
            }
        });

        teacherBoardListAdpter.setNewData(memberList);


    }





    /**
     * Horizontal template strip with 5dp of spacing on every side of each item.
     */
    private void initTemplateRecyclerView() {
        teacherTemplateAdpter = new TeacherTemplateAdpter(R.layout.teacher_fragment_template_adapter);
        LinearLayoutManager boradManager = new LinearLayoutManager(getActivity());
        boradManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyTemplate.setLayoutManager(boradManager);
        mRecyTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts 5dp to pixels for the current density; applying it on all four sides
                // puts 10dp between neighbouring items.
                int space = SizeUtils.dp2px(5);
                outRect.set(space, space, space, space);
            }
        });
        mRecyTemplate.setAdapter(teacherTemplateAdpter);
        teacherTemplateAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a template image opens TemplateBigFrament with the template's name,
                // image, style, index and whether a cast is live. Templates without a background
                // image, such as the default entry, open nothing.
                if (view.getId() == R.id.image_vertical_type || view.getId() == R.id.image_horizontal_type) {
                    if (!TextUtils.isEmpty(teacherTemplateAdpter.getData().get(position).getBgimg())) {
                        TemplateBigFrament.start(teacherTemplateAdpter.getData().get(position).getName(), teacherTemplateAdpter.getData().get(position).getBgimg(),
                                teacherTemplateAdpter.getData().get(position).getStyle(),isScreen,position);
                    }
                }
                // Tapping a card makes it the only selected template. Index 0 holds the default
                // entry added in onGetTemplateListSuccess; it is swapped for a new default (id
                // "0", style "2") before the tapped item is marked, then the adapter is reloaded.
                if (view.getId() == R.id.rela_vertical || view.getId() == R.id.rela_horizontal || view.getId() == R.id.rela_default) {
                    for (int a = 0; a < modelBeans.size(); a++) {
                        modelBeans.get(a).setIsselect(false);
                    }
                    modelBeans.remove(0);
                    TemplateBean.ModelBean modelBean = new TemplateBean.ModelBean("0");
                    modelBean.setTrmplate_default(1);
                    modelBean.setStyle("2");
                    modelBeans.add(0, modelBean);

                    teacherTemplateAdpter.getData().get(position).setIsselect(true);
                    // A null or empty image becomes an empty string, so choosing the default sends
                    // an empty URL.
                    templateUrl = TextUtils.isEmpty(teacherTemplateAdpter.getData().get(position).getBgimg()) ? "" : teacherTemplateAdpter.getData().get(position).getBgimg();
                    templateStyle = teacherTemplateAdpter.getData().get(position).getStyle();
                    teacherTemplateAdpter.setNewData(modelBeans);
                }
                // While a cast is live, any tap on the strip resends the current template,
                // including an image tap that changed nothing.
                if (isScreen) {
                    WSMessageSendUtil.setBoardModelResource(templateUrl, templateStyle);
                }
            }
        });
    }

    private TeacherTemplateAdpter teacherTemplateAdpter;


    /**
     * Created again on every initpage2 call; it is null only before the first call.
     */
    private TeacherBoardpage2Adpter pageTwoAdapter;
    @BindView(R2.id.recy_screening)
    RecyclerView recy_screening;

    /**
     * Page two is a vertical list of addMemberList with per-item actions sent over the websocket.
     * History, zoom and rotate are kept exclusive: turning one on clears the other two on that
     * item.
     */
    @SuppressLint("WrongConstant")
    private void initpage2() {

        setViewBackground(tv_removeall, "#F9BA00", "#F9BA00");
        setViewBackground(liner_substitution, "#F9BA00", "#FFFFFF");


        pageTwoAdapter = new TeacherBoardpage2Adpter(R.layout.teacher_board_page2_adapter);
        recy_screening.setAdapter(pageTwoAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_screening.setLayoutManager(linearLayoutManager);
        pageTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Touching a different row than last time clears history, zoom and rotate on every
                // row, so these modes stay on at most one member. recy_history_postion records the
                // row that was touched.
                String uid = addMemberList.get(position).getUid();
                if (recy_history_postion != position) {
                    for (int a = 0; a < addMemberList.size(); a++) {
                        addMemberList.get(a).setSelectedHistory(false);
                        addMemberList.get(a).setSelectedZoom(false);
                        addMemberList.get(a).setSeelctRotate(false);
                    }
                    recy_history_postion = position;

                }
                // Tapping the row body toggles its selected flag and then renumbers positions.
                if (view.getId() == R.id.ll_item) {
                    if (!addMemberList.get(position).isBoardSelected()) {
                        addMemberList.get(position).setBoardSelected(true);
                        matchPositionAndReloadRecycleView();

                    } else {
                        addMemberList.get(position).setBoardSelected(false);
                        matchPositionAndReloadRecycleView();//匹配成功后刷新列表数据
                    }
                } else if (view.getId() == R.id.tv_history) {
                    // Turning history off sends an empty uid to stop viewing; turning it on sends
                    // this member's uid. Zoom and rotate are cleared in both cases.
                    if (addMemberList.get(position).isSelectedHistory()) {
                        addMemberList.get(position).setSelectedHistory(false);
                        addMemberList.get(position).setSelectedZoom(false);
                        addMemberList.get(position).setSeelctRotate(false);
                        // 取消查看板书
                        WSMessageSendUtil.seeSingleBoardHistory("");
                    } else {
                        // 点击历史
                        WSMessageSendUtil.seeSingleBoardHistory(uid);
                        addMemberList.get(position).setSelectedHistory(true);
                        addMemberList.get(position).setSelectedZoom(false);
                        addMemberList.get(position).setSeelctRotate(false);
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_rotate) {

                    // Only the local flag differs between the two branches; the same rotate
                    // message with this uid is sent whether rotation is being turned on or off.
                    if (addMemberList.get(position).isSeelctRotate()) {
                        addMemberList.get(position).setSeelctRotate(false);
                        // 取消旋转

                    } else {
                        // 旋转
                        addMemberList.get(position).setSeelctRotate(true);
                    }

                    WSMessageSendUtil.sendRotateScreeningWriting(uid);
                    addMemberList.get(position).setSelectedZoom(false);
                    addMemberList.get(position).setSelectedHistory(false);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_zoom) {
                    // Zoom on sends this member's uid; zoom off sends a cancel with no uid.
                    // History and rotate are cleared in both cases.
                    if (addMemberList.get(position).isSelectedZoom()) {
                        // 取消放大
                        WSMessageSendUtil.sendCancelZoomScreeningWriting();
                        addMemberList.get(position).setSelectedZoom(false);
                        addMemberList.get(position).setSelectedHistory(false);
                        addMemberList.get(position).setSeelctRotate(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 放大
                        WSMessageSendUtil.sendZoomScreeningWriting(uid);
                        addMemberList.get(position).setSelectedZoom(true);
                        addMemberList.get(position).setSelectedHistory(false);
                        addMemberList.get(position).setSeelctRotate(false);
                        adapter.notifyDataSetChanged();
                    }
                } else if (view.getId() == R.id.tv_cancel) {
                    // Stops this member's cast: flags are cleared and the cancel message is sent.
                    // Position -1 is written to the item and to every memberList entry with the
                    // same uid, because a restored item may be a separate object. The item is then
                    // removed and the rest are renumbered.
                    addMemberList.get(position).setSelectedZoom(false);
                    addMemberList.get(position).setSelectedHistory(false);
                    addMemberList.get(position).setSeelctRotate(false);


                    // 取消投屏
                    WSMessageSendUtil.sendCancelScreeningWriting(uid);
                    MemberBean msg = addMemberList.get(position);
                    msg.setBoardSelected(false);
                    msg.setBoardPostion(-1);
                    for (MemberBean m : memberList
                    ) {
                        if (TextUtils.equals(m.getUid(), msg.getUid())) {
                            m.setBoardSelected(false);
                            m.setBoardPostion(-1);
                        }
                    }
                    addMemberList.remove(msg);
                    adapter.notifyDataSetChanged();
                    matchPositionAndReloadRecycleView();//匹配成功后刷新列表数据
                }
            }
        });
    }

    /**
     * Last row touched on page two. It starts at 9999, which differs from any smaller row index,
     * so the first tap takes the clearing branch.
     */
    int recy_history_postion = 9999;

    /**
     * Central refresh after every change to addMemberList. It gives positions 1 to n in list order
     * to each chosen item and to any memberList entry with the same uid, sets the count label and
     * the cast button text (count over 16) and colour, then redraws the grid. Example: [C, A]
     * gives C position 1 and A position 2. initpage1 must have run, because this uses both of its
     * adapters.
     */
    private void matchPositionAndReloadRecycleView() {
        for (int b = 0; b < addMemberList.size(); b++) {
            MemberBean memberBean = addMemberList.get(b);
            memberBean.setBoardPostion(b + 1);
            for (MemberBean m : memberList
            ) {
                if (TextUtils.equals(m.getUid(), memberBean.getUid())) {
                    m.setBoardPostion(b + 1);
                }
            }
        }
        tv_click_member.setText("" + addMemberList.size());
        tv_screening.setText("投屏 " + addMemberList.size() + "/16");
        // The cast button uses the deeper yellow when something is chosen and the light one when
        // nothing is.
        if (addMemberList.size() != 0) {
            recy_board_add.setVisibility(View.GONE);
            pageOneSecondAdapter.setNewData(addMemberList);
            setViewBackground(tv_screening, "#F9BA00", "#F9BA00");
        } else {
            setViewBackground(tv_screening, "#FFE393", "#FFE393");
            recy_board_add.setVisibility(View.GONE);
        }
        reloadRecycleView();
    }

    public void reloadRecycleView() {
        teacherBoardListAdpter.notifyDataSetChanged();
    }

    /**
     * Handles the ButterKnife-bound views and the overlay buttons, which attachScreenSelectorView
     * wires to this fragment. tv_cancel here is the overlay's cancel button; page two's tv_cancel
     * is handled in its adapter listener.
     */
    @OnClick({R2.id.tv_screening, R2.id.tv_removeall, R2.id.tv_substitution, R2.id.img_note_board, R2.id.liner_substitution})
    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Casting needs at least one chosen member. This branch clears per-item modes and opens
        // the screen selector; the cast itself is sent only when a screen is picked.
        if (id == R.id.tv_screening) {
            if (addMemberList.size() != 0) {
                clsarAddMemberListSelect();
                showProjectionSelector(true);
                if (pageTwoAdapter != null) {
                    pageTwoAdapter.getUnitType(cType);
                }
            } else
                Tip.showFailureTip(mContext, getString(R.string.teacher_please_select_a_student));


        } else if (id == R.id.tv_removeall) {
            // Stops the cast, resets all selections and returns to page one.
            notifySelectedListRemoveAll();
            animPageOne();
            isScreen = false;

        } else if (id == R.id.tv_substitution) {
            // Clears modes and flips back to page one so the selection can be changed; no cancel
            // message is sent here, and only isScreen turns false.
            clsarAddMemberListSelect();
            animPageOne();
            isScreen = false;
        } else if (id == R.id.liner_substitution) {
            animPageOne();
            isScreen = false;
        } else if (id == R.id.tv_screen_whole) {
            // Each screen choice sends the cast with its code ("0" for whole, "1" to "3"
            // otherwise), closes the overlay, flips to page two and marks the cast live so
            // template taps are forwarded.
            postProjection("0");
            showProjectionSelector(false);
            animPageSecond();
            isScreen = true;
        } else if (id == R.id.tv_screen_1) {
            postProjection("1");
            showProjectionSelector(false);
            animPageSecond();
            isScreen = true;
        } else if (id == R.id.tv_screen_2) {
            postProjection("2");
            showProjectionSelector(false);
            animPageSecond();
            isScreen = true;
        } else if (id == R.id.tv_screen_3) {
            postProjection("3");
            showProjectionSelector(false);
            animPageSecond();
            isScreen = true;
        } else if (id == R.id.tv_cancel) {
            // The cancel button and a tap on the overlay background both just close the selector.
            showProjectionSelector(false);
        } else if (id == R.id.rl_projection_selector) {
            showProjectionSelector(false);
        } else if (id == R.id.img_note_board) {
                NoteFragment.start(instance.getUnitInfoBean().getUnit_id(),courseId,null,null,null);
        }
    }
    /**
     * True from picking a screen until the page-one buttons are used. It gates template resends
     * and is passed to TemplateBigFrament.
     */
    private boolean isScreen;

    /**
     * Delivered on the main thread, including a sticky event posted before registration. getTag
     * must be non-null, because switching on a null String throws NullPointerException; matching
     * is by exact tag text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // 粘性
    public void onEventMessage(EventMessage msg) {
        String key = msg.getTag();
        switch (key) {
            case "teacher/msg_teacher_member_change":// members
                Timber.i("TAG_MSG_TEACHER_MEMBER_CHANGE-------");
                // Reads the members again but replaces allMember only when the count grew;
                // memberList, which the grid shows, is not rebuilt here.
                List<MemberBean> newMember = instance.getMemberList((String[]) null);

                if (newMember.size() > allMember.size()) {
                    allMember = newMember;
                }
                teacherBoardListAdpter.notifyDataSetChanged();
                break;
            case "teacher/msg_device_add_member ":
                // Appends the member carried by the event to the grid's list and redraws.
                MemberBean member = (MemberBean) msg.getData();
                memberList.add(member);
                teacherBoardListAdpter.notifyDataSetChanged();
                break;
            case "teacher/msg_teacher_Template":
                // The event carries a template position. The list is reset to a single selection
                // as on a card tap, with the default replaced by a new one with an empty image,
                // and the template at that position becomes current. The position must be within
                // the adapter's data.
                TeacherBoardEvenbusBean boardEvenbusBean = (TeacherBoardEvenbusBean) msg.getData();
                List<TemplateBean.ModelBean> templateList = teacherTemplateAdpter.getData();
                for (int i = 0; i < templateList.size(); i++) {
                    templateList.get(i).setIsselect(false);
                }
                templateList.remove(0);
                TemplateBean.ModelBean defaultModel = new TemplateBean.ModelBean("0");
                defaultModel.setTrmplate_default(1);
                defaultModel.setBgimg("");
                templateList.add(0, defaultModel);
                teacherTemplateAdpter.getData().get(boardEvenbusBean.getPostion()).setIsselect(true);
                templateUrl = teacherTemplateAdpter.getData().get(boardEvenbusBean.getPostion()).getBgimg();
                templateStyle = teacherTemplateAdpter.getData().get(boardEvenbusBean.getPostion()).getStyle();
             teacherTemplateAdpter.setNewData(templateList);
                break;
            case "teacher/unit_info":
                // Reads unit info from TeacherManager rather than from the event; cType keeps its
                // old value when that info is null.
                unitInfoBean = TeacherManager.getInstance().getUnitInfoBean();
                if (unitInfoBean != null)
                    cType = unitInfoBean.getCtype();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public boolean onBackClick() {
        if (!isboardactive) {
            for (MemberBean m : memberList
            ) {
                m.setBoardSelected(false);
                m.setBoardPostion(0);
            }
        }
        CommonFragmentPageController.back();
        return true;
    }

    /**
     * Shows addMemberList on page two, stores it in TeacherManager for the next visit, marks the
     * cast started, and sends the screen code, one "uid:name" entry per member and the current
     * template. Example: uid u1 with name N1 gives "u1:N1".
     */
    private void postProjection(String mScreen) {
        this.mScreen = mScreen;
        pageTwoAdapter.setNewData(addMemberList);
        instance.setBoradMemberList(addMemberList);
        List<String> studentList = new ArrayList<>();
        for (MemberBean student : addMemberList) {
            String s = student.getUid() + ":" + student.getName();
            studentList.add(s);
        }
        instance.setBoardScreenStart(true);
        WSMessageSendUtil.sendScreeningWriting(mScreen, studentList, templateUrl, templateStyle);
    }

    /**
     * Ends the cast: clears every selection, empties addMemberList, sends screen "0" with an empty
     * member list, renumbers (which zeroes the counters) and flips to page one.
     * setBoardScreenStart(false) must come after postProjection, because postProjection sets it to
     * true.
     */
    public void notifySelectedListRemoveAll() {
        for (int i = 0; i < memberList.size(); i++) {
            memberList.get(i).setBoardSelected(false);
            memberList.get(i).setBoardPostion(-1);
        }
        clsarAddMemberListSelect();
        addMemberList.clear();
        isboardactive = false;
        postProjection("0");
        matchPositionAndReloadRecycleView();
        instance.setBoardScreenStart(false);
        animPageOne();
    }

    /**
     * Turns off history, zoom and rotate on every chosen member without sending any message.
     */
    private void clsarAddMemberListSelect() {
        for (int a = 0; a < addMemberList.size(); a++) {
            addMemberList.get(a).setSelectedHistory(false);
            addMemberList.get(a).setSelectedZoom(false);
            addMemberList.get(a).setSeelctRotate(false);
        }
    }

    /**
     * Opens this page through the page controller. Nothing happens when course id or title is
     * null; a null classroom id is passed through and later left out of the template request.
     */
    public static void start(String courseId, String title, String classroomId) {
        if ((courseId != null) && (title != null)) {
            Bundle arg = new Bundle();
            arg.putSerializable("course_id", courseId);
            arg.putSerializable("title", title);
            arg.putSerializable("key_classroom_id", classroomId);
            CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_board", arg);
        }
    }

    /**
     * Flips to page one. The cast frame turns from 0 to 89 degrees while shrinking to 1% width
     * over 150 ms, speeding up; then the grid frame turns in from -89 degrees, slowing down.
     * Visibility is switched before and after so only the frame being animated is visible at each
     * stage.
     */
    private void animPageOne() {

        board_click_frame.setVisibility(View.GONE);
        board_screeing_frame.setVisibility(View.VISIBLE);
        ObjectAnimator rotateAnimationA = ObjectAnimator.ofFloat(board_click_frame, "rotationY", -89, 0);
        ObjectAnimator scaleAnimationA = ObjectAnimator.ofFloat(board_click_frame, "scaleX", .01f, 1);

        ObjectAnimator rotateAnimationB = ObjectAnimator.ofFloat(board_screeing_frame, "rotationY", 0, 89);
        ObjectAnimator scaleAnimationB = ObjectAnimator.ofFloat(board_screeing_frame, "scaleX", 1f, .01f);

        AnimatorSet animSetA = new AnimatorSet();
        animSetA.playTogether(rotateAnimationA, scaleAnimationA);
        animSetA.setInterpolator(new DecelerateInterpolator());
        animSetA.setDuration(150);

        AnimatorSet animSetB = new AnimatorSet();
        animSetB.playTogether(rotateAnimationB, scaleAnimationB);
        animSetB.setInterpolator(new AccelerateInterpolator());
        animSetB.setDuration(150);
        // 嵌套动画
        animSetB.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                board_click_frame.setVisibility(View.VISIBLE);
                board_screeing_frame.setVisibility(View.GONE);
                animSetA.start();
            }
        });
        animSetB.start();


    }

    /**
     * Mirror of animPageOne, flipping from the grid to the cast page. isboardactive is set at
     * once, before the animation finishes.
     */
    private void animPageSecond() {
        board_click_frame.setVisibility(View.VISIBLE);
        board_screeing_frame.setVisibility(View.GONE);
        ObjectAnimator rotateAnimationA = ObjectAnimator.ofFloat(board_click_frame, "rotationY", 0, -89);
        ObjectAnimator scaleAnimationA = ObjectAnimator.ofFloat(board_click_frame, "scaleX", 1, .01f);

        ObjectAnimator rotateAnimationB = ObjectAnimator.ofFloat(board_screeing_frame, "rotationY", 89, 0);
        ObjectAnimator scaleAnimationB = ObjectAnimator.ofFloat(board_screeing_frame, "scaleX", .01f, 1f);


        AnimatorSet animSetA = new AnimatorSet();
        animSetA.playTogether(rotateAnimationA, scaleAnimationA);
        animSetA.setInterpolator(new AccelerateInterpolator());
        animSetA.setDuration(150);

        AnimatorSet animSetB = new AnimatorSet();
        animSetB.playTogether(rotateAnimationB, scaleAnimationB);
        animSetB.setInterpolator(new DecelerateInterpolator());
        animSetB.setDuration(150);

        // 嵌套动画
        animSetA.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                board_click_frame.setVisibility(View.GONE);
                board_screeing_frame.setVisibility(View.VISIBLE);
                animSetB.start();
            }
        });
        animSetA.start();

        isboardactive = true;
    }

    /**
     * 显示投影幕选择器
     *
     * @param requestShow 是否请求显示，为true且当前未显示就会显示
     */
    private void showProjectionSelector(boolean requestShow) {
        if (requestShow) {
            attachScreenSelectorView();
        } else {
            detachScreenSelectorView();
        }
    }

    /**
     * Adds the selector to the activity's content view. It is inflated only once and added only if
     * not already attached, so repeated calls do not stack copies. Listeners are set again on
     * every call, and the four screen buttons animate out from the cancel button's position.
     */
    private void attachScreenSelectorView() {
        ViewGroup decorView = (ViewGroup) getActivity()
                .findViewById(android.R.id.content);
        if (view_projection_selector == null) {
            view_projection_selector = getLayoutInflater().inflate(R.layout.teacher_board_screen_selector, decorView, false);
        }
        if (!view_projection_selector.isAttachedToWindow()) {
            decorView.addView(view_projection_selector);
        }
        RelativeLayout rl_projection_selector = (RelativeLayout) view_projection_selector
                .findViewById(R.id.rl_projection_selector);
        View tv_screen_whole = view_projection_selector
                .findViewById(R.id.tv_screen_whole);
        View tv_screen_1 = view_projection_selector
                .findViewById(R.id.tv_screen_1);
        View tv_screen_2 = view_projection_selector
                .findViewById(R.id.tv_screen_2);
        View tv_screen_3 = view_projection_selector
                .findViewById(R.id.tv_screen_3);
        View tv_cancel = view_projection_selector
                .findViewById(R.id.tv_cancel);
        rl_projection_selector.setOnClickListener(this);
        tv_screen_whole.setOnClickListener(this);
        tv_screen_1.setOnClickListener(this);
        tv_screen_2.setOnClickListener(this);
        tv_screen_3.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        List<View> list = new ArrayList<>();
        list.add(tv_screen_whole);
        list.add(tv_screen_1);
        list.add(tv_screen_2);
        list.add(tv_screen_3);
        createSelectorViewAnimator(list, tv_cancel).start();
    }

    /**
     * Removes the overlay only when it exists and is attached, so closing twice, or before it was
     * ever opened, does nothing.
     */
    private void detachScreenSelectorView() {
        ViewGroup decorView = (ViewGroup) getActivity()
                .findViewById(android.R.id.content);
        if (view_projection_selector != null
                && view_projection_selector.isAttachedToWindow()) {
            decorView.removeView(view_projection_selector);
        }
    }

    /**
     * Builds a 300 ms set. The overlay background fades from transparent to a dark translucent
     * colour through ArgbEvaluator, which is needed because ofInt would otherwise interpolate the
     * packed colour as a plain integer. Each button slides from the anchor's centre back to its
     * own place.
     */
    private AnimatorSet createSelectorViewAnimator(List<View> attachViewList, View anchorView) {
        AnimatorSet animatorSet = new AnimatorSet();
        //--------------增加背景色------------------------
        ObjectAnimator alphaAnimator = ObjectAnimator.ofInt(
                view_projection_selector,
                "backgroundColor",
                0x00FFFFFF,
                0xE6000000);
        alphaAnimator.setEvaluator(new ArgbEvaluator());
        //---------------位移动画-------------------------
        List<Animator> translationAnimatorList = new ArrayList<>();
        translationAnimatorList.add(alphaAnimator);
        for (View attachView : attachViewList) {
            Point targetPoint = computeTranslation(attachView, anchorView);
            translationAnimatorList.add(ObjectAnimator.ofFloat(
                    attachView,
                    "translationX",
                    targetPoint.x,
                    0));
            translationAnimatorList.add(ObjectAnimator.ofFloat(
                    attachView,
                    "translationY",
                    targetPoint.y,
                    0));
        }
        animatorSet.playTogether(translationAnimatorList);
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * Returns the offset from v1's centre to v2's centre, using positions within the parent and
     * integer halves. Example: v2 at left 100, width 50 (centre 125) and v1 at left 20, width 40
     * (centre 40) give x = 85, so translationX 85 puts v1 over v2.
     */
    private Point computeTranslation(View v1, View v2) {
        int left1 = v2.getLeft();
        int top1 = v2.getTop();
        int width1 = v2.getWidth();
        int height1 = v2.getHeight();
        int centerX1 = left1 + (width1 / 2);
        int centerY1 = top1 + (height1 / 2);

        int left2 = v1.getLeft();
        int top2 = v1.getTop();
        int width2 = v1.getWidth();
        int height2 = v1.getHeight();
        int centerX2 = left2 + (width2 / 2);
        int centerY2 = top2 + (height2 / 2);

        return new Point(centerX1 - centerX2, centerY1 - centerY2);
    }


    /**
     * Server template list with a default entry inserted at index 0; each card tap replaces that
     * index 0 entry.
     */
    private List<TemplateBean.ModelBean> modelBeans;        // 保存List<TemplateBean.ModelBean >
    private UnitInfoBean unitInfoBean;
    @BindView(R2.id.rv_template)
    RecyclerView mRecyTemplate;
    @BindView(R2.id.ll_template)
    LinearLayout templateParentLayout;

    /**
     * Requests templates for the first organization in the user's permission, so the user info
     * must list at least one organization. id and name are sent empty, and classroom_id is sent
     * only when present; the result arrives in onGetTemplateListSuccess or
     * onGetTemplateListFailed.
     */
    private void getTemplateList() {
        Map<String, Object> map = new HashMap<>();
        // Appending "" turns the oid into a String whatever its type.
        String oid = accountService.getUserInfo().getPermission().getOrganization().get(0).getOid() + "";
        map.put("oid", oid);
        map.put("id", "");
        map.put("name", "");
        map.put("token", token);
        if (!TextUtils.isEmpty(classroom_id))
            map.put("classroom_id", classroom_id);
        mPresenter.getTemplate(map);
    }

    /**
     * Hides the template area when the data or its list is null or the list is empty. Items with
     * status 1 are marked selected; if several have it, all are marked and the last one's image
     * and style become current. A default entry (id "0", style "2") is then put first and selected
     * only when no item had status 1.
     */
    @Override
    public void onGetTemplateListSuccess(BaseResponse<TemplateBean> templateBeanBaseResponse) {
        if (templateBeanBaseResponse != null) {
            if (templateBeanBaseResponse.getData() == null || templateBeanBaseResponse.getData().getList() == null) {
                templateParentLayout.setVisibility(View.GONE);
                return;
            }
            modelBeans = templateBeanBaseResponse.getData().getList();
            if (modelBeans.size() > 0) {
                templateParentLayout.setVisibility(View.VISIBLE);
            } else {
                templateParentLayout.setVisibility(View.GONE);

            }

            boolean hasSelected = false;
            for (int i = 0; i < modelBeans.size(); i++) {
                if (modelBeans.get(i).getStatus() == 1) {
                    modelBeans.get(i).setIsselect(true);
                    templateUrl = modelBeans.get(i).getBgimg();
                    templateStyle = modelBeans.get(i).getStyle();
                    hasSelected = true;
                }
            }

            TemplateBean.ModelBean modelBean = new TemplateBean.ModelBean("0");
            modelBean.setStyle("2");
            modelBean.setTrmplate_default(1);
            if (!hasSelected)
                modelBean.setIsselect(true);//默认模版
            modelBeans.add(0, modelBean);

            teacherTemplateAdpter.setNewData(modelBeans);//将数据重载到Adapter

        }
    }

    /**
     * Only hides the template area; templateUrl and templateStyle keep any earlier values.
     */
    @Override
    public void onGetTemplateListFailed() {
        templateParentLayout.setVisibility(View.GONE);
    }
}
