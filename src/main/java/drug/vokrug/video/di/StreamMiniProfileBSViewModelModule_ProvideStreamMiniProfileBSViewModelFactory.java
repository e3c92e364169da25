/*
 * Supplies the mini-profile bottom sheet's view model to the Dagger graph by delegating to
 * StreamMiniProfileBSViewModelModule.provideStreamMiniProfileBSViewModel. create() only stores the
 * module and two providers. Each get() goes through the static provideInstance, which takes the
 * current bottom sheet and view-model factory from those providers and hands them to
 * proxyProvideStreamMiniProfileBSViewModel. That method calls the module and rejects a null
 * result. Nothing is cached here, so every get() reaches the module again.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.IStreamMiniProfileBSViewModel;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSViewModel;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;

import javax.inject.Provider;

public final class StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory implements Factory<IStreamMiniProfileBSViewModel> {
  /**
   * The module that does the real construction; it is held for the factory's whole lifetime and
   * reused on every get().
   */
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider<StreamMiniProfileBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamMiniProfileBSViewModel>> factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamMiniProfileBSViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamMiniProfileBSViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamMiniProfileBSViewModel provideInstance(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamMiniProfileBSViewModel>> factoryProvider) {
    // Both providers are queried on each call, the fragment first and then the factory. If either
    // provider throws, the module is never reached.
    return proxyProvideStreamMiniProfileBSViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * The static entry point for building this factory; nothing is resolved until get() runs.
   */
  public static StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamMiniProfileBSViewModel>> factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideStreamMiniProfileBSViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamMiniProfileBSViewModel proxyProvideStreamMiniProfileBSViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBottomSheet fragment,
      DaggerViewModelFactory<StreamMiniProfileBSViewModel> factory) {
    // A null from the module is turned into a NullPointerException with this message, instead of a
    // null being injected downstream.
    return Preconditions.checkNotNull(instance.provideStreamMiniProfileBSViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
