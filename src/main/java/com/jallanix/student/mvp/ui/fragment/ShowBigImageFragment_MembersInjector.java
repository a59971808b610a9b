/*
 * Puts a MainPresenter into a ShowBigImageFragment. The presenter field belongs to BaseFragment,
 * so the write is passed to BaseFragment's own injector instead of being set here.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowBigImageFragment_MembersInjector implements MembersInjector<ShowBigImageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ShowBigImageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowBigImageFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ShowBigImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowBigImageFragment instance) {
    // A new get() is made on each injection; whether it returns a shared presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
