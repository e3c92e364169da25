/*
 * Supplies a DispatchingAndroidInjector for fragments to an UpdateableActivity. injectMembers
 * reads it from the provider, and the static injectInjector writes the injector field directly;
 * both subclass injectors share this setter.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdateableActivity_MembersInjector implements MembersInjector<UpdateableActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public UpdateableActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<UpdateableActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new UpdateableActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(UpdateableActivity instance) {
    injectInjector(instance, injectorProvider.get());
  }

  /**
   * Assigns the field as given, with no null check; the field has to be accessible from this
   * package for the assignment to compile.
   */
  public static void injectInjector(UpdateableActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.injector = injector;
  }
}
