/*
 * Dagger factory that yields the fragment's IPostStreamStreamerViewModel. It fetches the fragment
 * and a DaggerViewModelFactory<PostStreamStreamerViewModel> and passes both to the module's
 * provideViewModel. A null result is refused with a NullPointerException.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PostStreamStreamerViewModelModule_ProvideViewModelFactory implements Factory<IPostStreamStreamerViewModel> {
  private final PostStreamStreamerViewModelModule module;

  private final Provider<PostStreamStreamerFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete PostStreamStreamerViewModel, while this binding exposes
   * only the IPostStreamStreamerViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider;

  public PostStreamStreamerViewModelModule_ProvideViewModelFactory(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IPostStreamStreamerViewModel get() {
    // Every get() resolves both providers and calls the module afresh, because this class holds no
    // cached instance.
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamStreamerViewModel provideInstance(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider) {
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamStreamerViewModelModule_ProvideViewModelFactory create(
      PostStreamStreamerViewModelModule module,
      Provider<PostStreamStreamerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamStreamerViewModel>> factoryProvider) {
    return new PostStreamStreamerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamStreamerViewModel proxyProvideViewModel(
      PostStreamStreamerViewModelModule instance, PostStreamStreamerFragment fragment,
      DaggerViewModelFactory<PostStreamStreamerViewModel> factory) {
    // Non-null here matters because PostStreamStreamerFragment_MembersInjector assigns the result
    // straight into the fragment's viewModel field.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
