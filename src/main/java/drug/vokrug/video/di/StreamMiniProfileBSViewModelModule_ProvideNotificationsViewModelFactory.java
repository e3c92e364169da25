/*
 * Builds the notifications view model for the mini-profile bottom sheet by handing the bottom
 * sheet and a DaggerViewModelFactory for ProfileNotificationsViewModel to the module's
 * provideNotificationsViewModel. get resolves both providers, goes through provideInstance, and
 * ends in proxyProvideNotificationsViewModel, which checks the result for null. create builds a
 * factory from a module and the two providers. Callers receive the IProfileNotificationsViewModel
 * interface, not the concrete class.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.IProfileNotificationsViewModel;
import drug.vokrug.activity.profile.ProfileNotificationsViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;

import javax.inject.Provider;

public final class StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory implements Factory<IProfileNotificationsViewModel> {
  private final StreamMiniProfileBSViewModelModule module;

  /**
   * Supplies the bottom sheet that is passed to provideNotificationsViewModel on each call.
   */
  private final Provider<StreamMiniProfileBottomSheet> fragmentProvider;

  /**
   * Supplies the view-model factory given to provideNotificationsViewModel together with the
   * bottom sheet.
   */
  private final Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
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
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    // Both providers are queried on every call, the fragment first and then the factory, and this
    // factory caches no view model.
    return proxyProvideNotificationsViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileNotificationsViewModel>> factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideNotificationsViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileNotificationsViewModel proxyProvideNotificationsViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBottomSheet fragment,
      DaggerViewModelFactory<ProfileNotificationsViewModel> factory) {
    // If provideNotificationsViewModel returns null, this throws a NullPointerException with this
    // message, so a null view model never reaches the bottom sheet.
    return Preconditions.checkNotNull(instance.provideNotificationsViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
