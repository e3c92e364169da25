/*
 * Dagger members injector for WallRulesActivity. It holds a provider of the fragment dispatching
 * injector, and injectMembers passes the provider's value to
 * UpdateableActivity_MembersInjector.injectInjector. Only the inherited injector field is set,
 * since the activity declares no injected fields of its own.
 */
package drug.vokrug.activity.mian.wall;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class WallRulesActivity_MembersInjector implements MembersInjector<WallRulesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public WallRulesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WallRulesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new WallRulesActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WallRulesActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
