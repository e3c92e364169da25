/*
 * Builds the moderators-info bottom sheet's view model by handing the bottom sheet and a
 * DaggerViewModelFactory for ModeratorsInfoBsViewModelImpl to the module's provideViewModel. get
 * resolves both providers, goes through provideInstance, and ends in proxyProvideViewModel, which
 * checks the result for null. create builds a factory from a module and the two providers. The
 * result is typed as the IModeratorsInfoBsViewModel interface, so code that receives it depends
 * only on that interface.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl;

import javax.inject.Provider;

public final class ModeratorsInfoViewModelModule_ProvideViewModelFactory implements Factory<IModeratorsInfoBsViewModel> {
  private final ModeratorsInfoViewModelModule module;

  /**
   * Supplies the bottom sheet that is passed to provideViewModel on each call.
   */
  private final Provider<ModeratorsInfoBottomSheet> fragmentProvider;

  /**
   * Supplies the view-model factory passed to provideViewModel; what provideViewModel does with it
   * is decided inside that method.
   */
  private final Provider<DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>> factoryProvider;

  public ModeratorsInfoViewModelModule_ProvideViewModelFactory(ModeratorsInfoViewModelModule module,
      Provider<ModeratorsInfoBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IModeratorsInfoBsViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IModeratorsInfoBsViewModel provideInstance(ModeratorsInfoViewModelModule module,
      Provider<ModeratorsInfoBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>> factoryProvider) {
    // Both providers are queried on every call, the fragment first and then the factory, and
    // nothing is cached here.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ModeratorsInfoViewModelModule_ProvideViewModelFactory create(
      ModeratorsInfoViewModelModule module,
      Provider<ModeratorsInfoBottomSheet> fragmentProvider,
      Provider<DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl>> factoryProvider) {
    return new ModeratorsInfoViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IModeratorsInfoBsViewModel proxyProvideViewModel(
      ModeratorsInfoViewModelModule instance, ModeratorsInfoBottomSheet fragment,
      DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl> factory) {
    // If provideViewModel returns null, this throws a NullPointerException with this message
    // before the value reaches any injection point.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
