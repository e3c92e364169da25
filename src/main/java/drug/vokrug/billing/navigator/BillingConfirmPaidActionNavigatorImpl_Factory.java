/*
 * Dagger factory for a BillingConfirmPaidActionNavigatorImpl that needs no inputs. create() always
 * hands back the one shared INSTANCE of the factory, yet get() still constructs a new navigator on
 * every call.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

public final class BillingConfirmPaidActionNavigatorImpl_Factory
    implements Factory<BillingConfirmPaidActionNavigatorImpl> {
  /**
   * Sharing is safe because the factory has no fields, so one instance serves every caller.
   */
  private static final BillingConfirmPaidActionNavigatorImpl_Factory INSTANCE =
      new BillingConfirmPaidActionNavigatorImpl_Factory();

  @Override
  public BillingConfirmPaidActionNavigatorImpl get() {
    return provideInstance();
  }

  public static BillingConfirmPaidActionNavigatorImpl provideInstance() {
    return new BillingConfirmPaidActionNavigatorImpl();
  }

  public static BillingConfirmPaidActionNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static BillingConfirmPaidActionNavigatorImpl newBillingConfirmPaidActionNavigatorImpl() {
    return new BillingConfirmPaidActionNavigatorImpl();
  }
}
