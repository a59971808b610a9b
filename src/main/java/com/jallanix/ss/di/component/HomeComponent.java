/*
 * Declares the Dagger component for the home area, covering home tabs, scan login, scene,
 * classroom and course-circle screens. Each screen builds it with a HomeContract.View and the
 * shared AppComponent, then passes itself to its inject overload to receive HomeModule's bindings
 * plus those AppComponent exposes. The view given to the builder is the single HomeContract.View
 * that every object injected from that build receives.
 */
package com.jallanix.ss.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.solbeza.tim.ui.activity.contact.HomeSchoolMateFragment;
import com.jallanix.ss.di.module.HomeModule;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomAdminVideosActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumDetailsActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomSearchActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.WebShareActivity;
import com.jallanix.ss.mvp.classroom.ui.fragment.AllCourseCRFragment;
import com.jallanix.ss.mvp.classroom.ui.fragment.ChoiceArticleFragment;
import com.jallanix.ss.mvp.classroom.ui.fragment.ClassRoomAllFragment;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageDetailsActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageHistoryActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCirclePublishActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleShareActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleUserInfoActivity;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanActivity;
import com.jallanix.ss.mvp.home.ui.fragment.HomeConversationFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeCourseFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDeskFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDiscoverFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDiscoverTabItemFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDynamicFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeWebDiscoveryFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scan.ScanLoginFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scan.ScanLoginStatusFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneCourseListFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneNewBuildCourseFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneNewBuildCourseListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    /**
     * This target lives in a separate com.solbeza.tim package yet is injected from the home graph,
     * so it gets HomeContract.View and HomeModule bindings like the local screens.
     */
    void inject(HomeSchoolMateFragment fragment);

    void inject(ClassRoomAdminVideosActivity activity);

    void inject(ClassRoomNumActivity activity);

    void inject(ClassRoomNumDetailsActivity activity);

    void inject(ClassRoomSearchActivity activity);

    void inject(WebShareActivity activity);

    void inject(AllCourseCRFragment fragment);

    void inject(ChoiceArticleFragment fragment);

    void inject(ClassRoomAllFragment fragment);

    void inject(CourseCircleHomeActivity activity);

    void inject(CourseCircleMessageDetailsActivity activity);

    void inject(CourseCircleMessageHistoryActivity activity);

    void inject(CourseCirclePublishActivity activity);

    void inject(CourseCircleShareActivity activity);

    void inject(CourseCircleUserInfoActivity activity);

    /**
     * HomeActivity and the fragments each need their own inject call. Injecting the activity does
     * not reach the fragments it hosts, because members injection covers only the object passed
     * in.
     */
    void inject(HomeActivity activity);

    void inject(InvitationActivity activity);

    void inject(ScanActivity activity);

    void inject(HomeConversationFragment fragment);

    void inject(HomeCourseFragment fragment);

    void inject(HomeDeskFragment fragment);

    void inject(HomeDiscoverFragment fragment);

    void inject(HomeDiscoverTabItemFragment fragment);

    void inject(HomeDynamicFragment fragment);

    void inject(HomeMineFragment fragment);

    void inject(HomeWebDiscoveryFragment fragment);

    void inject(ScanLoginFragment fragment);

    void inject(ScanLoginStatusFragment fragment);

    void inject(HomeSceneCourseListFragment fragment);

    void inject(HomeSceneFragment fragment);

    void inject(HomeSceneNewBuildCourseFragment fragment);

    void inject(HomeSceneNewBuildCourseListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied view as HomeContract.View. It is mandatory and non-null, so passing
         * null fails at this call and skipping it fails at build().
         */
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        /**
         * A mandatory dependency: without it, build() throws IllegalStateException.
         */
        HomeComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component on each call, so each screen that builds its own graph gets
         * separate scoped instances.
         */
        HomeComponent build();
    }
}
