/*
 * Supplies the PaidServiceTypes value by asking RewardedActionViewModelModule for it, passing the
 * fragment obtained from a provider. The module object is held directly rather than through a
 * provider because providePaidServiceType is an instance method on it.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.PaidServiceTypes;

import javax.inject.Provider;

public final class RewardedActionViewModelModule_ProvidePaidServiceTypeFactory implements Factory<PaidServiceTypes> {
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentProvider;

  public RewardedActionViewModelModule_ProvidePaidServiceTypeFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaidServiceTypes get() {
    return provideInstance(module, fragmentProvider);
  }

  public static PaidServiceTypes provideInstance(RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    // The fragment is fetched on each call, so the type reflects the fragment instance the
    // provider yields at that time.
    return proxyProvidePaidServiceType(module, fragmentProvider.get());
  }

  public static RewardedActionViewModelModule_ProvidePaidServiceTypeFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return new RewardedActionViewModelModule_ProvidePaidServiceTypeFactory(module, fragmentProvider);
  }

  public static PaidServiceTypes proxyProvidePaidServiceType(RewardedActionViewModelModule instance,
      RewardedActionLoadingFragment fragment) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.providePaidServiceType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
