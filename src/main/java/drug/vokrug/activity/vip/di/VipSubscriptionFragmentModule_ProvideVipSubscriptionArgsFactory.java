/*
 * Supplies the VipSubscriptionArgs for a VipSubscriptionFragment by calling
 * VipSubscriptionFragmentModule.provideVipSubscriptionArgs with the fragment obtained from its
 * Provider. The fragment is resolved on each get. A null result from the module becomes a
 * NullPointerException rather than being returned.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.vip.data.VipSubscriptionArgs;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

import javax.inject.Provider;

public final class VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory implements Factory<VipSubscriptionArgs> {
  private final VipSubscriptionFragmentModule module;

  /**
   * Fragment provider, queried once per call to get.
   */
  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VipSubscriptionArgs get() {
    return provideInstance(module, fragmentProvider);
  }

  public static VipSubscriptionArgs provideInstance(VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    // Static form of get: it resolves the fragment and delegates to the proxy, so the same path
    // runs whether or not a factory instance exists.
    return proxyProvideVipSubscriptionArgs(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory create(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory(module, fragmentProvider);
  }

  public static VipSubscriptionArgs proxyProvideVipSubscriptionArgs(
      VipSubscriptionFragmentModule instance, VipSubscriptionFragment fragment) {
    return Preconditions.checkNotNull(instance.provideVipSubscriptionArgs(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
