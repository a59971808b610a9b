/*
 * Supplies a HomeDiscoverTabItemFragment with its HomePresenter. create wraps a Provider.
 * injectMembers takes a presenter from that provider on each call and hands it to the base
 * fragment's helper, which sets the presenter field that fetchData later uses to request the tab's
 * list.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeDiscoverTabItemFragment_MembersInjector implements MembersInjector<HomeDiscoverTabItemFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeDiscoverTabItemFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeDiscoverTabItemFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeDiscoverTabItemFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeDiscoverTabItemFragment instance) {
        // Calling this twice fetches from the provider twice; the provider's scope decides whether
        // the second presenter is new.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
