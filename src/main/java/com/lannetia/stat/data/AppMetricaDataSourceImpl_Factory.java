/*
 * Produces AppMetricaDataSourceImpl objects that need a resources provider and config use cases.
 * get() calls provideInstance, which resolves both providers and passes the values to the
 * constructor, creating a new data source each time. create stores the two providers, and
 * newAppMetricaDataSourceImpl takes the values themselves.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class AppMetricaDataSourceImpl_Factory implements Factory<AppMetricaDataSourceImpl> {
  /**
   * Although named resourcesProvider, this is a Provider of IResourcesProvider; resolving it
   * yields the resources provider object that is handed to the data source.
   */
  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AppMetricaDataSourceImpl_Factory(Provider<IResourcesProvider> resourcesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AppMetricaDataSourceImpl get() {
    return provideInstance(resourcesProvider, configUseCasesProvider);
  }

  public static AppMetricaDataSourceImpl provideInstance(
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Resources are resolved before config use cases, matching the constructor's parameter order.
    return new AppMetricaDataSourceImpl(resourcesProvider.get(), configUseCasesProvider.get());
  }

  public static AppMetricaDataSourceImpl_Factory create(
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AppMetricaDataSourceImpl_Factory(resourcesProvider, configUseCasesProvider);
  }

  public static AppMetricaDataSourceImpl newAppMetricaDataSourceImpl(
      IResourcesProvider resourcesProvider, IConfigUseCases configUseCases) {
    return new AppMetricaDataSourceImpl(resourcesProvider, configUseCases);
  }
}
