/*
 * Gives a GiftsActivity the fragment-dispatching injector taken from its provider and hands it to
 * UpdateableActivity_MembersInjector.injectInjector, so the value lands in the field the base
 * activity declares; this injector sets nothing else.
 */
package drug.vokrug.activity.gifts;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class GiftsActivity_MembersInjector implements MembersInjector<GiftsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public GiftsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<GiftsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new GiftsActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(GiftsActivity instance) {
    // get() runs once per injectMembers call, so the provider's binding decides whether activities
    // share one injector.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
