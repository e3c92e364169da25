/*
 * Supplies a DeleteProfileActivity's injected members for Dagger, holding one provider of the
 * fragment-dispatching injector. Each injectMembers call pulls an injector from that provider and
 * hands it to UpdateableActivity_MembersInjector.injectInjector, which does the actual assignment
 * on the activity.
 */
package drug.vokrug.activity.delete;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class DeleteProfileActivity_MembersInjector implements MembersInjector<DeleteProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public DeleteProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<DeleteProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new DeleteProfileActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(DeleteProfileActivity instance) {
    // get() runs on every injection, so whether activities share one injector is decided by the
    // provider's binding, not here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
