/*
 * Builds InnerAdsDeeplinkDebugDataSourceDecorator objects for Dagger by wrapping the
 * IInnerAdsServerDataSource that the stored provider yields. get() delegates to provideInstance(),
 * which resolves the target at call time. create() only stores the provider.
 * newInnerAdsDeeplinkDebugDataSourceDecorator() takes a target that is already resolved.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerAdsDeeplinkDebugDataSourceDecorator_Factory implements Factory<InnerAdsDeeplinkDebugDataSourceDecorator> {
  /**
   * The provider is queried on every get(), so each decorator wraps whatever the provider returns
   * at that moment.
   */
  private final Provider<IInnerAdsServerDataSource> targetProvider;

  public InnerAdsDeeplinkDebugDataSourceDecorator_Factory(
      Provider<IInnerAdsServerDataSource> targetProvider) {
    this.targetProvider = targetProvider;
  }

  @Override
  public InnerAdsDeeplinkDebugDataSourceDecorator get() {
    return provideInstance(targetProvider);
  }

  public static InnerAdsDeeplinkDebugDataSourceDecorator provideInstance(
      Provider<IInnerAdsServerDataSource> targetProvider) {
    // A new decorator is created per call; nothing is cached here.
    return new InnerAdsDeeplinkDebugDataSourceDecorator(targetProvider.get());
  }

  public static InnerAdsDeeplinkDebugDataSourceDecorator_Factory create(
      Provider<IInnerAdsServerDataSource> targetProvider) {
    return new InnerAdsDeeplinkDebugDataSourceDecorator_Factory(targetProvider);
  }

  /**
   * This bypasses the provider, so the caller must supply the target to be wrapped.
   */
  public static InnerAdsDeeplinkDebugDataSourceDecorator newInnerAdsDeeplinkDebugDataSourceDecorator(
      IInnerAdsServerDataSource target) {
    return new InnerAdsDeeplinkDebugDataSourceDecorator(target);
  }
}
