/*
 * Fills the androidInjector field of a MainPreferenceFragment with a DispatchingAndroidInjector
 * for fragments. injectMembers pulls a fresh value from the provider on each call and passes it to
 * the static injectAndroidInjector. Injection has to run before the fragment reads
 * androidInjector.
 */
package drug.vokrug.activity.settings;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainPreferenceFragment_MembersInjector implements MembersInjector<MainPreferenceFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public MainPreferenceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MainPreferenceFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    return new MainPreferenceFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(MainPreferenceFragment instance) {
    // The provider is queried at injection time rather than at construction, so the injector
    // instance comes from the graph when the fragment is injected.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(MainPreferenceFragment instance,
      DispatchingAndroidInjector<Fragment> androidInjector) {
    // Direct field write, so androidInjector must be accessible from this package.
    instance.androidInjector = androidInjector;
  }
}
