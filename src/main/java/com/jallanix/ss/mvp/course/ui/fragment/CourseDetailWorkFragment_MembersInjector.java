/*
 * Hands a CourseDetailWorkFragment its CoursePresenter. Each injectMembers call takes an instance
 * from the stored provider and passes it to the BaseFragment helper that sets the fragment's
 * presenter field.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailWorkFragment_MembersInjector implements MembersInjector<CourseDetailWorkFragment> {
    private final Provider<CoursePresenter> mPresenterProvider;

    public CourseDetailWorkFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseDetailWorkFragment> create(
            Provider<CoursePresenter> mPresenterProvider) {
        return new CourseDetailWorkFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseDetailWorkFragment instance) {
        // The provider is consulted on every call, so its scope decides whether instances are
        // shared.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
