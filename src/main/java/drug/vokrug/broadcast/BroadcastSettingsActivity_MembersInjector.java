/*
 * Injects a BroadcastSettingsActivity, whose only member set here is the fragment injector. That
 * member is a DispatchingAndroidInjector for fragments, and UpdateableActivity_MembersInjector
 * assigns it.
 */
package drug.vokrug.broadcast;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BroadcastSettingsActivity_MembersInjector implements MembersInjector<BroadcastSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BroadcastSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BroadcastSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BroadcastSettingsActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BroadcastSettingsActivity instance) {
    // The provider is read on each injectMembers call rather than once when the injector is built.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
