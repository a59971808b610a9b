/*
 * Declares the Dagger component for the user-center screens, such as settings, orders,
 * evaluations, write-board books and face setup. A screen builds it with its
 * UserCenterContract.View and the AppComponent, then calls the inject overload for its own class,
 * which fills its @Inject fields from UserCenterModule and from AppComponent's exposed bindings.
 */
package com.jallanix.ss.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.ss.di.module.UserCenterModule;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.ui.activity.LocalFileActivity;
import com.jallanix.ss.mvp.usercenter.ui.fragment.EvaluateDetailsFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCloudFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCodeFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineLiveFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderDetailsFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineSettingFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineStudyRecordFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardAnyTimeBooksFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardCourseBookFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardNoteBookFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MinecourseBookListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.ModifyMineInfoFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateCourseListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateLiveListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WriteEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceSettingStateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceTakePhotoFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserCenterModule.class, dependencies = AppComponent.class)
public interface UserCenterComponent {
    /**
     * This is the only activity target here. Its fragments need their own inject calls, because
     * members injection stops at the object passed in.
     */
    void inject(LocalFileActivity activity);

    void inject(EvaluateDetailsFragment fragment);

    void inject(MineCalendarFragment fragment);

    void inject(MineCloudFragment fragment);

    void inject(MineCodeFragment fragment);

    void inject(MineEvaluateFragment fragment);

    void inject(MineLiveFragment fragment);

    void inject(MineOrderDetailsFragment fragment);

    void inject(MineOrderFragment fragment);

    void inject(MineSettingFragment fragment);

    void inject(MineStudyRecordFragment fragment);

    void inject(MineWriteBoardAnyTimeBooksFragment fragment);

    void inject(MineWriteBoardCourseBookFragment fragment);

    void inject(MineWriteBoardListFragment fragment);

    void inject(MineWriteBoardNoteBookFragment fragment);

    void inject(MinecourseBookListFragment fragment);

    void inject(ModifyMineInfoFragment fragment);

    void inject(WaitEvaluateCourseListFragment fragment);

    void inject(WaitEvaluateFragment fragment);

    void inject(WaitEvaluateLiveListFragment fragment);

    void inject(WriteEvaluateFragment fragment);

    /**
     * The face-setup fragments sit in a subpackage but share this graph and its single bound view.
     */
    void inject(FaceSettingStateFragment fragment);

    void inject(FaceTakePhotoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the UserCenterContract.View binding. It is required and non-null, so a missing
         * call or a null argument stops the build.
         */
        @BindsInstance
        UserCenterComponent.Builder view(UserCenterContract.View view);

        UserCenterComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view() or appComponent() was not called first.
         */
        UserCenterComponent build();
    }
}
