/*
 * Supplies a StudentMainMaterialFragment with its MainPresenter. create wraps the provider, and
 * injectMembers takes one presenter from it per call and hands it to the base fragment's injector
 * to store.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainMaterialFragment_MembersInjector
    implements MembersInjector<StudentMainMaterialFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainMaterialFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentMainMaterialFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainMaterialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainMaterialFragment instance) {
    // The provider's scope decides whether repeated injections share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
