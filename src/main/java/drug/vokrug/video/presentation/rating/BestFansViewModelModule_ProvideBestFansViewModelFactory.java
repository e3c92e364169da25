/*
 * Supplies an IBestFansViewModel by passing the current BestFansRatingFragment and a
 * DaggerViewModelFactory for BestFansViewModelImpl to
 * BestFansViewModelModule.provideBestFansViewModel. get() resolves both providers and hands them,
 * with the module, to proxyProvideBestFansViewModel, which rejects a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class BestFansViewModelModule_ProvideBestFansViewModelFactory implements Factory<IBestFansViewModel> {
  /**
   * This is the module instance whose provide method builds the result. It is held directly rather
   * than provided, so every get() uses the same module.
   */
  private final BestFansViewModelModule module;

  private final Provider<BestFansRatingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider;

  public BestFansViewModelModule_ProvideBestFansViewModelFactory(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IBestFansViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IBestFansViewModel provideInstance(BestFansViewModelModule module,
      Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory, in the same order as the module method's
    // parameters.
    return proxyProvideBestFansViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideBestFansViewModelFactory create(
      BestFansViewModelModule module, Provider<BestFansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<BestFansViewModelImpl>> factoryProvider) {
    // Only stores its arguments. The fragment and the factory are looked up again on each get().
    return new BestFansViewModelModule_ProvideBestFansViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IBestFansViewModel proxyProvideBestFansViewModel(BestFansViewModelModule instance,
      BestFansRatingFragment fragment,
      DaggerViewModelFactory<BestFansViewModelImpl> factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideBestFansViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
