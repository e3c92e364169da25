/*
 * Gives an InviteActivity the fragment-dispatching injector from its provider and hands it to the
 * UpdateableActivity injector, so the base activity's field is set; nothing else is injected here.
 */
package drug.vokrug.activity.invite;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public InviteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new InviteActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A fresh get() runs on each call, so whether instances are shared depends on the provider's
    // binding.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
