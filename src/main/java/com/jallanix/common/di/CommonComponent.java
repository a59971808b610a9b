/*
 * Declares an activity-scoped injector that fills in the note, course and agreement fragments and
 * CommonNetWork from one shared graph. The graph is built from a view instance and the app-wide
 * AppComponent, and the builder needs both before build.
 */
package com.jallanix.common.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.di.module.CommonModule;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.fragment.CourseIntroduceFragment;
import com.jallanix.common.ui.fragment.CourseSettingFragment;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.note.NoteHistoryListFragment;
import com.jallanix.common.ui.note.NoteRemarkFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommonModule.class, dependencies = AppComponent.class)
public interface CommonComponent {

    void inject(NoteFragment fragment);

    void inject(NoteHistoryListFragment fragment);

    void inject(NoteRemarkFragment fragment);

    /**
     * CommonNetWork is not a fragment, but it is injected from the same graph as the fragments
     * above.
     */
    void inject(CommonNetWork commonNetWork);

    void inject(CourseSettingFragment fragment);

    void inject(CourseIntroduceFragment fragment);

    void inject(AgreementWebFragment agreement);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view straight into the graph, so anything this component builds that
         * asks for a CommonContract.View gets this exact instance.
         */
        @BindsInstance
        Builder view(CommonContract.View view);

        /**
         * Supplies the parent named in dependencies; only what that parent exposes can be used
         * here.
         */
        Builder appComponent(AppComponent appComponent);

        CommonComponent build();
    }
}
