/*
 * Supplies a SelectTemplateFragment with broadcast use cases and a billing navigator.
 * injectMembers asks each stored provider for one value per call, broadcast first, and stores it
 * through the static setter for that field. Because the setters are static and take the value
 * directly, either field can be filled without providers.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import javax.inject.Provider;

public final class SelectTemplateFragment_MembersInjector implements MembersInjector<SelectTemplateFragment> {
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public SelectTemplateFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  /**
   * Builds an injector over the same two providers; it stores them and fetches nothing until
   * injectMembers.
   */
  public static MembersInjector<SelectTemplateFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new SelectTemplateFragment_MembersInjector(broadcastUseCasesProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(SelectTemplateFragment instance) {
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Writes the field directly without a null check, replacing any earlier value.
   */
  public static void injectBroadcastUseCases(SelectTemplateFragment instance,
      IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectBillingNavigator(SelectTemplateFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
