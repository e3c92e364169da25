/*
 * Produces the IProfileNotificationsViewModel for a ProfileNotificationBottomSheet. It holds the
 * module instance plus Providers for the bottom sheet and for the view model factory. get resolves
 * both Providers and calls the module's provideViewModel, which decides how the view model is
 * built. A null result from the module is turned into an exception instead of being handed on.
 */
package drug.vokrug.activity.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IProfileNotificationsViewModel> {
  /**
   * A module object rather than a Provider, because provideViewModel is an instance method of the
   * module.
   */
  private final ProfileNotificationBottomSheetViewModelModule module;

  private final Provider<ProfileNotificationBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider;

  public ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory(
      ProfileNotificationBottomSheetViewModelModule module,
      Provider<ProfileNotificationBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IProfileNotificationsViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IProfileNotificationsViewModel provideInstance(
      ProfileNotificationBottomSheetViewModelModule module,
      Provider<ProfileNotificationBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    // Resolves the bottom sheet first and the factory second, in the order provideViewModel takes
    // them.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory create(
      ProfileNotificationBottomSheetViewModelModule module,
      Provider<ProfileNotificationBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    return new ProfileNotificationBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileNotificationsViewModel proxyProvideViewModel(
      ProfileNotificationBottomSheetViewModelModule instance,
      ProfileNotificationBottomSheet fragment,
      DaggerViewModelFactory<ProfileNotificationsViewModel> factory) {
    // checkNotNull makes a null from provideViewModel fail at once with this message rather than
    // reaching the bottom sheet.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
