/*
 * Sets the fragment's inherited presenter field from a provider through the base fragment's
 * injector. Each injectMembers call asks the provider again, so whether fragments share one
 * presenter instance depends on how that provider is scoped.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassRoomAllFragment_MembersInjector implements MembersInjector<ClassRoomAllFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ClassRoomAllFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRoomAllFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ClassRoomAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRoomAllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
