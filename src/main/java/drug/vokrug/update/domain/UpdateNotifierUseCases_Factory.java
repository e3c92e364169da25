/*
 * Builds UpdateNotifierUseCases for dependency injection from three providers: config use cases, a
 * navigator and a Context. get and provideInstance make a new instance from the providers' current
 * values on each call. create wraps the providers in a factory, and newUpdateNotifierUseCases
 * skips the providers and takes the objects directly.
 */
package drug.vokrug.update.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class UpdateNotifierUseCases_Factory implements Factory<UpdateNotifierUseCases> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<Context> contextProvider;

  public UpdateNotifierUseCases_Factory(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateNotifierUseCases get() {
    // Each call queries all three providers again and returns a new instance; nothing is cached.
    return provideInstance(configUseCasesProvider, commonNavigatorProvider, contextProvider);
  }

  public static UpdateNotifierUseCases provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    // Arguments are taken from the providers in constructor order: config use cases, navigator,
    // then context.
    return new UpdateNotifierUseCases(
        configUseCasesProvider.get(), commonNavigatorProvider.get(), contextProvider.get());
  }

  public static UpdateNotifierUseCases_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    return new UpdateNotifierUseCases_Factory(
        configUseCasesProvider, commonNavigatorProvider, contextProvider);
  }

  public static UpdateNotifierUseCases newUpdateNotifierUseCases(
      IConfigUseCases configUseCases, ICommonNavigator commonNavigator, Context context) {
    return new UpdateNotifierUseCases(configUseCases, commonNavigator, context);
  }
}
