/*
 * Puts a presenter into HomeSceneNewBuildCourseFragment for Dagger. The injector holds a Provider
 * of HomePresenter, and injectMembers asks it for a presenter on every call and hands that object
 * to the base fragment's injector. Dagger builds it through create and runs it when the
 * component's inject(this) is called.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HomeSceneNewBuildCourseFragment_MembersInjector implements MembersInjector<HomeSceneNewBuildCourseFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeSceneNewBuildCourseFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSceneNewBuildCourseFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeSceneNewBuildCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSceneNewBuildCourseFragment instance) {
    // The presenter field belongs to BaseFragment, so the assignment goes through the base
    // fragment's own injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
