/*
 * Supplies the fragment's presenter: create wraps a MainPresenter provider, and injectMembers
 * passes the presenter it yields to BaseFragment_MembersInjector.injectMPresenter for the given
 * fragment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSwitchSpeakerFragment_MembersInjector implements MembersInjector<TeacherSwitchSpeakerFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherSwitchSpeakerFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherSwitchSpeakerFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherSwitchSpeakerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherSwitchSpeakerFragment instance) {
    // The provider is asked on each injectMembers call, so each injection receives whatever
    // instance the provider returns at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
