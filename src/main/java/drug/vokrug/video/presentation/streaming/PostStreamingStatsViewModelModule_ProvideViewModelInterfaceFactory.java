/*
 * Supplies the IStreamingStatsViewModel for PostStreamingStatsFragment by passing the fragment and
 * a DaggerViewModelFactory of StreamingStatsViewModelImpl to the module's
 * provideViewModelInterface. get() calls provideInstance, which resolves both providers on each
 * call, then proxyProvideViewModelInterface calls the module and rejects a null result. Callers
 * see only the interface type, while the factory handed to the module is typed to the concrete
 * StreamingStatsViewModelImpl.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

import javax.inject.Provider;

public final class PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStreamingStatsViewModel> {
  private final PostStreamingStatsViewModelModule module;

  private final Provider<PostStreamingStatsFragment> fragmentProvider;

  /**
   * The type parameter must match what provideViewModelInterface accepts; changing the concrete
   * view model class means changing this field, the constructor and both static methods together.
   */
  private final Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider;

  public PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory(
      PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamingStatsViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamingStatsViewModel provideInstance(
      PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
    // Resolved in parameter order, fragment first, then factory.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory create(
      PostStreamingStatsViewModelModule module,
      Provider<PostStreamingStatsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamingStatsViewModelImpl>> factoryProvider) {
    return new PostStreamingStatsViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamingStatsViewModel proxyProvideViewModelInterface(
      PostStreamingStatsViewModelModule instance, PostStreamingStatsFragment fragment,
      DaggerViewModelFactory<StreamingStatsViewModelImpl> factory) {
    // Throws a NullPointerException with this message if the module returns null, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
