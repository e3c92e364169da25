/*
 * Provides the FragmentActivity for ProfileDataFragment's subcomponent by calling
 * ProfileDataFragmentActivityModule.getActivity with the fragment. get forwards the module and
 * fragment provider to provideInstance. provideInstance resolves the fragment and hands it to
 * proxyGetActivity, which refuses a null activity. Nothing is cached, so each request consults the
 * module again.
 */
package drug.vokrug.activity.profile.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ProfileDataFragmentActivityModule;

import javax.inject.Provider;

public final class ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final ProfileDataFragmentActivityModule module;

  /**
   * Resolved on each get rather than at construction, so the activity is looked up from whatever
   * fragment the provider returns at that moment.
   */
  private final Provider<ProfileDataFragment> fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(
      ProfileDataFragmentActivityModule module, Provider<ProfileDataFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module, fragmentProvider);
  }

  public static FragmentActivity provideInstance(ProfileDataFragmentActivityModule module,
      Provider<ProfileDataFragment> fragmentProvider) {
    return proxyGetActivity(module, fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory create(
      ProfileDataFragmentActivityModule module, Provider<ProfileDataFragment> fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity proxyGetActivity(ProfileDataFragmentActivityModule instance,
      ProfileDataFragment fragment) {
    // A null activity from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.getActivity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
