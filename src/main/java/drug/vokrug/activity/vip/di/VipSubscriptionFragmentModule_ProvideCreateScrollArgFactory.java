/*
 * Supplies a Boolean flag taken from VipSubscriptionFragmentModule.provideCreateScrollArg for the
 * current VipSubscriptionFragment. The module returns a primitive boolean, which get hands back
 * boxed as a Boolean. No null check is made, because a primitive cannot be null.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

import javax.inject.Provider;

public final class VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory implements Factory<Boolean> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Boolean provideInstance(VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    // The fragment is resolved from its provider on every call.
    return proxyProvideCreateScrollArg(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory create(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive boolean, which is autoboxed when it passes back through provideInstance
   * because that method's return type is Boolean.
   */
  public static boolean proxyProvideCreateScrollArg(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    return instance.provideCreateScrollArg(fragment);
  }
}
