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
 * 数据绑定Fragment基类：initView返回布局，initData做初始化，之后loadData加载数据(回到页面时再加载)
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected B mBinding;
    protected Context mContext;
    /**
     * 首次加载在onViewCreated里做，之后每次回到页面再加载
     */
    private boolean mFirstResume = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, initView(savedInstanceState), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstResume) {
            mFirstResume = false;
        } else {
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
