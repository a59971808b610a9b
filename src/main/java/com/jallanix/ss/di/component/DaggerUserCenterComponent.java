/*
 * Builds one user-center presenter per component and hands it to every screen injected through
 * that component. initialize turns each AppComponent getter into a Provider adapter and feeds
 * three of them into the model factory. It then exposes the cached model under its contract type
 * and passes it, with the view and the other adapters, into the presenter factory. Each public
 * inject(...) forwards to a private helper that takes the cached presenter and stores it in the
 * screen's base-class presenter field.
 */
package com.jallanix.ss.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.UserCenterModel;
import com.jallanix.ss.mvp.usercenter.model.UserCenterModel_Factory;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter_Factory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for the user-center screens. UserCenterModel and UserCenterPresenter are both
 * @ActivityScope, so one component instance keeps one model and one presenter, bound to the view
 * given to the builder. Every screen builds its own component.
 */
public final class DaggerUserCenterComponent implements UserCenterComponent {
  /**
   * This and the other adapter fields are read only inside initialize. They are kept as fields so
   * the factories can capture them.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Its first get() happens while the presenter is first being created, so the model and the
   * presenter are built together on the first injection.
   */
  private Provider<UserCenterModel> userCenterModelProvider;

  /**
   * The presenter factory sees only this contract-typed provider, so the presenter depends on
   * UserCenterContract.Model rather than on the concrete class.
   */
  private Provider<UserCenterContract.Model> bindUserCenterModelProvider;

