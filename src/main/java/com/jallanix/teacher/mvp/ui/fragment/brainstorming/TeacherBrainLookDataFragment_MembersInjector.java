/*
 * Gives a TeacherBrainLookDataFragment its MainPresenter for Dagger: each injectMembers call takes
 * a presenter from the provider and hands it to the base fragment's injector, which sets the
 * fragment's mPresenter field.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherBrainLookDataFragment_MembersInjector implements MembersInjector<TeacherBrainLookDataFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherBrainLookDataFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherBrainLookDataFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherBrainLookDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherBrainLookDataFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
