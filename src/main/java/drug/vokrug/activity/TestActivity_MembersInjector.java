/*
 * Injects a TestActivity by taking the fragment injector from the provider and setting it through
 * UpdateableActivity_MembersInjector.injectInjector, the same path its base class uses.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public TestActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new TestActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // The provider is queried on each call, so every injection gets whatever instance the provider
    // supplies at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
