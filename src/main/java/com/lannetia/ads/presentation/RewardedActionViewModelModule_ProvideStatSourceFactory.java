/*
 * Supplies a String, the statistics source, by calling provideStatSource on the held
 * RewardedActionViewModelModule with the fragment taken from its provider; the value is recomputed
 * on every get.
 */
package com.lannetia.ads.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardedActionViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  /**
   * Held as an instance because provideStatSource is called on it; the module is not looked up
   * through a provider.
   */
  private final RewardedActionViewModelModule module;

  private final Provider<RewardedActionLoadingFragment> fragmentProvider;

  public RewardedActionViewModelModule_ProvideStatSourceFactory(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  public static String provideInstance(RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return proxyProvideStatSource(module, fragmentProvider.get());
  }

  public static RewardedActionViewModelModule_ProvideStatSourceFactory create(
      RewardedActionViewModelModule module,
      Provider<RewardedActionLoadingFragment> fragmentProvider) {
    return new RewardedActionViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String proxyProvideStatSource(RewardedActionViewModelModule instance,
      RewardedActionLoadingFragment fragment) {
    // If provideStatSource returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to a consumer.
    return Preconditions.checkNotNull(instance.provideStatSource(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
