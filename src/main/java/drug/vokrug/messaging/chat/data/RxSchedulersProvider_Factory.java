/*
 * Dagger Factory for RxSchedulersProvider, which needs no dependencies. A single static instance
 * is shared, yet get returns a new RxSchedulersProvider on every call.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

public final class RxSchedulersProvider_Factory implements Factory<RxSchedulersProvider> {
  /**
   * Holds no state, so one instance serves every caller of create.
   */
  private static final RxSchedulersProvider_Factory INSTANCE = new RxSchedulersProvider_Factory();

  @Override
  public RxSchedulersProvider get() {
    return provideInstance();
  }

  public static RxSchedulersProvider provideInstance() {
    return new RxSchedulersProvider();
  }

  public static RxSchedulersProvider_Factory create() {
    return INSTANCE;
  }

  public static RxSchedulersProvider newRxSchedulersProvider() {
    return new RxSchedulersProvider();
  }
}
