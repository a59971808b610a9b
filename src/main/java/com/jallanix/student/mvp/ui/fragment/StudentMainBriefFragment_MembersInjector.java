/*
 * Puts a MainPresenter into a StudentMainBriefFragment. The presenter field is declared in
 * BaseFragment, so each injectMembers call takes one presenter from the provider and passes it to
 * BaseFragment's injector to set.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainBriefFragment_MembersInjector implements MembersInjector<StudentMainBriefFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainBriefFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentMainBriefFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainBriefFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainBriefFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
