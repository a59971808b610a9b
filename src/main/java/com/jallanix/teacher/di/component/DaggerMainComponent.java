/*
 * Builds the object graph for MainActivity and the teacher fragments from two inputs, an
 * AppComponent and a MainContract.View, then fills each injected screen's mPresenter. A Builder
 * collects both inputs and refuses to build without them. The constructor runs initialize once,
 * which wraps the AppComponent accessors (repository manager, Gson, Application, RxErrorHandler,
 * AppManager, ImageLoader) as Providers and feeds them into the MainModel and MainPresenter
 * factories. Every public inject overload forwards to a private helper that sets only mPresenter.
 * The presenter is built lazily, by the first inject call, through the DoubleCheck provider.
 */
package com.jallanix.teacher.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.MainModel;
import com.jallanix.teacher.mvp.model.MainModel_Factory;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.mvp.presenter.MainPresenter_Factory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for the teacher classroom screens. MainModel and MainPresenter are
 * activity-scoped, so one component instance hands the same presenter to everything it injects;
 * each screen builds its own component and so gets its own presenter.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Adapter over appComponent.repositoryManager(). Like every AppComponent adapter in this class,
   * it is created once in initialize and calls the AppComponent accessor again on each get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Passed to both the MainModel and the MainPresenter factories, so both receive whatever
   * Application the AppComponent returns.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so at most one MainModel exists per component. The first get() builds
   * it and later calls return that same instance.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * Holds the same provider object as mainModelProvider, typed as the contract interface the
   * presenter factory takes. Because it is not wrapped in a second DoubleCheck, the presenter
   * receives the one cached MainModel rather than a new one.
   */
  private Provider<MainContract.Model> bindMainModelProvider;

  /**
   * Always returns the exact object passed to Builder.view, never a new one. That object is the
   * view the presenter is bound to, whichever activity or fragment is later injected.
   */
  private Provider<MainContract.View> viewProvider;

  /**
   * This adapter and the AppManager and ImageLoader adapters below feed only the presenter
   * factory. The model factory takes just the repository manager, Gson and Application.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Read by every private inject helper. Its first get() builds the presenter, which pulls its
   * inputs through the providers above. A null from an AppComponent accessor is therefore reported
   * when those adapters are read during injection, not in build().
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Components built from separate builders share no providers
   * and no cached model or presenter.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field is assigned before the factory that takes it. A
   * factory receives the field as it stands at that moment, so one still unassigned would hand the
   * factory null instead of a provider. The builder's view and appComponent are read only here, so
   * changing the builder afterwards does not affect this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory gets the repository manager, Gson and Application adapters. DoubleCheck
    // makes its result a per-component single instance.
    this.mainModelProvider = DoubleCheck.provider(
        MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Raw cast between Provider types, allowed by the unchecked suppression on this method. It
    // only reuses the existing provider and adds no second cache.
    this.bindMainModelProvider = (Provider) mainModelProvider;
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // MainPresenter is @ActivityScope: cached for the life of this component.
    this.mainPresenterProvider = DoubleCheck.provider(
        MainPresenter_Factory.create(
            bindMainModelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * Overloads are chosen by the argument's static type at compile time. This is the only one
   * routed to the activity-side members injector.
   */
  @Override
  public void inject(MainActivity fragment) {
    injectMainActivity(fragment);
  }

  /**
   * Like every fragment overload, it forwards in one line. The helper's returned instance is
   * dropped.
   */
  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  /**
   * A fragment injected here gets a presenter bound to the view given to this component's Builder.
   * If that view is a different object from the fragment, the presenter reports to that other
   * object.
   */
  @Override
  public void inject(TeacherRescourceDetailsImgOrVideoFragment fragment) {
    injectTeacherRescourceDetailsImgOrVideoFragment(fragment);
  }

  @Override
  public void inject(TeacherIntoShakeWebFragment fragment) {
    injectTeacherIntoShakeWebFragment(fragment);
  }

  @Override
  public void inject(TeacherLookDataWebFragment fragment) {
    injectTeacherLookDataWebFragment(fragment);
  }

  @Override
  public void inject(TemplateBigFrament fragment) {
    injectTemplateBigFrament(fragment);
  }

  @Override
  public void inject(TeacherInterctFragment fragment) {
    injectTeacherInterctFragment(fragment);
  }

  @Override
  public void inject(TeacherMessageFragment fragment) {
    injectTeacherMessageFragment(fragment);
  }

  @Override
  public void inject(TeacherRandomGroupingFragment fragment) {
    injectTeacherRandomGroupingFragment(fragment);
  }

  @Override
  public void inject(ShowBigImageFragment fragment) {
    injectShowBigImageFragment(fragment);
  }

  @Override
  public void inject(TeacherControlFragment fragment) {
    injectTeacherControlFragment(fragment);
  }

  @Override
  public void inject(TeacherGroupDiscussFragment fragment) {
    injectTeacherGroupDiscussFragment(fragment);
  }

  @Override
  public void inject(TeacherInterctStudentFragment fragment) {
    injectTeacherInterctStudentFragment(fragment);
  }

  @Override
  public void inject(TeacherTestSurveyStartFragment fragment) {
    injectTeacherTestSurveyStartFragment(fragment);
  }

  @Override
  public void inject(TeacherInterctGroupFragment fragment) {
    injectTeacherInterctGroupFragment(fragment);
  }

  @Override
  public void inject(TeacherDataListFragment fragment) {
    injectTeacherDataListFragment(fragment);
  }

  /**
   * Injecting the same fragment twice just assigns the same cached presenter to mPresenter again.
   */
  @Override
  public void inject(TeacherShakeFragment fragment) {
    injectTeacherShakeFragment(fragment);
  }

  @Override
  public void inject(TeacherTestSurveyFragment fragment) {
    injectTeacherTestSurveyFragment(fragment);
  }

  @Override
  public void inject(TeacherCreateShakeWebFragment fragment) {
    injectTeacherCreateShakeWebFragment(fragment);
  }

  @Override
  public void inject(TeacherAddTeachersFragment fragment) {
    injectTeacherAddTeachersFragment(fragment);
  }

  @Override
  public void inject(TeacherRescourceDetailsFragment fragment) {
    injectTeacherRescourceDetailsFragment(fragment);
  }

  @Override
  public void inject(TeacherResponderFragment fragment) {
    injectTeacherResponderFragment(fragment);
  }

  @Override
  public void inject(TeacherInterctSubCentersFragment fragment) {
    injectTeacherInterctSubCentersFragment(fragment);
  }

  @Override
  public void inject(TeacherSetActivityFragment fragment) {
    injectTeacherSetActivityFragment(fragment);
  }

  @Override
  public void inject(TeacherRandomGroupListFragment fragment) {
    injectTeacherRandomGroupListFragment(fragment);
  }

  @Override
  public void inject(TeacherGetGroupListFragment fragment) {
    injectTeacherGetGroupListFragment(fragment);
  }

  @Override
  public void inject(TeacherAmendShakeWebFragment fragment) {
    injectTeacherAmendShakeWebFragment(fragment);
  }

  @Override
  public void inject(TeacherAxisFragment fragment) {
    injectTeacherAxisFragment(fragment);
  }

  @Override
  public void inject(TeacherResourceCloudFragment fragment) {
    injectTeacherResourceCloudFragment(fragment);
  }

  @Override
  public void inject(TeacherResourceSceneFragment fragment) {
    injectTeacherResourceSceneFragment(fragment);
  }

  @Override
  public void inject(TeacherMergeCodeFragment fragment) {
    injectTeacherMergeCodeFragment(fragment);
  }

  @Override
  public void inject(TeacherInvitationCodeFragment fragment) {
    injectTeacherInvitationCodeFragment(fragment);
  }

  @Override
  public void inject(TeacherSwitchModeFragment fragment) {
    injectTeacherSwitchModeFragment(fragment);
  }

  @Override
  public void inject(TeacherSettingFragment fragment) {
    injectTeacherSettingFragment(fragment);
  }

  @Override
  public void inject(TeacherSwitchSpeakerFragment fragment) {
    injectTeacherSwitchSpeakerFragment(fragment);
  }

  @Override
  public void inject(TeacherBoardFragment fragment) {
    injectTeacherBoardFragment(fragment);
  }

  @Override
  public void inject(TeacherTestSurveyResultFragment fragment) {
    injectTeacherTestSurveyResultFragment(fragment);
  }

  /**
   * The brainstorming fragments go through the same path as the others: one forwarding call, then
   * only mPresenter is set.
   */
  @Override
  public void inject(TeacherBrainChatFragment fragment) {
    injectTeacherBrainChatFragment(fragment);
  }

  @Override
  public void inject(TeacherBrainSetDataFragment fragment) {
    injectTeacherBrainSetDataFragment(fragment);
  }

  @Override
  public void inject(TeacherBrainLookFinishFragment fragment) {
    injectTeacherBrainLookFinishFragment(fragment);
  }

  @Override
  public void inject(TeacherBrainLookDataFragment fragment) {
    injectTeacherBrainLookDataFragment(fragment);
  }

  /**
   * A class with no overload of its own compiles only if an overload for one of its supertypes
   * applies. In that case only that supertype's path runs.
   */
  @Override
  public void inject(TeacherBrowserFragment fragment) {
    injectTeacherBrowserFragment(fragment);
  }

  /**
   * The only helper that uses BaseActivity_MembersInjector; all fragment helpers use
   * BaseFragment_MembersInjector. It returns the instance it was given so a caller could chain on
   * it.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Sets only mPresenter and overwrites any earlier value. With the presenter cached, every call
   * from one component writes the same object.
   */
  @CanIgnoreReturnValue
  private MainFragment injectMainFragment(MainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherRescourceDetailsImgOrVideoFragment injectTeacherRescourceDetailsImgOrVideoFragment(TeacherRescourceDetailsImgOrVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherIntoShakeWebFragment injectTeacherIntoShakeWebFragment(TeacherIntoShakeWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherLookDataWebFragment injectTeacherLookDataWebFragment(TeacherLookDataWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TemplateBigFrament injectTemplateBigFrament(TemplateBigFrament instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherInterctFragment injectTeacherInterctFragment(TeacherInterctFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherMessageFragment injectTeacherMessageFragment(TeacherMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherRandomGroupingFragment injectTeacherRandomGroupingFragment(TeacherRandomGroupingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShowBigImageFragment injectShowBigImageFragment(ShowBigImageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherControlFragment injectTeacherControlFragment(TeacherControlFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherGroupDiscussFragment injectTeacherGroupDiscussFragment(TeacherGroupDiscussFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherInterctStudentFragment injectTeacherInterctStudentFragment(TeacherInterctStudentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherTestSurveyStartFragment injectTeacherTestSurveyStartFragment(TeacherTestSurveyStartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherInterctGroupFragment injectTeacherInterctGroupFragment(TeacherInterctGroupFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherDataListFragment injectTeacherDataListFragment(TeacherDataListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherShakeFragment injectTeacherShakeFragment(TeacherShakeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherTestSurveyFragment injectTeacherTestSurveyFragment(TeacherTestSurveyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherCreateShakeWebFragment injectTeacherCreateShakeWebFragment(TeacherCreateShakeWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherAddTeachersFragment injectTeacherAddTeachersFragment(TeacherAddTeachersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherRescourceDetailsFragment injectTeacherRescourceDetailsFragment(TeacherRescourceDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherResponderFragment injectTeacherResponderFragment(TeacherResponderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherInterctSubCentersFragment injectTeacherInterctSubCentersFragment(TeacherInterctSubCentersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherSetActivityFragment injectTeacherSetActivityFragment(TeacherSetActivityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherRandomGroupListFragment injectTeacherRandomGroupListFragment(TeacherRandomGroupListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherGetGroupListFragment injectTeacherGetGroupListFragment(TeacherGetGroupListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherAmendShakeWebFragment injectTeacherAmendShakeWebFragment(TeacherAmendShakeWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherAxisFragment injectTeacherAxisFragment(TeacherAxisFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherResourceCloudFragment injectTeacherResourceCloudFragment(TeacherResourceCloudFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherResourceSceneFragment injectTeacherResourceSceneFragment(TeacherResourceSceneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherMergeCodeFragment injectTeacherMergeCodeFragment(TeacherMergeCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherInvitationCodeFragment injectTeacherInvitationCodeFragment(TeacherInvitationCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherSwitchModeFragment injectTeacherSwitchModeFragment(TeacherSwitchModeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherSettingFragment injectTeacherSettingFragment(TeacherSettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherSwitchSpeakerFragment injectTeacherSwitchSpeakerFragment(TeacherSwitchSpeakerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherBoardFragment injectTeacherBoardFragment(TeacherBoardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherTestSurveyResultFragment injectTeacherTestSurveyResultFragment(TeacherTestSurveyResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherBrainChatFragment injectTeacherBrainChatFragment(TeacherBrainChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherBrainSetDataFragment injectTeacherBrainSetDataFragment(TeacherBrainSetDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherBrainLookFinishFragment injectTeacherBrainLookFinishFragment(TeacherBrainLookFinishFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private TeacherBrainLookDataFragment injectTeacherBrainLookDataFragment(TeacherBrainLookDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * To add a screen, declare an inject method on MainComponent, then add a matching override and a
   * helper like this one here. Without the override this final class would no longer implement the
   * interface and would not compile.
   */
  @CanIgnoreReturnValue
  private TeacherBrowserFragment injectTeacherBrowserFragment(TeacherBrowserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters return the builder for chaining, and calling a
   * setter again replaces the earlier value. build() may run more than once, each time giving an
   * independent component with its own presenter.
   */
  private static final class Builder implements MainComponent.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public MainComponent build() {
      // Checked here as well as in the setters, because a setter that was never called leaves its
      // field null. For example, builder().view(v).build() throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself. initialize reads both fields from it before the new component
      // is returned.
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder view(MainContract.View view) {
      // Rejects null at once with a NullPointerException, so a null view fails at the call site
      // rather than inside build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns one AppComponent accessor into a Provider. It caches nothing, so how often the accessor
   * runs depends on how often the factories call get().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull throws NullPointerException with this message if the accessor returns null.
      // The same check guards every adapter below.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only reader is the MainModel factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only through the presenter factory, so it is never touched before the first inject call.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
