/*
 * Provides the IPostStreamViewerViewModel for a PostStreamViewerFragment by passing the fragment
 * and a DaggerViewModelFactory for PostStreamViewerViewModel to the module's provideViewModel.
 * Each get reads both providers and calls the module again. Whether that call returns a fresh view
 * model or an existing one is up to provideViewModel.
 */
package drug.vokrug.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PostStreamViewerViewModelModule_ProvideViewModelFactory implements Factory<IPostStreamViewerViewModel> {
  private final PostStreamViewerViewModelModule module;

  private final Provider<PostStreamViewerFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<PostStreamViewerViewModel>> factoryProvider;

  public PostStreamViewerViewModelModule_ProvideViewModelFactory(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamViewerViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IPostStreamViewerViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamViewerViewModel provideInstance(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamViewerViewModel>> factoryProvider) {
    // The fragment is fetched before the factory, and both are passed on as required arguments of
    // the module method.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PostStreamViewerViewModelModule_ProvideViewModelFactory create(
      PostStreamViewerViewModelModule module,
      Provider<PostStreamViewerFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PostStreamViewerViewModel>> factoryProvider) {
    return new PostStreamViewerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPostStreamViewerViewModel proxyProvideViewModel(
      PostStreamViewerViewModelModule instance,
      PostStreamViewerFragment fragment,
      DaggerViewModelFactory<PostStreamViewerViewModel> factory) {
    // A null from provideViewModel makes Preconditions.checkNotNull throw a NullPointerException
    // with this message, so no caller of this factory ever receives a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
