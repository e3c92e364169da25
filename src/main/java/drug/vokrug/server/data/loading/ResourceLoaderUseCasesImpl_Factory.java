/*
 * Assembles ResourceLoaderUseCasesImpl for Dagger from five dependencies: the loader repository,
 * an Android Context, and the device info, config and preference use cases. The factory holds one
 * provider per dependency. get() passes all five to provideInstance, which resolves them and feeds
 * the results to the constructor in the same order. create wraps providers without resolving them,
 * while newResourceLoaderUseCasesImpl serves callers that already hold the five objects.
 */
package drug.vokrug.server.data.loading;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.system.IDeviceInfoUseCases;

import javax.inject.Provider;

public final class ResourceLoaderUseCasesImpl_Factory implements Factory<ResourceLoaderUseCasesImpl> {
  /**
   * Every provider field is final and set once in the constructor. None is checked for null there,
   * so a missing provider only shows up when get() runs.
   */
  private final Provider<IResourceLoaderRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  public ResourceLoaderUseCasesImpl_Factory(
      Provider<IResourceLoaderRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  @Override
  public ResourceLoaderUseCasesImpl get() {
    return provideInstance(repositoryProvider, contextProvider, deviceInfoUseCasesProvider, configUseCasesProvider, prefUseCasesProvider);
  }

  /**
   * Resolution runs left to right: repository, context, device info, config, then prefs. If any
   * provider throws, no instance is built, and results already obtained from earlier providers go
   * unused.
   */
  public static ResourceLoaderUseCasesImpl provideInstance(
      Provider<IResourceLoaderRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new ResourceLoaderUseCasesImpl(repositoryProvider.get(), contextProvider.get(), deviceInfoUseCasesProvider.get(), configUseCasesProvider.get(), prefUseCasesProvider.get());
  }

  public static ResourceLoaderUseCasesImpl_Factory create(
      Provider<IResourceLoaderRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new ResourceLoaderUseCasesImpl_Factory(repositoryProvider, contextProvider, deviceInfoUseCasesProvider, configUseCasesProvider, prefUseCasesProvider);
  }

  /**
   * Bypasses the providers entirely, so each argument reaches the constructor exactly as given.
   */
  public static ResourceLoaderUseCasesImpl newResourceLoaderUseCasesImpl(
      IResourceLoaderRepository repository, Context context,
      IDeviceInfoUseCases deviceInfoUseCases, IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases) {
    return new ResourceLoaderUseCasesImpl(repository, context, deviceInfoUseCases, configUseCases, prefsUseCases);
  }
}
