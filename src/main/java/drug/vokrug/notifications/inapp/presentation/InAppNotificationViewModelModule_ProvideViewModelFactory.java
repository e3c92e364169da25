/*
 * Dagger factory that supplies IInnAppNotificationViewModel by passing the fragment and a
 * DaggerViewModelFactory for InAppNotificationViewModel to
 * InAppNotificationViewModelModule.provideViewModel. get delegates to provideInstance, which
 * resolves both providers on every call and hands them to proxyProvideViewModel, where the
 * module's result is null-checked. The factory keeps no instance of its own, so whether calls
 * share a view model depends only on what provideViewModel returns for the same fragment.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class InAppNotificationViewModelModule_ProvideViewModelFactory
    implements Factory<IInnAppNotificationViewModel> {
  private final InAppNotificationViewModelModule module;

  /**
   * Supplies the fragment the view model is requested for. The module method receives it together
   * with the view model factory.
   */
  private final Provider<InAppNotificationFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<InAppNotificationViewModel>> factoryProvider;

  public InAppNotificationViewModelModule_ProvideViewModelFactory(
      InAppNotificationViewModelModule module,
      Provider<InAppNotificationFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<InAppNotificationViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IInnAppNotificationViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IInnAppNotificationViewModel provideInstance(
      InAppNotificationViewModelModule module,
      Provider<InAppNotificationFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<InAppNotificationViewModel>> factoryProvider) {
    // The fragment provider is resolved before the factory provider, in the order of the
    // arguments.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static InAppNotificationViewModelModule_ProvideViewModelFactory create(
      InAppNotificationViewModelModule module,
      Provider<InAppNotificationFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<InAppNotificationViewModel>> factoryProvider) {
    return new InAppNotificationViewModelModule_ProvideViewModelFactory(
        module, fragmentProvider, factoryProvider);
  }

  public static IInnAppNotificationViewModel proxyProvideViewModel(
      InAppNotificationViewModelModule instance,
      InAppNotificationFragment fragment,
      DaggerViewModelFactory<InAppNotificationViewModel> factory) {
    // A null result from provideViewModel becomes a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
