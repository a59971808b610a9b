/*
 * Supplies a HomeDiscoverFragment with its HomePresenter. create wraps a Provider. Each
 * injectMembers call asks that provider for a presenter and passes it to the base fragment's
 * presenter-injection helper, so the presenter lands in the base class field rather than in a
 * field of this fragment.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeDiscoverFragment_MembersInjector implements MembersInjector<HomeDiscoverFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeDiscoverFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeDiscoverFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeDiscoverFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeDiscoverFragment instance) {
        // The provider is queried on every call, so whether fragments share one presenter depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
