/*
 * Supplies a StudentMainMoreFragment with its MainPresenter by taking one from the wrapped
 * provider on each injectMembers call and passing it to the base fragment's injector.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainMoreFragment_MembersInjector
    implements MembersInjector<StudentMainMoreFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainMoreFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentMainMoreFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainMoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainMoreFragment instance) {
    // This runs only when something calls injectMembers; the fragment's own setupFragmentComponent
    // does not call it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
