/*
 * Base for fragments that use data binding. The subclass supplies a layout id, and the base
 * inflates it and keeps the binding, then calls initData once the view exists. The context is
 * saved at attach time. Each time the fragment is shown again after being hidden, loadData runs.
 */
package com.solbeza.tim.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 数据绑定Fragment基类：initView返回布局，initData做初始化(首页数据由子类自己加载)，隐藏后再显示时loadData重新加载
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected B mBinding;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach, so subclasses have a Context even before the view is created.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, initView(savedInstanceState), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so mBinding is set.
        initData(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change from hidden to shown triggers loadData. The first display does not, so the
        // initial load belongs in initData.
        if (!hidden) {
            loadData();
        }
    }

    /**
     * @return 布局id
     */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void loadData();
}
