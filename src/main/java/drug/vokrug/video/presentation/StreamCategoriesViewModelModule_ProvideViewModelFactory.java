/*
 * Supplies the IStreamCategoriesViewModel used by StreamCategoriesFragment. It calls
 * StreamCategoriesViewModelModule.provideViewModel with the fragment and a view model factory
 * typed for StreamCategoriesViewModelImpl. get goes through provideInstance, which reads both
 * providers, to proxyProvideViewModel, which rejects a null result.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideViewModelFactory implements Factory<IStreamCategoriesViewModel> {
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  /**
   * The factory is typed for the concrete StreamCategoriesViewModelImpl, while the binding returns
   * the interface, so the module method is where the concrete type is exposed as the interface.
   */
  private final Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider;

  public StreamCategoriesViewModelModule_ProvideViewModelFactory(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamCategoriesViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamCategoriesViewModel provideInstance(StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider) {
    // No caching here; how often a new view model is made depends on the module method and the
    // factory it receives.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideViewModelFactory create(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamCategoriesViewModelImpl>> factoryProvider) {
    return new StreamCategoriesViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamCategoriesViewModel proxyProvideViewModel(StreamCategoriesViewModelModule instance,
      StreamCategoriesFragment fragment,
      DaggerViewModelFactory<StreamCategoriesViewModelImpl> factory) {
    // checkNotNull turns a null view model into an immediate NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
