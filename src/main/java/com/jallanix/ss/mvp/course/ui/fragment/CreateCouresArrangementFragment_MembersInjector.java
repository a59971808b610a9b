/*
 * Gives a CreateCouresArrangementFragment its CoursePresenter. The Provider handed to the
 * constructor or to create is stored, and injectMembers asks it for a presenter and assigns it
 * through BaseFragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCouresArrangementFragment_MembersInjector implements MembersInjector<CreateCouresArrangementFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CreateCouresArrangementFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateCouresArrangementFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CreateCouresArrangementFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCouresArrangementFragment instance) {
    // A new get() on each call means whether instances share one presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
