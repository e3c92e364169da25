/*
 * Injects a GeoFilterActivity by filling its fragment DispatchingAndroidInjector from a provider.
 */
package drug.vokrug.geofilter.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class GeoFilterActivity_MembersInjector implements MembersInjector<GeoFilterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public GeoFilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<GeoFilterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new GeoFilterActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(GeoFilterActivity instance) {
    // The field belongs to the UpdateableActivity hierarchy, so this delegates to that injector's
    // static setter. The provider is queried once for each injectMembers call.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
