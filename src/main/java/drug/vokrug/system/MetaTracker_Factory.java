/*
 * Supplies MetaTracker objects, each built around a HardwareInfo obtained from a single provider.
 * get resolves the provider on every call, and newMetaTracker accepts a HardwareInfo directly.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaTracker_Factory implements Factory<MetaTracker> {
  private final Provider<HardwareInfo> hardwareInfoProvider;

  public MetaTracker_Factory(Provider<HardwareInfo> hardwareInfoProvider) {
    this.hardwareInfoProvider = hardwareInfoProvider;
  }

  @Override
  public MetaTracker get() {
    return provideInstance(hardwareInfoProvider);
  }

  public static MetaTracker provideInstance(Provider<HardwareInfo> hardwareInfoProvider) {
    // The provider is queried once per call, and a new tracker is constructed every time, so
    // trackers share a HardwareInfo only if the provider returns the same one.
    return new MetaTracker(hardwareInfoProvider.get());
  }

  public static MetaTracker_Factory create(Provider<HardwareInfo> hardwareInfoProvider) {
    return new MetaTracker_Factory(hardwareInfoProvider);
  }

  public static MetaTracker newMetaTracker(HardwareInfo hardwareInfo) {
    return new MetaTracker(hardwareInfo);
  }
}
