/*
 * Fills the injectable members of an ExchangeActivity by resolving a fragment injector from its
 * provider and passing it to UpdateableActivity_MembersInjector, which sets the field on the
 * parent activity type. The activity can then use that injector to inject its fragments.
 */
package drug.vokrug.activity.exchange.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public ExchangeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new ExchangeActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    // The provider is queried on each injectMembers call rather than at construction, so whichever
    // injector the binding yields at that moment is the one stored.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
