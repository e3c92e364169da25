/*
 * Fills an ExperimentFragment's gifts navigator and billing navigator from two Dagger providers.
 * The constructor or create stores the providers. injectMembers asks each provider for a value and
 * passes it to a static inject method, which writes the fragment field directly. The static
 * methods can also be called on their own to set just one field.
 */
package drug.vokrug.experiments;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class ExperimentFragment_MembersInjector implements MembersInjector<ExperimentFragment> {
  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public ExperimentFragment_MembersInjector(
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<ExperimentFragment> create(
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new ExperimentFragment_MembersInjector(giftsNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(ExperimentFragment instance) {
    // Both providers are queried on every call, so whether two fragments share a navigator depends
    // on how each provider is bound.
    injectGiftsNavigator(instance, giftsNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  public static void injectGiftsNavigator(ExperimentFragment instance,
      IGiftsNavigator giftsNavigator) {
    instance.giftsNavigator = giftsNavigator;
  }

  public static void injectBillingNavigator(ExperimentFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
