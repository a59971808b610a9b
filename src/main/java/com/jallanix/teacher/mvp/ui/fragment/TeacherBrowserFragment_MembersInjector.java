/*
 * Puts a presenter into a browser fragment through the shared base-fragment injection method. The
 * injector keeps only the provider, and each injectMembers call gets a presenter from it.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherBrowserFragment_MembersInjector implements MembersInjector<TeacherBrowserFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherBrowserFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherBrowserFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherBrowserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherBrowserFragment instance) {
    // Each call takes a presenter from the provider. Its scope, not this class, decides whether
    // instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
