/*
 * A Dagger Factory for RxSchedulersImageDataSource, which needs no dependencies, so one shared
 * factory serves all callers while get() still constructs a new data source each call.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

public final class RxSchedulersImageDataSource_Factory
    implements Factory<RxSchedulersImageDataSource> {
  /**
   * Holds no state, so create() can hand out this single instance.
   */
  private static final RxSchedulersImageDataSource_Factory INSTANCE =
      new RxSchedulersImageDataSource_Factory();

  @Override
  public RxSchedulersImageDataSource get() {
    return provideInstance();
  }

  public static RxSchedulersImageDataSource provideInstance() {
    return new RxSchedulersImageDataSource();
  }

  public static RxSchedulersImageDataSource_Factory create() {
    return INSTANCE;
  }

  public static RxSchedulersImageDataSource newRxSchedulersImageDataSource() {
    return new RxSchedulersImageDataSource();
  }
}
