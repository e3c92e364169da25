/*
 * Dagger-style factory for AdViewHolderProvider. create hands out one shared factory instance,
 * while get, provideInstance and newAdViewHolderProvider each construct a fresh provider with no
 * dependencies.
 */
package drug.vokrug.activity.material.main.ads;

import dagger.internal.Factory;

public final class AdViewHolderProvider_Factory implements Factory<AdViewHolderProvider> {
  private static final AdViewHolderProvider_Factory INSTANCE = new AdViewHolderProvider_Factory();

  @Override
  public AdViewHolderProvider get() {
    return provideInstance();
  }

  public static AdViewHolderProvider provideInstance() {
    return new AdViewHolderProvider();
  }

  public static AdViewHolderProvider_Factory create() {
    return INSTANCE;
  }

  public static AdViewHolderProvider newAdViewHolderProvider() {
    return new AdViewHolderProvider();
  }
}
