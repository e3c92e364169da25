/*
 * Gives a SelectCategoryFragment its broadcast use cases and billing navigator. injectMembers
 * takes one value from each stored provider, broadcast first, and writes it straight into the
 * fragment's field through a static setter. The setters need no providers, so code that already
 * holds a value can fill either field on its own.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import javax.inject.Provider;

public final class SelectCategoryFragment_MembersInjector implements MembersInjector<SelectCategoryFragment> {
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public SelectCategoryFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  /**
   * Builds an injector over the same two providers. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<SelectCategoryFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new SelectCategoryFragment_MembersInjector(broadcastUseCasesProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(SelectCategoryFragment instance) {
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Direct assignment with no null check; it overwrites any value already in the field.
   */
  public static void injectBroadcastUseCases(SelectCategoryFragment instance,
      IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectBillingNavigator(SelectCategoryFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
