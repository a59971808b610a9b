/*
 * Dagger component for the teacher main screen. It takes app-wide bindings from AppComponent and
 * screen bindings from MainModule, and fills the @Inject fields of MainActivity and each listed
 * fragment. A caller builds it through the Builder by handing in the MVP view and the
 * AppComponent, then calls the matching inject method on each screen.
 */
package com.jallanix.teacher.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.teacher.di.module.MainModule;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;
import com.jallanix.teacher.mvp.ui.fragment.MainFragment;
import com.jallanix.teacher.mvp.ui.fragment.ShowBigImageFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAddTeachersFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAmendShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAxisFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBoardFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBrowserFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherControlFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherCreateShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherDataListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherGetGroupListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherGroupDiscussFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctGroupFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctStudentFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctSubCentersFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherIntoShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInvitationCodeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherLookDataWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMergeCodeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMessageFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRandomGroupListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRandomGroupingFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRescourceDetailsFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRescourceDetailsImgOrVideoFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherResourceCloudFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherResourceSceneFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherResponderFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSetActivityFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSettingFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherShakeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSwitchModeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSwitchSpeakerFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyResultFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyStartFragment;
import com.jallanix.teacher.mvp.ui.fragment.TemplateBigFrament;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainChatFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainLookDataFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainLookFinishFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainSetDataFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {

    /**
     * Each inject method fills the fields of its declared parameter type and its supertypes, not
     * fields declared only in a subclass. A new fragment therefore needs its own method here
     * before it can be injected.
     */
    void inject(MainActivity activity);

    void inject(MainFragment fragment);

    void inject(TeacherRescourceDetailsImgOrVideoFragment fragment);

    void inject(TeacherIntoShakeWebFragment fragment);

    void inject(TeacherLookDataWebFragment fragment);

    void inject(TemplateBigFrament fragment);

    void inject(TeacherInterctFragment fragment);

    void inject(TeacherMessageFragment fragment);

    void inject(TeacherRandomGroupingFragment fragment);

    void inject(ShowBigImageFragment fragment);

    void inject(TeacherControlFragment fragment);

    void inject(TeacherGroupDiscussFragment fragment);

    void inject(TeacherInterctStudentFragment fragment);

    void inject(TeacherTestSurveyStartFragment fragment);

    void inject(TeacherInterctGroupFragment fragment);

    void inject(TeacherDataListFragment fragment);

    void inject(TeacherShakeFragment fragment);

    void inject(TeacherTestSurveyFragment fragment);

    void inject(TeacherCreateShakeWebFragment fragment);

    void inject(TeacherAddTeachersFragment fragment);

    /**
     * Parameter names differ from the earlier methods, but only the parameter type matters to
     * Dagger.
     */
    void inject(TeacherRescourceDetailsFragment teacherRescourceDetailsFragment);

    void inject(TeacherResponderFragment teacherResponderFragment);

    void inject(TeacherInterctSubCentersFragment teacherInterctSubCentersFragment);

    void inject(TeacherSetActivityFragment teacherSetActivityFragment);

    void inject(TeacherRandomGroupListFragment teacherRandomGroupListFragment);

    void inject(TeacherGetGroupListFragment teacherGetGroupListFragment);

    void inject(TeacherAmendShakeWebFragment teacherAmendShakeWebFragment);

    void inject(TeacherAxisFragment teacherAxisFragment);

    void inject(TeacherResourceCloudFragment teacherResourceCloudFragment);

    void inject(TeacherResourceSceneFragment teacherResourceSceneFragment);

    void inject(TeacherMergeCodeFragment teacherMergeCodeFragment);

    void inject(TeacherInvitationCodeFragment teacherInvitationCodeFragment);

    void inject(TeacherSwitchModeFragment teacherSwitchModeFragment);

    void inject(TeacherSettingFragment teacherSettingFragment);

    void inject(TeacherSwitchSpeakerFragment teacherSwitchSpeakerFragment);

    void inject(TeacherBoardFragment teacherBoardFragment);

    void inject(TeacherTestSurveyResultFragment teacherTestSurveyResultFragment);

    /**
     * The brainstorming screens come from a sub-package but share this component's scope and
     * bindings like the others.
     */
    void inject(TeacherBrainChatFragment fragment);

    void inject(TeacherBrainSetDataFragment fragment);

    void inject(TeacherBrainLookFinishFragment fragment);

    void inject(TeacherBrainLookDataFragment fragment);

    /**
     * Dagger generates one injector per method, and their order in this interface does not matter.
     */
    void inject(TeacherBrowserFragment fragment);


    /**
     * Dagger generates the implementation of this builder.
     */
    @Component.Builder
    interface Builder {

        /**
         * Binds the passed view as MainContract.View inside this component, so MainModule and
         * injected classes can request it. Passing null fails at once because the parameter is not
         * marked nullable.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        /**
         * Required dependency: build() throws IllegalStateException if it was never set. Once set,
         * its exposed provisions become available to every injection here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Call this once both setters have been used. Each call creates a new component with its
         * own scoped instances.
         */
        MainComponent build();
    }
}
