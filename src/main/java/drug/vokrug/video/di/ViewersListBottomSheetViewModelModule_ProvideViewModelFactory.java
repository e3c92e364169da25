/*
 * Supplies IStreamUsersViewModel for the viewers-list bottom sheet by delegating to
 * ViewersListBottomSheetViewModelModule.provideViewModel. create() only stores the module and the
 * two providers. Each get() calls provideInstance, which resolves the current
 * ViewersListBottomSheet and the StreamUsersViewModelImpl factory and passes them to
 * proxyProvideViewModel. That method invokes the module and rejects a null result. Because nothing
 * is cached, every get() triggers a fresh call to the module.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet;

import javax.inject.Provider;

public final class ViewersListBottomSheetViewModelModule_ProvideViewModelFactory implements Factory<IStreamUsersViewModel> {
  /**
   * The module instance whose provideViewModel builds the result; it is kept and reused across
   * calls.
   */
  private final ViewersListBottomSheetViewModelModule module;

  private final Provider<ViewersListBottomSheet> fragmentProvider;

  private final Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider;

  public ViewersListBottomSheetViewModelModule_ProvideViewModelFactory(
      ViewersListBottomSheetViewModelModule module,
      Provider<ViewersListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IStreamUsersViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IStreamUsersViewModel provideInstance(
      ViewersListBottomSheetViewModelModule module,
      Provider<ViewersListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    // The fragment provider is queried before the factory provider. An exception from either means
    // the module is never called.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ViewersListBottomSheetViewModelModule_ProvideViewModelFactory create(
      ViewersListBottomSheetViewModelModule module,
      Provider<ViewersListBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    return new ViewersListBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamUsersViewModel proxyProvideViewModel(
      ViewersListBottomSheetViewModelModule instance, ViewersListBottomSheet fragment,
      DaggerViewModelFactory<StreamUsersViewModelImpl> factory) {
    // A null return from provideViewModel is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
