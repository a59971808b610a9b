/*
 * Supplies a HomeDynamicFragment with its HomePresenter. injectMembers pulls a presenter from the
 * wrapped Provider on each call and gives it to the base fragment's injection helper, so the
 * presenter is stored in the base class field; create is a shorthand for the constructor.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeDynamicFragment_MembersInjector implements MembersInjector<HomeDynamicFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeDynamicFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeDynamicFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeDynamicFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeDynamicFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
