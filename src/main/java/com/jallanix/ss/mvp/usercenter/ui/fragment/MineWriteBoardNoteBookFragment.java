/*
 * Shows the user's notebooks in a two-column grid: a local "any time note" entry comes first,
 * followed by books fetched through the user-center presenter. setupFragmentComponent first
 * injects the presenter and the account service. initData then reads the token, seeds the list,
 * builds the adapter and asks the presenter for books. The presenter answers through
 * getMineBookListSuccess, which appends the results to the same bookBeans list the adapter holds.
 * Taps on an item's content area or its new-note area open other fragment pages.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerUserCenterComponent;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.bean.MineBookListBean;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.ui.adapter.MineWriteBoardBooksAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MineWriteBoardNoteBookFragment extends BaseFragment<UserCenterPresenter>
        implements UserCenterContract.View, FragmentUtils.OnBackClickListener {
    /**
     * The router injection in setupFragmentComponent fills this, and initData reads it, so that
     * injection must come first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Read once in initData and passed with the book request.
     */
    private String token;
    @BindView(R.id.rv_books)
    RecyclerView rvBooks;
    /**
     * Shared with the adapter. The local entry is added before the adapter is built, so it keeps
     * index 0, which the click handler relies on.
     */
    private List<MineBookListBean.BookBean> bookBeans = new ArrayList<>();
    private MineWriteBoardBooksAdapter mGridAdapter;

    public MineWriteBoardNoteBookFragment() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Fills accountService; without it initData would call getToken on a null reference.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_write_board_note_book, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token has to be read before getBooks sends it, and the list has to be seeded before
        // initAdapter hands it to the adapter.
        token = accountService.getToken();
        initExitData();
        initAdapter();
        getBooks();
        Timber.i("getBooks MineWriteBoardNoteBookFragment");
    }

    /*静态数据*/
    private void initExitData() {
        // This bean is configured as the create-new item but is never added, so only anyTimeNoteBean
        // appears in the list.
        MineBookListBean.BookBean createNewBean = new MineBookListBean.BookBean();
        MineBookListBean.BookBean anyTimeNoteBean = new MineBookListBean.BookBean();

        createNewBean.setShowBookInfo(false);
        createNewBean.setShowBookName(false);
        createNewBean.setCreateNewItem(true);

        // These flags only mark the entry; nothing in this class reads them back.
        anyTimeNoteBean.setShowBookInfo(false);
        anyTimeNoteBean.setShowBookName(true);
        anyTimeNoteBean.setAnyTimeNote(true);

        // anyTimeNoteBean is the only local entry and always occupies position 0.
        bookBeans.add(anyTimeNoteBean);
    }

    private void initAdapter() {
        Timber.i("bookBeans-----" + bookBeans);
        mGridAdapter = new MineWriteBoardBooksAdapter(R.layout.fragment_mine_write_board_item, bookBeans);
        // Two columns, so the local entry and the first fetched book share the first row.
        rvBooks.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGridAdapter.bindToRecyclerView(rvBooks);
        rvBooks.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 10dp above it and 4dp on both sides, converted to pixels for the
                // screen density, so two neighbouring cells sit 4 + 4 = 8dp apart.
                outRect.top = QMUIDisplayHelper.dp2px(parent.getContext(), 10);
                outRect.left = QMUIDisplayHelper.dp2px(parent.getContext(), 4);
                outRect.right = outRect.left;
            }
        });
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_content:
                        // Only position 0, the any-time entry, opens the any-time book list; taps
                        // on the content of fetched books do nothing here.
                        if (position == 0) {
                            MineWriteBoardAnyTimeBooksFragment.start();
                        }
                        break;
                    case R.id.rl_newnote:
                        // Opens the note editor with both ids set to "0" and the other arguments
                        // null, whichever item was tapped.
                        NoteFragment.start("0", "0", null, null, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getBooks() {
        // Sends the literal strings "20" and "1" with the token; the answer arrives through
        // getMineBookListSuccess or getMineBookListFailed.
        mPresenter.getMineBooks("20", "1", token);
    }

    @Override
    public void getMineBookListSuccess(MineBookListBean bean) {
        // A null list leaves the grid unchanged. Otherwise the fetched books are appended after
        // the local entry, so 3 books give 4 grid items, and setNewData hands the same list back
        // to the adapter.
        if (bean.getList() != null) {

            bookBeans.addAll(bean.getList());
            mGridAdapter.setNewData(bookBeans);

        }
    }

    @Override
    public void getMineBookListFailed() {

    }

    @Override
    public boolean onBackClick() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

}
