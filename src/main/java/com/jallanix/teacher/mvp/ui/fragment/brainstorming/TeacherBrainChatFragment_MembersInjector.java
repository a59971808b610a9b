/*
 * Dagger members injector for the brainstorm chat page. create wraps a presenter provider, and
 * injectMembers gets a presenter from it and stores it through the base fragment's injector.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherBrainChatFragment_MembersInjector implements MembersInjector<TeacherBrainChatFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherBrainChatFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherBrainChatFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherBrainChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherBrainChatFragment instance) {
    // The presenter must be set here before initData, because requestData calls it right away.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
