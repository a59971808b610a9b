/*
 * Wires the classroom screens' presenter from AppComponent services. initialize turns each needed
 * AppComponent method into a Provider. Three of these feed a cached MainModel provider, and those
 * plus the model and the view feed a cached MainPresenter provider. Every inject method then hands
 * that presenter to its screen. A component can be made only through Builder, which insists on
 * both an AppComponent and a view, so the presenter is always built around the single view given
 * to the builder.
 */
package com.jallanix.student.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.MainModel;
import com.jallanix.student.mvp.model.MainModel_Factory;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.presenter.MainPresenter_Factory;
import com.jallanix.student.mvp.ui.activity.MainActivity;
import com.jallanix.student.mvp.ui.dialog.AnswerDialog;
import com.jallanix.student.mvp.ui.dialog.AnswerDialog_MembersInjector;
import com.jallanix.student.mvp.ui.dialog.BrainstormingInfoDialog;
import com.jallanix.student.mvp.ui.dialog.BrainstormingInfoDialog_MembersInjector;
import com.jallanix.student.mvp.ui.dialog.BrainstormingStartDialog;
import com.jallanix.student.mvp.ui.dialog.BrainstormingStartDialog_MembersInjector;
import com.jallanix.student.mvp.ui.dialog.DebateDialog;
import com.jallanix.student.mvp.ui.dialog.DebateDialog_MembersInjector;
import com.jallanix.student.mvp.ui.dialog.DistributsDataDialog;
import com.jallanix.student.mvp.ui.dialog.DistributsDataDialog_MembersInjector;
import com.jallanix.student.mvp.ui.dialog.SignActionDialog;
import com.jallanix.student.mvp.ui.dialog.SignActionDialog_MembersInjector;
import com.jallanix.student.mvp.ui.fragment.ShowBigImageFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainBriefFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainChatFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainMaterialFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainMoreFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainNoteFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainSyncFragment;
import com.jallanix.student.mvp.ui.fragment.StudentMainTestFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for the student classroom screens. MainModel and MainPresenter are
 * activity-scoped, so one component instance hands the same presenter to everything it injects;
 * each screen builds its own component and so gets its own presenter.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The six AppComponent-backed providers keep no value of their own; each get() asks appComponent
   * again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so MainModel is built on the first get and reused after
   * that.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * The same object as mainModelProvider, only typed as the contract interface, so the presenter
   * receives the cached MainModel rather than a second one.
   */
  private Provider<MainContract.Model> bindMainModelProvider;

  /**
   * Returns the exact view instance passed to Builder.view on every get.
   */
  private Provider<MainContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Read by every inject method below; the first get builds MainPresenter and later ones return
   * that instance.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked both inputs.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder typed as the interface; view and appComponent must both be set before
   * build.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. The factories receive the Provider objects themselves, so each field
    // must be assigned before a later line passes it on; a field still null at that point would be
    // handed over as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Only the repository manager, Gson and Application providers go to MainModel. The presenter
    // also takes the error handler, Application, image loader and app manager.
    this.mainModelProvider = DoubleCheck.provider(
        MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast reuses the caching provider under the interface type; @SuppressWarnings on
    // initialize covers it.
    this.bindMainModelProvider = (Provider) mainModelProvider;
    // Wraps the builder's view. build has already rejected a null view, so the value wrapped here
    // is never null.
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
   * Each public inject overload only forwards to its private helper and drops the helper's return
   * value.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(StudentMainChatFragment fragment) {
    injectStudentMainChatFragment(fragment);
  }

  @Override
  public void inject(AnswerDialog fragment) {
    injectAnswerDialog(fragment);
  }

  @Override
  public void inject(StudentMainTestFragment fragment) {
    injectStudentMainTestFragment(fragment);
  }

  @Override
  public void inject(StudentMainSyncFragment fragment) {
    injectStudentMainSyncFragment(fragment);
  }

  @Override
  public void inject(StudentMainMaterialFragment fragment) {
    injectStudentMainMaterialFragment(fragment);
  }

  @Override
  public void inject(StudentMainNoteFragment fragment) {
    injectStudentMainNoteFragment(fragment);
  }

  @Override
  public void inject(StudentMainBriefFragment fragment) {
    injectStudentMainBriefFragment(fragment);
  }

  @Override
  public void inject(StudentMainMoreFragment fragment) {
    injectStudentMainMoreFragment(fragment);
  }

  @Override
  public void inject(BrainstormingInfoDialog fragment) {
    injectBrainstormingInfoDialog(fragment);
  }

  @Override
  public void inject(BrainstormingStartDialog fragment) {
    injectBrainstormingStartDialog(fragment);
  }

  @Override
  public void inject(DebateDialog fragment) {
    injectDebateDialog(fragment);
  }

  @Override
  public void inject(ShowBigImageFragment fragment) {
    injectShowBigImageFragment(fragment);
  }

  @Override
  public void inject(DistributsDataDialog fragment) {
    injectDistributsDataDialog(fragment);
  }

  @Override
  public void inject(SignActionDialog fragment) {
    injectSignActionDialog(fragment);
  }

  /**
   * Calls get() on every injection, but the cached provider returns the same presenter each time,
   * so injecting twice with one component gives the same presenter.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Fragments share BaseFragment's injector, while each dialog class has its own. Every helper
   * makes just this one presenter call, so no other field of these screens is filled here.
   */
  @CanIgnoreReturnValue
  private StudentMainChatFragment injectStudentMainChatFragment(StudentMainChatFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * AnswerDialog goes through its own members injector rather than BaseFragment's, yet it receives
   * the same presenter as the fragments.
   */
  @CanIgnoreReturnValue
  private AnswerDialog injectAnswerDialog(AnswerDialog instance) {
    AnswerDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainTestFragment injectStudentMainTestFragment(StudentMainTestFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainSyncFragment injectStudentMainSyncFragment(StudentMainSyncFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainMaterialFragment injectStudentMainMaterialFragment(StudentMainMaterialFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainNoteFragment injectStudentMainNoteFragment(StudentMainNoteFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainBriefFragment injectStudentMainBriefFragment(StudentMainBriefFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private StudentMainMoreFragment injectStudentMainMoreFragment(StudentMainMoreFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BrainstormingInfoDialog injectBrainstormingInfoDialog(BrainstormingInfoDialog instance) {
    BrainstormingInfoDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private BrainstormingStartDialog injectBrainstormingStartDialog(BrainstormingStartDialog instance) {
    BrainstormingStartDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DebateDialog injectDebateDialog(DebateDialog instance) {
    DebateDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShowBigImageFragment injectShowBigImageFragment(ShowBigImageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DistributsDataDialog injectDistributsDataDialog(DistributsDataDialog instance) {
    DistributsDataDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SignActionDialog injectSignActionDialog(SignActionDialog instance) {
    SignActionDialog_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter returns this for chaining and may be called
   * again to replace a value before build.
   */
  private static final class Builder implements MainComponent.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public MainComponent build() {
      // Checked in build rather than in the setters, so they can be called in any order; a missing
      // input fails here with the interface name in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    @Override
    public Builder view(MainContract.View view) {
      // checkNotNull throws NullPointerException at once, so a null view fails at the setter
      // rather than at build.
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
   * Each provider below holds appComponent and calls its method on every get(), adding no caching.
   * A null answer raises NullPointerException with the given message.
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
   * Application is the one dependency given to both factories, which receive this same provider.
   */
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

  /**
   * ImageLoader, like AppManager and RxErrorHandler, is passed only to the presenter, never to
   * MainModel.
   */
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
