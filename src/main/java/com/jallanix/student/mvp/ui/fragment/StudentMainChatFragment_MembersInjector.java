/*
 * Supplies a StudentMainChatFragment with its MainPresenter. create wraps a provider, and each
 * injectMembers call takes a presenter from it and stores it through the base fragment's injector.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentMainChatFragment_MembersInjector
    implements MembersInjector<StudentMainChatFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainChatFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentMainChatFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainChatFragment instance) {
    // get is called on every injection, so the provider's scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
