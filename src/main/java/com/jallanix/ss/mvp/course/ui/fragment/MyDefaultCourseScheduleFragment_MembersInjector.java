/*
 * Dagger members injector that sets the fragment's presenter. create wraps a CoursePresenter
 * provider, and injectMembers asks that provider for an instance and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDefaultCourseScheduleFragment_MembersInjector implements MembersInjector<MyDefaultCourseScheduleFragment> {
    private final Provider<CoursePresenter> mPresenterProvider;

    public MyDefaultCourseScheduleFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyDefaultCourseScheduleFragment> create(Provider<CoursePresenter> mPresenterProvider) {
        return new MyDefaultCourseScheduleFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyDefaultCourseScheduleFragment instance) {
        // provider.get() runs on every injection; whether it returns a fresh presenter depends on
        // how the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
