/*
 * Fills the injected members of a ChangePasswordActivity. Each injectMembers call takes a
 * DispatchingAndroidInjector for fragments from the provider given at construction. It then hands
 * it to UpdateableActivity_MembersInjector.injectInjector, so the field declared in that parent
 * activity class is set.
 */
package drug.vokrug.activity.changepassword;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    // The static factory and the public constructor give the same result.
    return new ChangePasswordActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // get() runs on every injection, so the provider's binding decides whether instances are
    // shared.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