  /**
   * InstanceFactory returns the builder's exact view object on every get(), so the one presenter
   * is bound to that view.
   */
  private Provider<UserCenterContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The only provider read outside initialize. Every inject helper calls get() on it, and
   * DoubleCheck makes all of those calls return the same presenter.
   */
  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that appComponent and view
   * are non-null.
   */
  private DaggerUserCenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * initialize reads the builder's fields once and keeps no reference to the builder, so later
   * setter calls on it cannot change a component that is already built.
   */
  public static UserCenterComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent adapters must be assigned before the factories are created, because the
   * factories capture these provider references when create() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result: one UserCenterModel for the life of this component.
    this.userCenterModelProvider = DoubleCheck.provider(
        UserCenterModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // @Binds: UserCenterContract.Model is served by the same cached UserCenterModel.
    this.bindUserCenterModelProvider = (Provider) userCenterModelProvider;
    // InstanceFactory.create rejects null; build() has already made sure the view is set, so this
    // check passes whenever it is reached.
    this.viewProvider = InstanceFactory.create(builder.view);
    // These three adapters are passed to the presenter factory as constructor inputs;
    // ApplicationProvider is reused for the presenter as well as the model.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is @ActivityScope too, so every screen injected by this component instance
    // shares it.
    this.userCenterPresenterProvider = DoubleCheck.provider(
        UserCenterPresenter_Factory.create(
            bindUserCenterModelProvider, viewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each inject(...) override forwards to its private helper, and all of those helpers hand out
   * the same cached presenter.
   */
  @Override
  public void inject(LocalFileActivity activity) {
    injectLocalFileActivity(activity);
  }

  @Override
  public void inject(EvaluateDetailsFragment fragment) {
    injectEvaluateDetailsFragment(fragment);
  }

  @Override
  public void inject(MineCalendarFragment fragment) {
    injectMineCalendarFragment(fragment);
  }

  @Override
  public void inject(MineCloudFragment fragment) {
    injectMineCloudFragment(fragment);
  }

  @Override
  public void inject(MineCodeFragment fragment) {
    injectMineCodeFragment(fragment);
  }

  @Override
  public void inject(MineEvaluateFragment fragment) {
    injectMineEvaluateFragment(fragment);
  }

  @Override
  public void inject(MineLiveFragment fragment) {
    injectMineLiveFragment(fragment);
  }

  @Override
  public void inject(MineOrderDetailsFragment fragment) {
    injectMineOrderDetailsFragment(fragment);
  }

  @Override
  public void inject(MineOrderFragment fragment) {
    injectMineOrderFragment(fragment);
  }

  @Override
  public void inject(MineSettingFragment fragment) {
    injectMineSettingFragment(fragment);
  }

  @Override
  public void inject(MineStudyRecordFragment fragment) {
    injectMineStudyRecordFragment(fragment);
  }

  @Override
  public void inject(MineWriteBoardAnyTimeBooksFragment fragment) {
    injectMineWriteBoardAnyTimeBooksFragment(fragment);
  }

  @Override
  public void inject(MineWriteBoardCourseBookFragment fragment) {
    injectMineWriteBoardCourseBookFragment(fragment);
  }

  @Override
  public void inject(MineWriteBoardListFragment fragment) {
    injectMineWriteBoardListFragment(fragment);
  }

  @Override
  public void inject(MineWriteBoardNoteBookFragment fragment) {
    injectMineWriteBoardNoteBookFragment(fragment);
  }

  @Override
  public void inject(MinecourseBookListFragment fragment) {
    injectMinecourseBookListFragment(fragment);
  }

  @Override
  public void inject(ModifyMineInfoFragment fragment) {
    injectModifyMineInfoFragment(fragment);
  }

  @Override
  public void inject(WaitEvaluateCourseListFragment fragment) {
    injectWaitEvaluateCourseListFragment(fragment);
  }

  @Override
  public void inject(WaitEvaluateFragment fragment) {
    injectWaitEvaluateFragment(fragment);
  }

  @Override
  public void inject(WaitEvaluateLiveListFragment fragment) {
    injectWaitEvaluateLiveListFragment(fragment);
  }

  @Override
  public void inject(WriteEvaluateFragment fragment) {
    injectWriteEvaluateFragment(fragment);
  }

  @Override
  public void inject(FaceSettingStateFragment fragment) {
    injectFaceSettingStateFragment(fragment);
  }

  @Override
  public void inject(FaceTakePhotoFragment fragment) {
    injectFaceTakePhotoFragment(fragment);
  }

  /**
   * The first helper called on a component triggers creation of the model and the presenter. A
   * null from any AppComponent getter throws at that point, before the screen's field is set.
   */
  @CanIgnoreReturnValue
  private LocalFileActivity injectLocalFileActivity(LocalFileActivity instance) {
    // Example: injecting a LocalFileActivity and then a MineOrderFragment through one component
    // gives both the same UserCenterPresenter, and so the same view binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * Fragments go through BaseFragment_MembersInjector. The presenter is the same object an
   * activity injected by this component received.
   */
  @CanIgnoreReturnValue
  private EvaluateDetailsFragment injectEvaluateDetailsFragment(EvaluateDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineCalendarFragment injectMineCalendarFragment(MineCalendarFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineCloudFragment injectMineCloudFragment(MineCloudFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineCodeFragment injectMineCodeFragment(MineCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineEvaluateFragment injectMineEvaluateFragment(MineEvaluateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineLiveFragment injectMineLiveFragment(MineLiveFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineOrderDetailsFragment injectMineOrderDetailsFragment(MineOrderDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineOrderFragment injectMineOrderFragment(MineOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineSettingFragment injectMineSettingFragment(MineSettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineStudyRecordFragment injectMineStudyRecordFragment(MineStudyRecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * Injecting the same fragment twice stores the same presenter again, because the cached provider
   * never creates a second one.
   */
  @CanIgnoreReturnValue
  private MineWriteBoardAnyTimeBooksFragment injectMineWriteBoardAnyTimeBooksFragment(MineWriteBoardAnyTimeBooksFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineWriteBoardCourseBookFragment injectMineWriteBoardCourseBookFragment(MineWriteBoardCourseBookFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineWriteBoardListFragment injectMineWriteBoardListFragment(MineWriteBoardListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineWriteBoardNoteBookFragment injectMineWriteBoardNoteBookFragment(MineWriteBoardNoteBookFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MinecourseBookListFragment injectMinecourseBookListFragment(MinecourseBookListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ModifyMineInfoFragment injectModifyMineInfoFragment(ModifyMineInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WaitEvaluateCourseListFragment injectWaitEvaluateCourseListFragment(WaitEvaluateCourseListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WaitEvaluateFragment injectWaitEvaluateFragment(WaitEvaluateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WaitEvaluateLiveListFragment injectWaitEvaluateLiveListFragment(WaitEvaluateLiveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WriteEvaluateFragment injectWriteEvaluateFragment(WriteEvaluateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * Works like every other helper: the only thing that varies by screen type is which members
   * injector receives the presenter.
   */
  @CanIgnoreReturnValue
  private FaceSettingStateFragment injectFaceSettingStateFragment(FaceSettingStateFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * Last helper. The returned instance allows chaining, and the public inject method ignores it.
   */
  @CanIgnoreReturnValue
  private FaceTakePhotoFragment injectFaceTakePhotoFragment(FaceTakePhotoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null right away. build() also fails with IllegalStateException if either
   * setter was never called, so a half-configured component can't be created.
   */
  private static final class Builder implements UserCenterComponent.Builder {
    private UserCenterContract.View view;

    private AppComponent appComponent;

    /**
     * Each build() makes a new component with its own model and presenter, so screens built from
     * different components never share a presenter.
     */
    @Override
    public UserCenterComponent build() {
      // appComponent is checked first, so when both are missing the exception names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserCenterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserCenterComponent(this);
    }

    @Override
    public Builder view(UserCenterContract.View view) {
      // A null argument throws NullPointerException here rather than reaching build(); a later
      // call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same rule as view(...): null throws at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Reached through the model factory when the cached model is first created, and not called
      // again after that.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.gson() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Also reached only once per component, when the model is created, so later injections reuse
      // the Gson given to the model.
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Shared by the model factory and the presenter factory; each of them gets its own call's
      // result when it is first created.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Reached through the presenter factory when the cached presenter is first created, so later
      // injections do not call the getter again.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.imageLoader() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // Called at most once per component, while the presenter is first being created; later
      // screens reuse the presenter that already holds this loader.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.appManager() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Same timing as the other presenter inputs: one call per component, and a null result stops
      // the first injection with an exception.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
