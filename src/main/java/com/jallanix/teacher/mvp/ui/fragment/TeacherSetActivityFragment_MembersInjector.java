/*
 * Sets the presenter on a TeacherSetActivityFragment for Dagger. injectMembers takes a value from
 * the provider on each call and passes it to BaseFragment's injector, which assigns mPresenter;
 * create is a factory that wraps the constructor.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSetActivityFragment_MembersInjector implements MembersInjector<TeacherSetActivityFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherSetActivityFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherSetActivityFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherSetActivityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherSetActivityFragment instance) {
    // Uses whatever scoping the provider has, so this may or may not be a new presenter each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
