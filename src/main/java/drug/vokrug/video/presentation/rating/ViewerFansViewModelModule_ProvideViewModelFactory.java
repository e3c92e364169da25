/*
 * Supplies IViewerFansViewModel by passing the StreamViewerFansListBottomSheet and a
 * DaggerViewModelFactory for ViewerFansViewModelImpl to the module's provideViewModel. get()
 * forwards to provideInstance, which fetches both inputs fresh on each call. proxyProvideViewModel
 * then invokes the module and rejects null. Nothing is stored between calls, so whether calls
 * share one view model rests with the module method.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheet;

import javax.inject.Provider;

public final class ViewerFansViewModelModule_ProvideViewModelFactory implements Factory<IViewerFansViewModel> {
  private final ViewerFansViewModelModule module;

  private final Provider<StreamViewerFansListBottomSheet> fragmentProvider;

  /**
   * The factory is typed to the concrete ViewerFansViewModelImpl, while the module's result is
   * returned under the IViewerFansViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider;

  public ViewerFansViewModelModule_ProvideViewModelFactory(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IViewerFansViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IViewerFansViewModel provideInstance(ViewerFansViewModelModule module,
      Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory, in the order provideViewModel takes them.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewerFansViewModelModule_ProvideViewModelFactory create(
      ViewerFansViewModelModule module, Provider<StreamViewerFansListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ViewerFansViewModelImpl>> factoryProvider) {
    return new ViewerFansViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IViewerFansViewModel proxyProvideViewModel(ViewerFansViewModelModule instance,
      StreamViewerFansListBottomSheet fragment,
      DaggerViewModelFactory<ViewerFansViewModelImpl> factory) {
    // Throws NullPointerException with this message if provideViewModel returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
