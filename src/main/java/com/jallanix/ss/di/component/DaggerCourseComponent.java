/*
 * Builds the object graph for the course screens. An AppComponent supplies the application-wide
 * services and the Builder supplies the screen's view. initialize() wires these into cached
 * factories for CourseModel and CoursePresenter. Every inject method sets only the target's
 * presenter field, taking it from coursePresenterProvider. The first get() on that provider builds
 * the presenter from the model, the view and the app services, and every later get() on the same
 * component returns that object. Builder.build() must succeed first and needs both inputs, so a
 * component never exists with an input missing.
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
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.CourseModel;
import com.jallanix.ss.mvp.course.model.CourseModel_Factory;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter_Factory;
import com.jallanix.ss.mvp.classroom.ui.fragment.RecentArrangemFragment;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity_MembersInjector;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for the course screens (and the classroom and home screens that use
 * CoursePresenter). CourseModel and CoursePresenter are both @ActivityScope, so one component
 * instance keeps one model and one presenter, bound to the view given to the builder. Every screen
 * builds its own component.
 */
public final class DaggerCourseComponent implements CourseComponent {
  /**
   * Read only by the CourseModel factory, so with the model cached it is asked once per component
   * in normal use.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Like repositoryManagerProvider, this feeds only the model.
   */
  private GsonProvider gsonProvider;

  /**
   * The one AppComponent value that both the model factory and the presenter factory take.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Points to the same object as bindCourseModelProvider; this typed field is only what the cast
   * starts from.
   */
  private Provider<CourseModel> courseModelProvider;

  private Provider<CourseContract.Model> bindCourseModelProvider;

  /**
   * Returns the view handed to the builder, which build() has already checked is set.
   */
  private Provider<CourseContract.View> viewProvider;

