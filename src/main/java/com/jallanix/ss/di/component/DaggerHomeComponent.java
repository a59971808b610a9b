/*
 * Connects the home, classroom and course-circle screens to a presenter. A Builder collects the
 * AppComponent and the view, and the constructor runs initialize once. initialize turns three
 * AppComponent getters into Providers and wraps the HomeModel factory in a caching provider. Each
 * public inject(...) forwards to a private helper, which for most screens asks getHomePresenter
 * for a new presenter and stores it in the screen's base-class presenter field. getHomePresenter
 * builds that presenter from the cached model and the stored view, then fills four more members
 * straight from AppComponent.
 */
package com.jallanix.ss.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.solbeza.tim.ui.activity.contact.HomeSchoolMateFragment;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.HomeModel;
import com.jallanix.ss.mvp.home.model.HomeModel_Factory;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.presenter.HomePresenter_Factory;
import com.jallanix.ss.mvp.home.presenter.HomePresenter_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the home, classroom and course-circle screens. It keeps one HomeModel per
 * component instance; every injected screen gets its own new HomePresenter bound to the given view.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Read only by injectHomePresenter, which pulls four objects from it for every presenter it
   * finishes; the model's adapters keep their own reference to the same AppComponent.
   */
  private AppComponent appComponent;

  /**
   * DoubleCheck defers creation: nothing is built until the first getHomePresenter call, and after
   * that every get(), from any thread, returns that same HomeModel.
   */
  private Provider<HomeModel> homeModelProvider;

  /**
   * These three adapters are handed to the HomeModel factory in initialize and are not read
   * anywhere else in this class.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The single view passed to the builder; every presenter this component makes is bound to it,
   * even when the presenters go to different screens.
   */
  private HomeContract.View view;

  /**
   * Reached only from Builder.build(), after its null checks, so initialize never sees a missing
   * appComponent or view.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both view(...) and appComponent(...) must be called on it before
   * build() will succeed.
   */
  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per injected screen, so two screens injected by one component get two presenters
   * that share one HomeModel and one view. The model comes from the caching provider, and
   * injectHomePresenter finishes the object before it is returned.
   */
  private HomePresenter getHomePresenter() {
    return injectHomePresenter(
        HomePresenter_Factory.newHomePresenter(homeModelProvider.get(), view));
  }

  /**
   * Runs once, from the constructor. The providers are only created here, not called, so nothing
   * is fetched from AppComponent until the first presenter is requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter keeps the AppComponent and calls its getter again on every get(); a null result
    // throws NullPointerException instead of being returned.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The adapters must be assigned before this line, because create() captures the provider
    // references it is given; a null passed here would only fail later, when the model is first
    // built.
    this.homeModelProvider = DoubleCheck.provider(
        HomeModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // view and appComponent can be stored after the model provider because neither is read until
    // getHomePresenter and injectHomePresenter run, which is after construction.
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeSchoolMateFragment fragment) {
    injectHomeSchoolMateFragment(fragment);
  }

  /**
   * Every inject(...) override forwards to the matching private helper. Each call, except the one
   * for HomeSchoolMateFragment, builds a new HomePresenter.
   */
  @Override
  public void inject(ClassRoomAdminVideosActivity activity) {
    injectClassRoomAdminVideosActivity(activity);
  }

  @Override
  public void inject(ClassRoomNumActivity activity) {
    injectClassRoomNumActivity(activity);
  }

  @Override
  public void inject(ClassRoomNumDetailsActivity activity) {
    injectClassRoomNumDetailsActivity(activity);
  }

  @Override
  public void inject(ClassRoomSearchActivity activity) {
    injectClassRoomSearchActivity(activity);
  }

  @Override
  public void inject(WebShareActivity activity) {
    injectWebShareActivity(activity);
  }

  @Override
  public void inject(AllCourseCRFragment fragment) {
    injectAllCourseCRFragment(fragment);
  }

  @Override
  public void inject(ChoiceArticleFragment fragment) {
    injectChoiceArticleFragment(fragment);
  }

  @Override
  public void inject(ClassRoomAllFragment fragment) {
    injectClassRoomAllFragment(fragment);
  }

  @Override
  public void inject(CourseCircleHomeActivity activity) {
    injectCourseCircleHomeActivity(activity);
  }

  @Override
  public void inject(CourseCircleMessageDetailsActivity activity) {
    injectCourseCircleMessageDetailsActivity(activity);
  }

  @Override
  public void inject(CourseCircleMessageHistoryActivity activity) {
    injectCourseCircleMessageHistoryActivity(activity);
  }

  @Override
  public void inject(CourseCirclePublishActivity activity) {
    injectCourseCirclePublishActivity(activity);
  }

  @Override
  public void inject(CourseCircleShareActivity activity) {
    injectCourseCircleShareActivity(activity);
  }

  @Override
  public void inject(CourseCircleUserInfoActivity activity) {
    injectCourseCircleUserInfoActivity(activity);
  }

  /**
   * HomeActivity gets its own presenter here and does not share it with any fragment it hosts,
   * even when the same component injects both.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(InvitationActivity activity) {
    injectInvitationActivity(activity);
  }

  @Override
  public void inject(ScanActivity activity) {
    injectScanActivity(activity);
  }

  @Override
  public void inject(HomeConversationFragment fragment) {
    injectHomeConversationFragment(fragment);
  }

  @Override
  public void inject(HomeCourseFragment fragment) {
    injectHomeCourseFragment(fragment);
  }

  @Override
  public void inject(HomeDeskFragment fragment) {
    injectHomeDeskFragment(fragment);
  }

  @Override
  public void inject(HomeDiscoverFragment fragment) {
    injectHomeDiscoverFragment(fragment);
  }

  @Override
  public void inject(HomeDiscoverTabItemFragment fragment) {
    injectHomeDiscoverTabItemFragment(fragment);
  }

  @Override
  public void inject(HomeDynamicFragment fragment) {
    injectHomeDynamicFragment(fragment);
  }

  @Override
  public void inject(HomeMineFragment fragment) {
    injectHomeMineFragment(fragment);
  }

  @Override
  public void inject(HomeWebDiscoveryFragment fragment) {
    injectHomeWebDiscoveryFragment(fragment);
  }

  @Override
  public void inject(ScanLoginFragment fragment) {
    injectScanLoginFragment(fragment);
  }

  @Override
  public void inject(ScanLoginStatusFragment fragment) {
    injectScanLoginStatusFragment(fragment);
  }

  @Override
  public void inject(HomeSceneCourseListFragment fragment) {
    injectHomeSceneCourseListFragment(fragment);
  }

  @Override
  public void inject(HomeSceneFragment fragment) {
    injectHomeSceneFragment(fragment);
  }

  @Override
  public void inject(HomeSceneNewBuildCourseFragment fragment) {
    injectHomeSceneNewBuildCourseFragment(fragment);
  }

  @Override
  public void inject(HomeSceneNewBuildCourseListFragment fragment) {
    injectHomeSceneNewBuildCourseListFragment(fragment);
  }

  /**
   * Sets the members the constructor factory doesn't take: the factory receives only the model and
   * view. Each value is fetched from AppComponent at this moment, and a null from any of the four
   * getters throws before the presenter reaches a screen.
   */
  @CanIgnoreReturnValue
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    HomePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    // Hands back the same object it was given, so getHomePresenter can pass it on to a screen
    // directly.
    return instance;
  }

  /**
   * HomeSchoolMateFragment is the IM part's fragment and has no injected members, so there is
   * nothing to set.
   */
  @CanIgnoreReturnValue
  private HomeSchoolMateFragment injectHomeSchoolMateFragment(HomeSchoolMateFragment instance) {
    return instance;
  }

  /**
   * Activities go through BaseActivity_MembersInjector and fragments through
   * BaseFragment_MembersInjector. Both store a presenter built for this one call.
   */
  @CanIgnoreReturnValue
  private ClassRoomAdminVideosActivity injectClassRoomAdminVideosActivity(ClassRoomAdminVideosActivity instance) {
    // getHomePresenter runs before the store, so if an AppComponent getter returns null the
    // activity's presenter field is left unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ClassRoomNumActivity injectClassRoomNumActivity(ClassRoomNumActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ClassRoomNumDetailsActivity injectClassRoomNumDetailsActivity(ClassRoomNumDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ClassRoomSearchActivity injectClassRoomSearchActivity(ClassRoomSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WebShareActivity injectWebShareActivity(WebShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Fragment helpers differ from the activity ones only in the members injector they call. The
   * presenter is still new for each fragment.
   */
  @CanIgnoreReturnValue
  private AllCourseCRFragment injectAllCourseCRFragment(AllCourseCRFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChoiceArticleFragment injectChoiceArticleFragment(ChoiceArticleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ClassRoomAllFragment injectClassRoomAllFragment(ClassRoomAllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCircleHomeActivity injectCourseCircleHomeActivity(CourseCircleHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCircleMessageDetailsActivity injectCourseCircleMessageDetailsActivity(CourseCircleMessageDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCircleMessageHistoryActivity injectCourseCircleMessageHistoryActivity(CourseCircleMessageHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCirclePublishActivity injectCourseCirclePublishActivity(CourseCirclePublishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCircleShareActivity injectCourseCircleShareActivity(CourseCircleShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseCircleUserInfoActivity injectCourseCircleUserInfoActivity(CourseCircleUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private InvitationActivity injectInvitationActivity(InvitationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ScanActivity injectScanActivity(ScanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * A second injection of the same fragment object replaces its presenter with another new
   * instance bound to the same view.
   */
  @CanIgnoreReturnValue
  private HomeConversationFragment injectHomeConversationFragment(HomeConversationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeCourseFragment injectHomeCourseFragment(HomeCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeDeskFragment injectHomeDeskFragment(HomeDeskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeDiscoverFragment injectHomeDiscoverFragment(HomeDiscoverFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeDiscoverTabItemFragment injectHomeDiscoverTabItemFragment(HomeDiscoverTabItemFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeDynamicFragment injectHomeDynamicFragment(HomeDynamicFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeMineFragment injectHomeMineFragment(HomeMineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeWebDiscoveryFragment injectHomeWebDiscoveryFragment(HomeWebDiscoveryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * As in every helper here, the returned instance allows chaining, and the public inject method
   * ignores it.
   */
  @CanIgnoreReturnValue
  private ScanLoginFragment injectScanLoginFragment(ScanLoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ScanLoginStatusFragment injectScanLoginStatusFragment(ScanLoginStatusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeSceneCourseListFragment injectHomeSceneCourseListFragment(HomeSceneCourseListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeSceneFragment injectHomeSceneFragment(HomeSceneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeSceneNewBuildCourseFragment injectHomeSceneNewBuildCourseFragment(HomeSceneNewBuildCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeSceneNewBuildCourseListFragment injectHomeSceneNewBuildCourseListFragment(HomeSceneNewBuildCourseListFragment instance) {
    // Last helper. It follows the same pattern, so adding a screen means adding an inject override
    // and a helper of this shape.
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Holds the two inputs until build(). The setters reject null right away, and build() checks
   * that neither setter was skipped.
   */
  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public HomeComponent build() {
      // appComponent is checked before view, so when both are missing the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a separate component, and with it a separate cached HomeModel, so
      // screens injected through different components never share a model.
      return new DaggerHomeComponent(this);
    }

    @Override
    public Builder view(HomeContract.View view) {
      // A null argument throws NullPointerException here rather than waiting for build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same rule as view(...): null throws at once, and a later call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider for the HomeModel factory. The getter
   * runs when the model is first built, and its result is null-checked.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns AppComponent.gson() into a Provider for the HomeModel factory. The getter is called
   * again on every get(), and a null result throws.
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

  /**
   * Turns AppComponent.application() into a Provider for the HomeModel factory.
   * injectHomePresenter calls the same getter directly rather than going through this adapter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Called only when the cached HomeModel is first built, so later presenters use the model
      // that already holds this Application.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
