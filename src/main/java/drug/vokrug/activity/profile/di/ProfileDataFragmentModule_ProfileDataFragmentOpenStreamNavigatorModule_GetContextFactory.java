/*
 * Supplies the Context that ProfileDataFragment's stream-navigator module needs, obtained from
 * ProfileDataFragmentOpenStreamNavigatorModule.getContext with the fragment. get goes through
 * provideInstance, which resolves the fragment provider. proxyGetContext then invokes the module
 * and checks the result for null. Because no value is stored, every injection point requesting
 * Context triggers a new module call.
 */
package drug.vokrug.activity.profile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule;

import javax.inject.Provider;

public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory implements Factory<Context> {
  private final ProfileDataFragmentOpenStreamNavigatorModule module;

  /**
   * Fragment source; get is called on it once per requested Context.
   */
  private final Provider<ProfileDataFragment> fragmentProvider;

  public ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(
      ProfileDataFragmentOpenStreamNavigatorModule module,
      Provider<ProfileDataFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(ProfileDataFragmentOpenStreamNavigatorModule module,
      Provider<ProfileDataFragment> fragmentProvider) {
    return proxyGetContext(module, fragmentProvider.get());
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory create(
      ProfileDataFragmentOpenStreamNavigatorModule module,
      Provider<ProfileDataFragment> fragmentProvider) {
    return new ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  public static Context proxyGetContext(ProfileDataFragmentOpenStreamNavigatorModule instance,
      ProfileDataFragment fragment) {
    // Converts a null Context from getContext into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
