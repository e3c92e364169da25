/*
 * Dagger factory for the profile interests view model, exposed through its interface type. Each
 * get call resolves the fragment and a DaggerViewModelFactory for the concrete view model, then
 * lets the module build the interface instance from both. A null result from the module is
 * rejected rather than passed on.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.interests.profile.IProfileInterestsFragmentViewModel;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel;

import javax.inject.Provider;

public final class ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IProfileInterestsFragmentViewModel> {
  private final ProfileInterestsFragmentViewModelModule module;

  private final Provider<ProfileInterestsFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete view model class, while this factory returns the
   * interface.
   */
  private final Provider<DaggerViewModelFactory<ProfileInterestsFragmentViewModel>> factoryProvider;

  public ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileInterestsFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IProfileInterestsFragmentViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IProfileInterestsFragmentViewModel provideInstance(
      ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileInterestsFragmentViewModel>> factoryProvider) {
    // The fragment provider is called before the factory provider, and both are called on every
    // get.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ProfileInterestsFragmentViewModel>> factoryProvider) {
    return new ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileInterestsFragmentViewModel proxyProvideViewModelInterface(
      ProfileInterestsFragmentViewModelModule instance, ProfileInterestsFragment fragment,
      DaggerViewModelFactory<ProfileInterestsFragmentViewModel> factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
