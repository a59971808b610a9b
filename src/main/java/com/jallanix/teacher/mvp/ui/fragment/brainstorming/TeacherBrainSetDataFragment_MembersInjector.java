/*
 * Supplies the presenter to the brainstorming data-setup fragment. Dagger builds this injector
 * with a presenter provider and calls injectMembers on each fragment it injects.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into a TeacherBrainSetDataFragment through the shared base-fragment injector, so the
 * field lives on BaseFragment. A fresh provider value is taken on each injection.
 */
public final class TeacherBrainSetDataFragment_MembersInjector implements MembersInjector<TeacherBrainSetDataFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherBrainSetDataFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory equal to calling the constructor. The provider must not be null, because
   * injectMembers calls it without a check.
   */
  public static MembersInjector<TeacherBrainSetDataFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new TeacherBrainSetDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherBrainSetDataFragment instance) {
    // Each call to injectMembers asks the provider again, so the presenter's scope decides whether
    // fragments share one instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
