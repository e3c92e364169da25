/*
 * Supplies an IInnerAdsServerDataSource by taking the underlying data source from originalProvider
 * and passing it to the module's provideDataSource, whose result is what callers receive. Each
 * get() asks originalProvider again before delegating, and the factory itself holds no built
 * instance.
 */
package com.lannetia.ads.di;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory implements Factory<IInnerAdsServerDataSource> {
  private final InnerAdsNetworkDataSourceDecoratorModule module;

  /**
   * Source of the data source handed to provideDataSource; it is read on every get(), not once
   * when the factory is constructed.
   */
  private final Provider<IInnerAdsServerDataSource> originalProvider;

  public InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory(InnerAdsNetworkDataSourceDecoratorModule module, Provider<IInnerAdsServerDataSource> originalProvider) {
    this.module = module;
    this.originalProvider = originalProvider;
  }

  @Override
  public IInnerAdsServerDataSource get() {
    return provideInstance(module, originalProvider);
  }

  public static IInnerAdsServerDataSource provideInstance(InnerAdsNetworkDataSourceDecoratorModule module, Provider<IInnerAdsServerDataSource> originalProvider) {
    return proxyProvideDataSource(module, originalProvider.get());
  }

  public static InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory create(InnerAdsNetworkDataSourceDecoratorModule module, Provider<IInnerAdsServerDataSource> originalProvider) {
    return new InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory(module, originalProvider);
  }

  public static IInnerAdsServerDataSource proxyProvideDataSource(InnerAdsNetworkDataSourceDecoratorModule instance, IInnerAdsServerDataSource original) {
    // If provideDataSource returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideDataSource(original), "Cannot return null from a non-@Nullable @Provides method");
  }
}
