/*
 * Supplies a TeacherInterctFragment with its presenter after the fragment object exists. The
 * injector holds a Dagger Provider of MainPresenter, and each injectMembers call takes one
 * presenter from it and passes it to the BaseFragment injector, which sets the fragment's
 * presenter field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherInterctFragment_MembersInjector implements MembersInjector<TeacherInterctFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherInterctFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherInterctFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherInterctFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherInterctFragment instance) {
    // Whether get() returns a fresh or a shared presenter depends on the binding's scope in the
    // Dagger graph, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
