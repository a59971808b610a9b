/*
 * Delays a fragment's data load until its view is initialized and its page is visible, then runs
 * fetchData at most once per view unless a forced reload is asked for. initData and
 * setUserVisibleHint each record one of the two conditions and then try the load, so the two calls
 * may come in either order. onDestroyView clears all three flags, so a recreated view loads again.
 */
package com.jallanix.common.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * 封装ViewPager场景下的Fragment懒加载管理器
 */

public abstract class LazyLoadFragment<P extends IPresenter> extends BaseFragment<P> implements IFragment {

    /** 是否可以加载 */
    private boolean isPrepared;

    /** Page是否可见 */
    private boolean isVisibleToUser;

    /** 是否加载完毕 */
    private boolean isDataLoaded;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initializeView(savedInstanceState);
        isPrepared = true;
        prepareFetchData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isVisibleToUser = false;
        isDataLoaded = false;
    }

    /**
     * Public refresh entry. It still does nothing while the page is hidden or the view has not
     * been initialized.
     */
    public void fetchData(boolean forceUpdate) {
        prepareFetchData(forceUpdate);
    }

    private boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    private boolean prepareFetchData(boolean forceUpdate) {
        // Example: a page that is visible and prepared but already loaded reloads only when
        // forceUpdate is true. A page that is never shown never loads.
        if (isVisibleToUser && isPrepared && (!isDataLoaded || forceUpdate)) {
            fetchData();
            isDataLoaded = true;
            return true;
        }
        return false;
    }


    public abstract void initializeView(@Nullable Bundle savedInstanceState);

    public abstract void fetchData();

}
