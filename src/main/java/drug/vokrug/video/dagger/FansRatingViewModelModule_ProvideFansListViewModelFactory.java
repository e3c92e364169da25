/*
 * Supplies the IFansRatingViewModel for the fans rating screen. get() resolves the
 * FansRatingFragment and a DaggerViewModelFactory typed for FansRatingViewModelImpl, then hands
 * both to FansRatingViewModelModule.provideFansListViewModel. The result is exposed only through
 * the interface type. The module is a fixed instance, the providers are resolved anew on each
 * call, and a null result is rejected.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl;
import drug.vokrug.video.presentation.rating.IFansRatingViewModel;

import javax.inject.Provider;

public final class FansRatingViewModelModule_ProvideFansListViewModelFactory implements Factory<IFansRatingViewModel> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider;

  public FansRatingViewModelModule_ProvideFansListViewModelFactory(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFansRatingViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFansRatingViewModel provideInstance(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    // Both providers are asked on every call, fragment first. Nothing is cached here, so repeated
    // get() calls yield whatever the module returns each time.
    return proxyProvideFansListViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideFansListViewModelFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideFansListViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFansRatingViewModel proxyProvideFansListViewModel(
      FansRatingViewModelModule instance,
      FansRatingFragment fragment,
      DaggerViewModelFactory<FansRatingViewModelImpl> factory) {
    // A null from provideFansListViewModel becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideFansListViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
