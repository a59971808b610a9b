/*
 * Dagger members injector for TeacherShakeFragment: it holds a MainPresenter provider, and each
 * injectMembers call takes a presenter from that provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter. create is just a static route to the constructor.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherShakeFragment_MembersInjector implements MembersInjector<TeacherShakeFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherShakeFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherShakeFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherShakeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherShakeFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
