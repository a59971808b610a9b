/*
 * Tells Dagger to supply an injected CourseModel wherever CourseContract.Model is requested.
 */
package com.jallanix.ss.di.module;

import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.CourseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CourseModule {
    @Binds
    abstract CourseContract.Model bindCourseModel(CourseModel model);
}
