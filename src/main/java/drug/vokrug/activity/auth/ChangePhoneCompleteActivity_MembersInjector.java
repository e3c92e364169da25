/*
 * Dagger members injector for ChangePhoneCompleteActivity. Its only job is to hand the activity
 * the fragment-level DispatchingAndroidInjector through UpdateableActivity_MembersInjector's
 * static setter, which is the single field this activity receives from injection.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneCompleteActivity_MembersInjector implements MembersInjector<ChangePhoneCompleteActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ChangePhoneCompleteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ChangePhoneCompleteActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ChangePhoneCompleteActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneCompleteActivity instance) {
    // Reads the provider once per call and stores the value through the base class's setter.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
