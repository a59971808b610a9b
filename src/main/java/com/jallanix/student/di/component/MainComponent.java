/*
 * Builds the main screen's Dagger object graph from the screen's MainContract.View and the
 * application-wide AppComponent, then injects the main activity and the listed fragments and
 * dialogs. Bindings scoped with ActivityScope are created once per component instance and shared
 * by every inject call made on that instance, so these screens must use one component to share
 * them. Both builder setters must be called before build, and Dagger's generated builder throws
 * IllegalStateException when one is missing.
 */
package com.jallanix.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.student.di.module.MainModule;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.ui.activity.MainActivity;
import com.jallanix.student.mvp.ui.dialog.AnswerDialog;
import com.jallanix.student.mvp.ui.dialog.BrainstormingInfoDialog;
import com.jallanix.student.mvp.ui.dialog.BrainstormingStartDialog;
import com.jallanix.student.mvp.ui.dialog.DebateDialog;
import com.jallanix.student.mvp.ui.dialog.DistributsDataDialog;
import com.jallanix.student.mvp.ui.dialog.SignActionDialog;
import com.jallanix.student.mvp.ui.fragment.ShowBigImageFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainBriefFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainChatFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainMaterialFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainMoreFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainNoteFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainSyncFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainTestFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    void inject(StudentMainChatFragment fragment);

    void inject(AnswerDialog fragment);

    void inject(StudentMainTestFragment fragment);

    void inject(StudentMainSyncFragment fragment);

    void inject(StudentMainMaterialFragment fragment);

    void inject(StudentMainNoteFragment fragment);

    void inject(StudentMainBriefFragment fragment);

    void inject(StudentMainMoreFragment fragment);

    void inject(BrainstormingInfoDialog fragment);

    void inject(BrainstormingStartDialog fragment);

    void inject(DebateDialog fragment);

    void inject(ShowBigImageFragment fragment);

    void inject(DistributsDataDialog fragment);

    void inject(SignActionDialog fragment);


    @Component.Builder
    interface Builder {
        /**
         * The view becomes a binding for MainContract.View, so anything in this graph that asks
         * for MainContract.View gets this instance without a provider method.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
