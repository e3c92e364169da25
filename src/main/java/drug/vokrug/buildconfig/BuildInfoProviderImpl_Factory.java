/*
 * Supplies BuildInfoProviderImpl objects to Dagger; get, provideInstance and
 * newBuildInfoProviderImpl each build a fresh one with the no-argument constructor.
 */
package drug.vokrug.buildconfig;

import dagger.internal.Factory;

public final class BuildInfoProviderImpl_Factory implements Factory<BuildInfoProviderImpl> {
  /**
   * Holding no state, one shared factory serves every caller of create.
   */
  private static final BuildInfoProviderImpl_Factory INSTANCE = new BuildInfoProviderImpl_Factory();

  @Override
  public BuildInfoProviderImpl get() {
    return provideInstance();
  }

  public static BuildInfoProviderImpl provideInstance() {
    return new BuildInfoProviderImpl();
  }

  public static BuildInfoProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static BuildInfoProviderImpl newBuildInfoProviderImpl() {
    return new BuildInfoProviderImpl();
  }
}
