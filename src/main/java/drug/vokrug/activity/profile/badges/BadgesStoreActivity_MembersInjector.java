/*
 * Injects a BadgesStoreActivity with its only dependency, the fragment DispatchingAndroidInjector.
 * The value is written through UpdateableActivity_MembersInjector's static helper, since the field
 * lives in the base class. The provider is resolved on each injectMembers call, not when create
 * builds the injector.
 */
package drug.vokrug.activity.profile.badges;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BadgesStoreActivity_MembersInjector implements MembersInjector<BadgesStoreActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BadgesStoreActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BadgesStoreActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BadgesStoreActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BadgesStoreActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
