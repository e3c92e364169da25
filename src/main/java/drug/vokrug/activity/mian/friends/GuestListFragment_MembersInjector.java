/*
 * Injects a GuestListFragment's gift and billing navigator fields. The constructor or create
 * stores the two providers. injectMembers gets a value from each provider and writes it through
 * the static setters, gift navigator first. Those setters can also be called directly with a ready
 * value.
 */
package drug.vokrug.activity.mian.friends;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class GuestListFragment_MembersInjector implements MembersInjector<GuestListFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public GuestListFragment_MembersInjector(Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<GuestListFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new GuestListFragment_MembersInjector(giftNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(GuestListFragment instance) {
    // The providers are queried on each injectMembers call, not when this injector is built.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * These assignments write the fields directly, so the fragment's fields must stay accessible
   * from this package.
   */
  public static void injectGiftNavigator(GuestListFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectBillingNavigator(GuestListFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
