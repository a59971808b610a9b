/*
 * Dagger members injector for the fragment: it holds a MainPresenter provider, and on
 * injectMembers it takes one presenter and stores it through the base fragment's injector; that
 * presenter is the mPresenter that syncResource uses to request sync paths.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainSyncFragment_MembersInjector
    implements MembersInjector<StudentMainSyncFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainSyncFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentMainSyncFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainSyncFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainSyncFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
