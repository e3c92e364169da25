/*
 * Supplies IStreamerFansViewModel by passing the StreamerFansListBottomSheet and a
 * DaggerViewModelFactory for StreamerFansViewModelImpl to the module's provideViewModel. get()
 * delegates to provideInstance, which resolves both providers on each call. proxyProvideViewModel
 * then makes the call and rejects a null result. Nothing is cached here, so whether repeated calls
 * share one view model depends only on the module method.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

import javax.inject.Provider;

public final class StreamerFansViewModelModule_ProvideViewModelFactory implements Factory<IStreamerFansViewModel> {
  private final StreamerFansViewModelModule module;

  private final Provider<StreamerFansListBottomSheet> fragmentProvider;

  /**
   * The factory is typed to the concrete StreamerFansViewModelImpl, while this class hands out the
   * IStreamerFansViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider;

  public StreamerFansViewModelModule_ProvideViewModelFactory(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamerFansViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamerFansViewModel provideInstance(StreamerFansViewModelModule module,
      Provider<StreamerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory, matching provideViewModel's argument order.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideViewModelFactory create(
      StreamerFansViewModelModule module, Provider<StreamerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamerFansViewModelImpl>> factoryProvider) {
    return new StreamerFansViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamerFansViewModel proxyProvideViewModel(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment,
      DaggerViewModelFactory<StreamerFansViewModelImpl> factory) {
    // A null from provideViewModel throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
