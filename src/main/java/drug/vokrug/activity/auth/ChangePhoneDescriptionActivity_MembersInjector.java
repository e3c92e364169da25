/*
 * Dagger members injector for ChangePhoneDescriptionActivity. It supplies only the fragment-level
 * DispatchingAndroidInjector, which it sets through UpdateableActivity_MembersInjector's static
 * setter, so the activity gets no other injected fields from it.
 */
package drug.vokrug.activity.auth;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneDescriptionActivity_MembersInjector implements MembersInjector<ChangePhoneDescriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ChangePhoneDescriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ChangePhoneDescriptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ChangePhoneDescriptionActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ChangePhoneDescriptionActivity instance) {
    // One provider read per call, stored through the base class's setter.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
