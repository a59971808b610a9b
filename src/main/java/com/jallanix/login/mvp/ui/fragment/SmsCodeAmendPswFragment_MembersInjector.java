/*
 * Gives the fragment its LoginPresenter. injectMembers takes one instance from the provider and
 * stores it through BaseFragment_MembersInjector. The Dagger component's inject(this) call in
 * setupFragmentComponent is what drives this.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeAmendPswFragment_MembersInjector implements MembersInjector<SmsCodeAmendPswFragment> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public SmsCodeAmendPswFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SmsCodeAmendPswFragment> create(Provider<LoginPresenter> mPresenterProvider) {
        return new SmsCodeAmendPswFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SmsCodeAmendPswFragment instance) {
        // get() is called on every injection, so whether a fresh presenter is built depends on the
        // scope of the provider's binding.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

    }
}
