/*
 * Resolves IAdViewHolderProvider for injection. It takes an AdViewHolderProvider from its provider
 * and lets UserModule.provideAdViewHolderProvider choose the returned object.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.material.main.ads.AdViewHolderProvider;
import drug.vokrug.uikit.ad.IAdViewHolderProvider;
import javax.inject.Provider;

public final class UserModule_ProvideAdViewHolderProviderFactory
    implements Factory<IAdViewHolderProvider> {
  private final UserModule module;

  /**
   * The concrete AdViewHolderProvider dependency. It is fetched lazily when get() runs, not at
   * construction.
   */
  private final Provider<AdViewHolderProvider> providerProvider;

  public UserModule_ProvideAdViewHolderProviderFactory(
      UserModule module, Provider<AdViewHolderProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Every call repeats the whole chain: provider lookup, module call and null check.
   */
  @Override
  public IAdViewHolderProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static IAdViewHolderProvider provideInstance(
      UserModule module, Provider<AdViewHolderProvider> providerProvider) {
    return proxyProvideAdViewHolderProvider(module, providerProvider.get());
  }

  /**
   * Static factory method. It only stores its two arguments.
   */
  public static UserModule_ProvideAdViewHolderProviderFactory create(
      UserModule module, Provider<AdViewHolderProvider> providerProvider) {
    return new UserModule_ProvideAdViewHolderProviderFactory(module, providerProvider);
  }

  /**
   * Rejects a null from the module by throwing a NullPointerException that carries the given
   * message.
   */
  public static IAdViewHolderProvider proxyProvideAdViewHolderProvider(
      UserModule instance, AdViewHolderProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideAdViewHolderProvider(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
