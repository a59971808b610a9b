/*
 * Shows the selected articles of one classroom under a top bar with a back button, and opens a
 * share web page when an article is tapped. setupFragmentComponent fills the presenter and then
 * the account service. initData reads the classroom id from the arguments and asks the presenter
 * for the article list using the account token. It then builds the adapter. The presenter answers
 * through onGetArticleListSuccess or onGetArticleListFailed, which either fill the adapter or show
 * the empty layout.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.classroom.ui.adapter.ChoiceArrangAdapter;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.bean.ClassRoomArticleBean;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * Description :   精选文章Fragment
 */
@Route(path = "/app/fragment/class_room/choice_article")
public class ChoiceArticleFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.rv_notstarted)
    RecyclerView rvNotstarted;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.empty_layout)
    FEmptyViewUtils emptyLayout;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    /**
     * Filled by the router's inject call in setupFragmentComponent, not by the Dagger component.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Read once in initData; it is not refreshed if the account token changes later.
     */
    private String token;
    private ChoiceArrangAdapter mAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger sets mPresenter first and the router then sets accountService; initData uses
        // both, so both must finish before it runs.
        DaggerHomeComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice_article, container, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fragment must be given arguments, or getArguments() returns null and this line
        // throws; a missing key yields a null id, which is passed on to the presenter as is.
        String classroom_no_id = getArguments().getString("classroom_no_id");
        token = accountService.getToken();

        // The request is sent before mAdapter exists, and the success callback uses mAdapter, so
        // that callback must not run until initData has returned.
        mPresenter.getArticleList(classroom_no_id, token);
        initTopBar();
        femptyView();
        mAdapter = new ChoiceArrangAdapter(R.layout.fragment_choice_article_item);
        rvNotstarted.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(rvNotstarted);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with a null bean or an empty classroom or article id are ignored; for
                // example, an article_id of "" leads to no navigation.
                ClassRoomArticleBean.ListBean classRoomArticleBean = mAdapter.getData().get(position);
                if (classRoomArticleBean == null || TextUtils.isEmpty(classRoomArticleBean.getClassroom_no_id()) || TextUtils.isEmpty(classRoomArticleBean.getArticle_id())) {
                    return;
                }
                CommonRouter.viewShareWebPage("", classRoomArticleBean.getTitle(), classRoomArticleBean.getContent(), classRoomArticleBean.getCover(), classRoomArticleBean.getClassroom_no_id(), classRoomArticleBean.getArticle_id());
            }
        });
    }

    private void initTopBar() {
        topBarLayout.setTitle("精选文章");
        // The back button finishes the whole hosting activity rather than popping this fragment.
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText("");
    }

    @Override
    public void onGetArticleListSuccess(BaseResponse<ClassRoomArticleBean> articleBeanBaseResponse) {
        // No data or an empty list shows the empty layout; in that branch the adapter is not
        // cleared, so rows from an earlier answer stay in it.
        if (articleBeanBaseResponse.getData() != null && articleBeanBaseResponse.getData().getList().size() > 0) {
            emptyLayout.dismissEmptyView();
            mAdapter.setNewData(articleBeanBaseResponse.getData().getList());
        } else {
            emptyLayout.showOtherView(R.layout.layout_empty);
        }
    }

    @Override
    public void onGetArticleListFailed(BaseResponse<ClassRoomArticleBean> articleBeanBaseResponse) {
        // A failure shows the same empty layout as an empty result, with no separate error text.
        emptyLayout.showOtherView(R.layout.layout_empty);
    }

    private void femptyView() {
        // Sets the image and text on the empty-view layout passed in; the index argument is not
        // used.
        emptyLayout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int index) {
                ((ImageView) viewGroup.findViewById(R.id.imagEmptyImage)).setImageResource(R.drawable.img_empty_wujilu);
                ((TextView) viewGroup.findViewById(R.id.tvEmptyText)).setText(getString(R.string.no_live_events));
            }
        });
    }
}
