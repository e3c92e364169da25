/*
 * Dagger factory for FakeIdDataSource, which takes no dependencies, so both get and
 * newFakeIdDataSource call the no-argument constructor.
 */
package drug.vokrug.fakeIds;

import dagger.internal.Factory;

public final class FakeIdDataSource_Factory implements Factory<FakeIdDataSource> {
  @Override
  public FakeIdDataSource get() {
    return provideInstance();
  }

  public static FakeIdDataSource provideInstance() {
    return new FakeIdDataSource();
  }

  public static FakeIdDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeIdDataSource newFakeIdDataSource() {
    return new FakeIdDataSource();
  }

  /**
   * The holder class creates the single shared factory lazily, when create() first touches it,
   * through JVM class initialization.
   */
  private static final class InstanceHolder {
    static final FakeIdDataSource_Factory INSTANCE = new FakeIdDataSource_Factory();
  }
}
