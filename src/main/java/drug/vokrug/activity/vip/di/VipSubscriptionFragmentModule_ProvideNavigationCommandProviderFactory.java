/*
 * Supplies the INavigationCommandProvider for a VipSubscriptionFragment. get pulls the fragment
 * from its Provider, provideInstance forwards it to the static proxy, and the proxy calls
 * VipSubscriptionFragmentModule.provideNavigationCommandProvider and null-checks the result. Each
 * get repeats this chain, and the factory keeps no result between calls.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  /**
   * Stores the module and the provider only; nothing is resolved until get is called.
   */
  public VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return proxyProvideNavigationCommandProvider(module, fragmentProvider.get());
  }

  /**
   * Wraps the given module and provider in a new factory, the same as calling the constructor.
   */
  public static VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory create(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideNavigationCommandProvider(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    // A null from the module raises NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideNavigationCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
