/*
 * Sets the dependency fields of an EventDetailsActivity from three providers. The injector field
 * of its base class UpdateableActivity is set through that class's own static setter, and this
 * class's static setters assign the gift and billing navigators. injectMembers asks each provider
 * once per call. create and the constructor only store the providers.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector implements MembersInjector<EventDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public EventDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.injectorProvider = injectorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new EventDetailsActivity_MembersInjector(injectorProvider, giftNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    // The base-class field is filled first through UpdateableActivity_MembersInjector, because
    // that field is declared in the superclass.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * The static setters assign the package-visible fields with no check, so they can also set a
   * single field on their own.
   */
  public static void injectGiftNavigator(EventDetailsActivity instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(EventDetailsActivity instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
