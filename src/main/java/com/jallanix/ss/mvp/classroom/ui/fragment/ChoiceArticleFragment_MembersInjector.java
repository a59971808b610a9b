/*
 * Sets the fragment's inherited presenter field from a provider through the base fragment's
 * injector. Each injectMembers call asks the provider again, so whether fragments share one
 * presenter instance depends on how that provider is scoped.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoiceArticleFragment_MembersInjector implements MembersInjector<ChoiceArticleFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ChoiceArticleFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceArticleFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ChoiceArticleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
