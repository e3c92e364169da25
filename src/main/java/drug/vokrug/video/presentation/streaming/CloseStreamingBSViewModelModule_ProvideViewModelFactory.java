/*
 * Supplies the view model for the close-streaming bottom sheet by handing the sheet fragment and a
 * DaggerViewModelFactory of CloseStreamingBSViewModel to the module's provideViewModel. get()
 * calls provideInstance, which resolves both providers, then proxyProvideViewModel calls the
 * module and rejects a null result. Nothing is kept between calls, so every get() asks both
 * providers and the module again.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class CloseStreamingBSViewModelModule_ProvideViewModelFactory implements Factory<ICloseStreamingBSViewModel> {
  private final CloseStreamingBSViewModelModule module;

  /**
   * Resolved on each get() rather than once at construction, so the fragment passed to the module
   * is whatever the provider returns at call time.
   */
  private final Provider<CloseStreamingBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider;

  public CloseStreamingBSViewModelModule_ProvideViewModelFactory(
      CloseStreamingBSViewModelModule module, Provider<CloseStreamingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICloseStreamingBSViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICloseStreamingBSViewModel provideInstance(CloseStreamingBSViewModelModule module,
      Provider<CloseStreamingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider) {
    // The fragment provider is read before the factory provider, matching the parameter order of
    // provideViewModel.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static CloseStreamingBSViewModelModule_ProvideViewModelFactory create(
      CloseStreamingBSViewModelModule module, Provider<CloseStreamingBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<CloseStreamingBSViewModel>> factoryProvider) {
    return new CloseStreamingBSViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICloseStreamingBSViewModel proxyProvideViewModel(
      CloseStreamingBSViewModelModule instance, CloseStreamingBottomSheet fragment,
      DaggerViewModelFactory<CloseStreamingBSViewModel> factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of get() never receives null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
