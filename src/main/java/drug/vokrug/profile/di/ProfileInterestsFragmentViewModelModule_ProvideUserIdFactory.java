/*
 * Dagger factory that supplies the profile user id as a Long. Each get call fetches the fragment
 * from its provider and asks the module to derive the id from it, with no caching between calls.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;

import javax.inject.Provider;

public final class ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory implements Factory<Long> {
  private final ProfileInterestsFragmentViewModelModule module;

  private final Provider<ProfileInterestsFragment> fragmentProvider;

  public ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(
      ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider) {
    // The fragment is resolved again on every call.
    return proxyProvideUserId(module, fragmentProvider.get());
  }

  public static ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory create(
      ProfileInterestsFragmentViewModelModule module,
      Provider<ProfileInterestsFragment> fragmentProvider) {
    return new ProfileInterestsFragmentViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  public static long proxyProvideUserId(ProfileInterestsFragmentViewModelModule instance,
      ProfileInterestsFragment fragment) {
    // The module returns a primitive long, which is boxed on the way out, so this factory has no
    // null check.
    return instance.provideUserId(fragment);
  }
}
