/*
 * Declares the Dagger component that member-injects the course screens. The builder takes the
 * screen's CourseContract.View and the app-wide AppComponent, and build() produces the graph. Each
 * screen then passes itself to the matching inject overload, which fills its @Inject fields from
 * CourseModule and from whatever AppComponent exposes. Because the component carries
 * @ActivityScope, scoped bindings are created once per built component, so a screen that builds
 * its own component gets its own instances rather than sharing another screen's.
 */
package com.jallanix.ss.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.ss.di.module.CourseModule;
import com.jallanix.ss.mvp.classroom.ui.fragment.RecentArrangemFragment;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.fragment.AllCourseFragment;
import com.jallanix.ss.mvp.course.ui.fragment.ClassScheduleFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CouresArrangeSettingFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseBulletinFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailActivityFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailFilesFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailMemberFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedDetailFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedUnitListFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailPageFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailUnitFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailWorkFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseEvaFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseHomeWorkListFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseWareFullScreenFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.course.ui.fragment.FileCourseFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LiveEventFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment;
import com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineQuizFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineTextFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnlineUploadFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OpenCourseFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SchoolListFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SelectCourseMainClassRoomFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SelectMergerClassRoomFragment;
import com.jallanix.ss.mvp.course.ui.fragment.ShowBigImageFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseDataFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseSuccessFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateLiveListFragment;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Depends on AppComponent rather than being its subcomponent, so only bindings that AppComponent
 * exposes through its own provision methods are visible here. Anything it holds internally cannot
 * be injected into these screens.
 */
@ActivityScope
@Component(modules = CourseModule.class, dependencies = AppComponent.class)
public interface CourseComponent {
    /**
     * Targets from the classroom and home packages are listed too and receive the same
     * CourseContract.View binding, so whatever they hand to view() must implement that interface.
     */
    void inject(RecentArrangemFragment fragment);

    void inject(DialogActivity activity);

    void inject(LivingRoomActivity activity);

    void inject(OpenCourseActivity activity);

    void inject(AllCourseFragment fragment);

    void inject(ClassScheduleFragment fragment);

    void inject(CouresArrangeSettingFragment fragment);

    void inject(CourseBulletinFragment fragment);

    void inject(CourseDetailActivityFragment fragment);

    void inject(CourseDetailFilesFragment fragment);

    void inject(CourseDetailFragment fragment);

    void inject(CourseDetailMemberFragment fragment);

    void inject(CourseDetailNotSubscribedDetailFragment fragment);

    void inject(CourseDetailNotSubscribedFragment fragment);

    void inject(CourseDetailNotSubscribedUnitListFragment fragment);

    void inject(CourseDetailPageFragment fragment);

    void inject(CourseDetailSubscribedFragment fragment);

    void inject(CourseDetailUnitFragment fragment);

    void inject(CourseDetailWorkFragment fragment);

    void inject(CourseEvaFragment fragment);

    void inject(CourseHomeWorkListFragment fragment);

    void inject(CourseWareFullScreenFragment fragment);

    void inject(CreateCouresArrangementFragment fragment);

    void inject(FileCourseFragment fragment);

    void inject(LiveEventFragment fragment);

    void inject(LivingRoomCourseWareFragment fragment);

    void inject(MyDefaultCourseScheduleFragment fragment);

    void inject(OnLineQuizFragment fragment);

    void inject(OnLineTextFragment fragment);

    void inject(OnlineUploadFragment fragment);

    void inject(OpenCourseFragment fragment);

    void inject(SchoolListFragment fragment);

    void inject(SelectCourseMainClassRoomFragment fragment);

    void inject(SelectMergerClassRoomFragment fragment);

    void inject(ShowBigImageFragment fragment);

    void inject(CreateCourseDataFragment fragment);

    void inject(CreateCourseSuccessFragment fragment);

    void inject(CreateLiveListFragment fragment);

    void inject(EventDetailSubscribedFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CourseComponent.Builder view(CourseContract.View view);

        /**
         * This call is required because the component lists AppComponent as a dependency; omitting
         * it makes build() throw IllegalStateException.
         */
        CourseComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Both setters must run before this, in either order. Each call returns a fresh component,
         * so scoped objects are not shared between two builds.
         */
        CourseComponent build();
    }
}