  /**
   * This and the next two feed only the presenter factory, never the model factory.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The only provider the inject helpers read; the model and the adapters are reached only through
   * it, when the presenter is first built.
   */
  private Provider<CoursePresenter> coursePresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that appComponent and view
   * are non-null.
   */
  private DaggerCourseComponent(Builder builder) {
    // Wiring happens once, here, before any inject call can run, so no provider field is read
    // while it is still null.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call and nothing is shared between builders. Two components
   * built from the same AppComponent therefore hold separate presenters and models.
   */
  public static CourseComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The AppComponent adapters must be assigned before the factories are created, because the
   * factories capture these provider references when create() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter keeps the AppComponent reference, not a fetched value, so nothing is asked of
    // the AppComponent until a factory first calls get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // The same adapter instance is passed to both factories below rather than creating one per
    // factory.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result: one CourseModel for the life of this component.
    this.courseModelProvider = DoubleCheck.provider(
        CourseModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // @Binds: CourseContract.Model is served by the same cached CourseModel.
    this.bindCourseModelProvider = (Provider) courseModelProvider;
    // InstanceFactory holds the view object itself and returns it on every get(), so it needs no
    // DoubleCheck.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is @ActivityScope too, so every screen injected by this component instance
    // shares it.
    this.coursePresenterProvider = DoubleCheck.provider(
        CoursePresenter_Factory.create(
            bindCourseModelProvider, viewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each public overload chooses the private helper for its exact type. The target type decides
   * which MembersInjector class sets the field.
   */
  @Override
  public void inject(RecentArrangemFragment fragment) {
    injectRecentArrangemFragment(fragment);
  }

  @Override
  public void inject(DialogActivity activity) {
    // DialogActivity has its own MembersInjector, while the other two activities go through
    // BaseActivity_MembersInjector.
    injectDialogActivity(activity);
  }

  @Override
  public void inject(LivingRoomActivity activity) {
    // Activity and fragment targets differ only in the injector class; the presenter object they
    // receive is the same.
    injectLivingRoomActivity(activity);
  }

  @Override
  public void inject(OpenCourseActivity activity) {
    injectOpenCourseActivity(activity);
  }

  @Override
  public void inject(AllCourseFragment fragment) {
    injectAllCourseFragment(fragment);
  }

  @Override
  public void inject(ClassScheduleFragment fragment) {
    injectClassScheduleFragment(fragment);
  }

  @Override
  public void inject(CouresArrangeSettingFragment fragment) {
    injectCouresArrangeSettingFragment(fragment);
  }

  @Override
  public void inject(CourseBulletinFragment fragment) {
    injectCourseBulletinFragment(fragment);
  }

  @Override
  public void inject(CourseDetailActivityFragment fragment) {
    injectCourseDetailActivityFragment(fragment);
  }

  @Override
  public void inject(CourseDetailFilesFragment fragment) {
    injectCourseDetailFilesFragment(fragment);
  }

  @Override
  public void inject(CourseDetailFragment fragment) {
    // Because one presenter object is handed out, state kept in it is seen by every screen
    // injected from this component, not just CourseDetailFragment.
    injectCourseDetailFragment(fragment);
  }

  @Override
  public void inject(CourseDetailMemberFragment fragment) {
    injectCourseDetailMemberFragment(fragment);
  }

  @Override
  public void inject(CourseDetailNotSubscribedDetailFragment fragment) {
    injectCourseDetailNotSubscribedDetailFragment(fragment);
  }

  @Override
  public void inject(CourseDetailNotSubscribedFragment fragment) {
    injectCourseDetailNotSubscribedFragment(fragment);
  }

  @Override
  public void inject(CourseDetailNotSubscribedUnitListFragment fragment) {
    injectCourseDetailNotSubscribedUnitListFragment(fragment);
  }

  @Override
  public void inject(CourseDetailPageFragment fragment) {
    injectCourseDetailPageFragment(fragment);
  }

  @Override
  public void inject(CourseDetailSubscribedFragment fragment) {
    injectCourseDetailSubscribedFragment(fragment);
  }

  @Override
  public void inject(CourseDetailUnitFragment fragment) {
    injectCourseDetailUnitFragment(fragment);
  }

  @Override
  public void inject(CourseDetailWorkFragment fragment) {
    injectCourseDetailWorkFragment(fragment);
  }

  @Override
  public void inject(CourseEvaFragment fragment) {
    injectCourseEvaFragment(fragment);
  }

  @Override
  public void inject(CourseHomeWorkListFragment fragment) {
    injectCourseHomeWorkListFragment(fragment);
  }

  @Override
  public void inject(CourseWareFullScreenFragment fragment) {
    injectCourseWareFullScreenFragment(fragment);
  }

  @Override
  public void inject(CreateCouresArrangementFragment fragment) {
    injectCreateCouresArrangementFragment(fragment);
  }

  @Override
  public void inject(FileCourseFragment fragment) {
    injectFileCourseFragment(fragment);
  }

  @Override
  public void inject(LiveEventFragment fragment) {
    injectLiveEventFragment(fragment);
  }

  @Override
  public void inject(LivingRoomCourseWareFragment fragment) {
    injectLivingRoomCourseWareFragment(fragment);
  }

  @Override
  public void inject(MyDefaultCourseScheduleFragment fragment) {
    injectMyDefaultCourseScheduleFragment(fragment);
  }

  @Override
  public void inject(OnLineQuizFragment fragment) {
    injectOnLineQuizFragment(fragment);
  }

  @Override
  public void inject(OnLineTextFragment fragment) {
    injectOnLineTextFragment(fragment);
  }

  @Override
  public void inject(OnlineUploadFragment fragment) {
    injectOnlineUploadFragment(fragment);
  }

  @Override
  public void inject(OpenCourseFragment fragment) {
    injectOpenCourseFragment(fragment);
  }

  @Override
  public void inject(SchoolListFragment fragment) {
    injectSchoolListFragment(fragment);
  }

  @Override
  public void inject(SelectCourseMainClassRoomFragment fragment) {
    injectSelectCourseMainClassRoomFragment(fragment);
  }

  @Override
  public void inject(SelectMergerClassRoomFragment fragment) {
    injectSelectMergerClassRoomFragment(fragment);
  }

  @Override
  public void inject(ShowBigImageFragment fragment) {
    injectShowBigImageFragment(fragment);
  }

  @Override
  public void inject(CreateCourseDataFragment fragment) {
    injectCreateCourseDataFragment(fragment);
  }

  @Override
  public void inject(CreateCourseSuccessFragment fragment) {
    injectCreateCourseSuccessFragment(fragment);
  }

  @Override
  public void inject(CreateLiveListFragment fragment) {
    injectCreateLiveListFragment(fragment);
  }

  /**
   * EventDetailSubscribedFragment and RecentArrangemFragment live in other packages, yet they
   * receive the same CoursePresenter as the course screens.
   */
  @Override
  public void inject(EventDetailSubscribedFragment fragment) {
    injectEventDetailSubscribedFragment(fragment);
  }

  /**
   * The returned instance is optional to use; every public inject overload discards it.
   */
  @CanIgnoreReturnValue
  private RecentArrangemFragment injectRecentArrangemFragment(RecentArrangemFragment instance) {
    // The presenter is fetched before the injector call runs. If building it fails, for example on
    // a null from an AppComponent getter, the exception is thrown here and the field is left
    // unset.
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DialogActivity injectDialogActivity(DialogActivity instance) {
    // Same shared presenter as every other target; only the setter class differs.
    DialogActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LivingRoomActivity injectLivingRoomActivity(LivingRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OpenCourseActivity injectOpenCourseActivity(OpenCourseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AllCourseFragment injectAllCourseFragment(AllCourseFragment instance) {
    // Worked order: if this is the first injection, get() runs CoursePresenter_Factory, which
    // pulls a CourseModel through bindCourseModelProvider and so builds it as well. A later
    // injection of, say, CourseBulletinFragment gets the cached presenter, and no new model is
    // made.
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ClassScheduleFragment injectClassScheduleFragment(ClassScheduleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CouresArrangeSettingFragment injectCouresArrangeSettingFragment(CouresArrangeSettingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseBulletinFragment injectCourseBulletinFragment(CourseBulletinFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailActivityFragment injectCourseDetailActivityFragment(CourseDetailActivityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailFilesFragment injectCourseDetailFilesFragment(CourseDetailFilesFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailFragment injectCourseDetailFragment(CourseDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailMemberFragment injectCourseDetailMemberFragment(CourseDetailMemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailNotSubscribedDetailFragment injectCourseDetailNotSubscribedDetailFragment(CourseDetailNotSubscribedDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailNotSubscribedFragment injectCourseDetailNotSubscribedFragment(CourseDetailNotSubscribedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailNotSubscribedUnitListFragment injectCourseDetailNotSubscribedUnitListFragment(CourseDetailNotSubscribedUnitListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailPageFragment injectCourseDetailPageFragment(CourseDetailPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailSubscribedFragment injectCourseDetailSubscribedFragment(CourseDetailSubscribedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailUnitFragment injectCourseDetailUnitFragment(CourseDetailUnitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseDetailWorkFragment injectCourseDetailWorkFragment(CourseDetailWorkFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseEvaFragment injectCourseEvaFragment(CourseEvaFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseHomeWorkListFragment injectCourseHomeWorkListFragment(CourseHomeWorkListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CourseWareFullScreenFragment injectCourseWareFullScreenFragment(CourseWareFullScreenFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateCouresArrangementFragment injectCreateCouresArrangementFragment(CreateCouresArrangementFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FileCourseFragment injectFileCourseFragment(FileCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LiveEventFragment injectLiveEventFragment(LiveEventFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LivingRoomCourseWareFragment injectLivingRoomCourseWareFragment(LivingRoomCourseWareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyDefaultCourseScheduleFragment injectMyDefaultCourseScheduleFragment(MyDefaultCourseScheduleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnLineQuizFragment injectOnLineQuizFragment(OnLineQuizFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnLineTextFragment injectOnLineTextFragment(OnLineTextFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OnlineUploadFragment injectOnlineUploadFragment(OnlineUploadFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OpenCourseFragment injectOpenCourseFragment(OpenCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SchoolListFragment injectSchoolListFragment(SchoolListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectCourseMainClassRoomFragment injectSelectCourseMainClassRoomFragment(SelectCourseMainClassRoomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectMergerClassRoomFragment injectSelectMergerClassRoomFragment(SelectMergerClassRoomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShowBigImageFragment injectShowBigImageFragment(ShowBigImageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateCourseDataFragment injectCreateCourseDataFragment(CreateCourseDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateCourseSuccessFragment injectCreateCourseSuccessFragment(CreateCourseSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateLiveListFragment injectCreateLiveListFragment(CreateLiveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EventDetailSubscribedFragment injectEventDetailSubscribedFragment(EventDetailSubscribedFragment instance) {
    // Every helper has the same shape. A new screen needs an inject overload in CourseComponent
    // plus a matching overload and helper here.
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null right away. build() also fails with IllegalStateException if either
   * setter was never called, so a half-configured component can't be created.
   */
  private static final class Builder implements CourseComponent.Builder {
    /**
     * Stays null until view() is called, and build() refuses to continue while it is.
     */
    private CourseContract.View view;

    private AppComponent appComponent;

    @Override
    public CourseComponent build() {
      // appComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only once appComponent is set, so a builder given only appComponent fails here
      // with a message naming CourseContract.View.
      if (view == null) {
        throw new IllegalStateException(CourseContract.View.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself, but initialize() only reads its two fields and keeps no
      // reference to the builder.
      return new DaggerCourseComponent(this);
    }

    @Override
    public Builder view(CourseContract.View view) {
      // A second call replaces the stored view, so the last value set before build() is the one
      // used.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Calling this twice likewise keeps only the later AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. The getter is called again on every get(), and a
   * null result throws instead of being returned.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * The component itself is held, not a value taken from it, so each get() uses whatever the
     * AppComponent returns at that moment.
     */
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Reached only while the CourseModel is being built, so in normal use this runs once per
      // component.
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
      // Like the repository manager, read only when the CourseModel is first built.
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
      // Used by both the model and the presenter, so the first presenter build calls this at least
      // twice: once for the model it pulls and once for itself.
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
      // Read only while the presenter is first built.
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
      // Like rxErrorHandler(), this is asked for only by the presenter factory.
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
      // The last presenter input. A null appManager() result aborts presenter creation, and
      // DoubleCheck caches no presenter, so the next get() tries again.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
