/*
 * Supplies an IStreamUsersViewModel for the mini-profile bottom sheet by delegating to
 * StreamMiniProfileBSViewModelModule.provideStreamUsersViewModel. It takes the same
 * StreamMiniProfileBottomSheet as the mini-profile view-model binding, but pairs it with a factory
 * for StreamUsersViewModelImpl. Each get() resolves both providers through provideInstance and
 * passes the results to proxyProvideStreamUsersViewModel, which calls the module and refuses a
 * null. No result is cached, so repeated get() calls ask the module again each time.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.IStreamUsersViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersViewModelImpl;

import javax.inject.Provider;

public final class StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory implements Factory<IStreamUsersViewModel> {
  private final StreamMiniProfileBSViewModelModule module;

  private final Provider<StreamMiniProfileBottomSheet> fragmentProvider;

  /**
   * The factory type here is for StreamUsersViewModelImpl, although the result is exposed as the
   * IStreamUsersViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider;

  public StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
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
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    // The fragment is resolved before the factory. A provider that throws aborts the call before
    // the module runs.
    return proxyProvideStreamUsersViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<StreamUsersViewModelImpl>> factoryProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideStreamUsersViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IStreamUsersViewModel proxyProvideStreamUsersViewModel(
      StreamMiniProfileBSViewModelModule instance, StreamMiniProfileBottomSheet fragment,
      DaggerViewModelFactory<StreamUsersViewModelImpl> factory) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStreamUsersViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
