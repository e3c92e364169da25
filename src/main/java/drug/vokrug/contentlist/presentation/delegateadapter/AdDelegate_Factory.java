/*
 * Creates an AdDelegate from a provider of ad view holders. The provider is resolved on each get,
 * so every call returns a new delegate. newAdDelegate builds one from a value the caller already
 * holds.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import dagger.internal.Factory;

import drug.vokrug.uikit.ad.IAdViewHolderProvider;

import javax.inject.Provider;

public final class AdDelegate_Factory implements Factory<AdDelegate> {
  private final Provider<IAdViewHolderProvider> adViewHolderProvider;

  public AdDelegate_Factory(Provider<IAdViewHolderProvider> adViewHolderProvider) {
    this.adViewHolderProvider = adViewHolderProvider;
  }

  @Override
  public AdDelegate get() {
    return provideInstance(adViewHolderProvider);
  }

  /**
   * Asks the provider exactly once for each delegate it builds.
   */
  public static AdDelegate provideInstance(Provider<IAdViewHolderProvider> adViewHolderProvider) {
    return new AdDelegate(adViewHolderProvider.get());
  }

  public static AdDelegate_Factory create(Provider<IAdViewHolderProvider> adViewHolderProvider) {
    return new AdDelegate_Factory(adViewHolderProvider);
  }

  public static AdDelegate newAdDelegate(IAdViewHolderProvider adViewHolderProvider) {
    return new AdDelegate(adViewHolderProvider);
  }
}
