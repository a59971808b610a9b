/*
 * Shows this unit's notes in a three-column grid. The first cell is always a blank entry that
 * opens a new note. setupFragmentComponent injects the presenter and the account service, and
 * initData reads the unit and course ids from the arguments and sets up the adapter. Each onResume
 * asks the presenter for the list again, and the result comes back in onGetUnitNoteListSuccess.
 * Tapping a cell starts NoteFragment, either empty or with that note's address, id and update
 * time.
 */
package com.jallanix.student.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.NoteListBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.adapter.StudentMainNoteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 笔记页：列出本单元我的笔记，第一格是新建笔记，点开进入笔记板。
 */
public class StudentMainNoteFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Package-visible so the ARouter injector in the same package can assign it.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private RecyclerView mRecyclerView;
    private StudentMainNoteAdapter adapter;
    private String unitId;
    private String courseId;

    /**
     * Dagger fills mPresenter first, then ARouter fills accountService; both must finish before
     * onResume reads them.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * The only place that puts unitId and courseId into the arguments; a fragment made any other
     * way has no arguments, and initData will fail.
     */
    public static StudentMainNoteFragment getInstance(String unitId, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("unitId", unitId);
        bundle.putString("courseId", courseId);
        StudentMainNoteFragment fragment = new StudentMainNoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.student_fragment_note, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was made with getInstance, and then this line
        // throws.
        unitId = getArguments().getString("unitId");
        courseId = getArguments().getString("courseId");
        adapter = new StudentMainNoteAdapter(R.layout.student_fragment_note_adapter);
        // Three cells per row, with the add-note cell always in the first row's first column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because onGetUnitNoteListSuccess only ever passes NoteBean items to
            // setNewData.
            NoteListBean.NoteBean item = (NoteListBean.NoteBean) adapter.getData().get(position);
            // 没有 id 的是新建格
            if (item.getId() == null || item.getId().isEmpty()) {
                NoteFragment.start(unitId, courseId, null, null, null);
            } else {
                // Passes the URL, id and update time, so NoteFragment opens the existing note
                // rather than a blank one.
                NoteFragment.start(unitId, courseId, item.getNote_url(), item.getId(), item.getUpdated_at());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从笔记板回来时刷新
        Map<String, String> map = new HashMap<>();
        // Reads the token on every resume, so a token changed elsewhere is picked up on the next
        // reload.
        map.put("token", accountService.getToken());
        // Depends on initData having set unitId, which happens before the fragment resumes.
        mPresenter.getUnitNoteList(unitId, map);
    }

    @Override
    public void onGetUnitNoteListSuccess(NoteListBean noteListBean) {
        // A new list on each call, so setNewData replaces the adapter's data rather than adding to
        // the earlier result.
        List<NoteListBean.NoteBean> data = new ArrayList<>();
        // An empty NoteBean has a null id, which the click handler treats as the new-note cell;
        // adding it first keeps it at position 0.
        data.add(new NoteListBean.NoteBean());
        // A null response or a null list still shows the grid, with only the new-note cell.
        if (noteListBean != null && noteListBean.getList() != null) {
            data.addAll(noteListBean.getList());
        }
        adapter.setNewData(data);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
