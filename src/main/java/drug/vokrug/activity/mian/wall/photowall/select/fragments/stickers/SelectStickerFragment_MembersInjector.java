/*
 * Fills the two injected fields of a SelectStickerFragment. The injector keeps one provider per
 * dependency. Each injectMembers call asks both providers for a value and writes the values
 * straight into the fragment, broadcast use cases first and then the billing navigator.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;

import javax.inject.Provider;

public final class SelectStickerFragment_MembersInjector implements MembersInjector<SelectStickerFragment> {
  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public SelectStickerFragment_MembersInjector(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<SelectStickerFragment> create(
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new SelectStickerFragment_MembersInjector(broadcastUseCasesProvider, billingNavigatorProvider);
  }

  /**
   * Calls get() on every injection, so whether the fragment receives a shared or a new object
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SelectStickerFragment instance) {
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Static, so it works without an injector instance. The direct assignment requires the
   * fragment's field to be visible from this package.
   */
  public static void injectBroadcastUseCases(SelectStickerFragment instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectBillingNavigator(SelectStickerFragment instance, IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
