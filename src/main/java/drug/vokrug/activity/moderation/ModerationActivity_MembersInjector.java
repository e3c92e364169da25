/*
 * Injects a ModerationActivity whose only dependency here is the fragment injector. The assignment
 * goes through the static injectInjector helper of UpdateableActivity_MembersInjector rather than
 * being written here.
 */
package drug.vokrug.activity.moderation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ModerationActivity_MembersInjector implements MembersInjector<ModerationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ModerationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ModerationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ModerationActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ModerationActivity instance) {
    // The provider is asked for a value on every call, and the result is handed to the shared
    // helper unchanged.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
