/*
 * Dagger factory for a BillingStoreNavigatorImpl that needs no inputs. create() returns the single
 * shared factory INSTANCE, while get() constructs a new navigator on each call.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

public final class BillingStoreNavigatorImpl_Factory implements Factory<BillingStoreNavigatorImpl> {
  private static final BillingStoreNavigatorImpl_Factory INSTANCE =
      new BillingStoreNavigatorImpl_Factory();

  @Override
  public BillingStoreNavigatorImpl get() {
    return provideInstance();
  }

  public static BillingStoreNavigatorImpl provideInstance() {
    return new BillingStoreNavigatorImpl();
  }

  public static BillingStoreNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static BillingStoreNavigatorImpl newBillingStoreNavigatorImpl() {
    return new BillingStoreNavigatorImpl();
  }
}
