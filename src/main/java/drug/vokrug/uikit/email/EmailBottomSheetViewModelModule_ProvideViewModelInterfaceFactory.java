/*
 * Supplies the email bottom sheet's MviViewModel to Dagger. get delegates to provideInstance,
 * which resolves the fragment and the DaggerViewModelFactory from their providers and hands both
 * to proxyProvideViewModelInterface, which calls the module's provideViewModelInterface. Nothing
 * is cached here, so every get repeats the provider lookups and the module call.
 */
package drug.vokrug.uikit.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<EmailIntent, EmailBottomSheetViewState>> {
  private final EmailBottomSheetViewModelModule module;

  private final Provider<EmailBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<EmailBottomSheetViewModel>> factoryProvider;

  public EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(
      EmailBottomSheetViewModelModule module, Provider<EmailBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<EmailBottomSheetViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<EmailIntent, EmailBottomSheetViewState> get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<EmailIntent, EmailBottomSheetViewState> provideInstance(
      EmailBottomSheetViewModelModule module, Provider<EmailBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<EmailBottomSheetViewModel>> factoryProvider) {
    // Both providers are queried anew on each call, fragment first, then factory.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * create only stores the three arguments; nothing is resolved until get is called.
   */
  public static EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory create(
      EmailBottomSheetViewModelModule module, Provider<EmailBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<EmailBottomSheetViewModel>> factoryProvider) {
    return new EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<EmailIntent, EmailBottomSheetViewState> proxyProvideViewModelInterface(
      EmailBottomSheetViewModelModule instance, EmailBottomSheet fragment,
      DaggerViewModelFactory<EmailBottomSheetViewModel> factory) {
    // A null from the module becomes a NullPointerException with this message, so callers of get
    // never receive null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
