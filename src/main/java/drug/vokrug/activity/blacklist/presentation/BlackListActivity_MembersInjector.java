/*
 * Dagger members injector for BlackListActivity, which hands the activity a fragment
 * DispatchingAndroidInjector through UpdateableActivity_MembersInjector.injectInjector. The
 * injector is taken from the provider on each injectMembers call, so it is not cached here.
 */
package drug.vokrug.activity.blacklist.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public BlackListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<BlackListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new BlackListActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
