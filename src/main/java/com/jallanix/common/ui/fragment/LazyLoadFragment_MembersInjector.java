/*
 * Dagger members injector that obtains a presenter from the given provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment. The provider is
 * queried again on every injectMembers call.
 */
package com.jallanix.common.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LazyLoadFragment_MembersInjector<P extends IPresenter> implements MembersInjector<LazyLoadFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public LazyLoadFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<LazyLoadFragment<P>> create(Provider<P> mPresenterProvider) {
        return new LazyLoadFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(LazyLoadFragment<P> instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
