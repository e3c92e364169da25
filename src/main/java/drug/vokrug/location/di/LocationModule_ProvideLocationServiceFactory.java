/*
 * Supplies ILocationServiceUseCases for Dagger by calling provideLocationService on a held
 * LocationModule with a Context. get() goes to provideInstance, which resolves the Context
 * provider and passes it to proxyProvideLocationService. That method is where the module is
 * actually invoked and its result checked.
 */
package drug.vokrug.location.di;

import android.content.Context;

import com.lannetia.services.location.domain.ILocationServiceUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationServiceFactory implements Factory<ILocationServiceUseCases> {
  /**
   * Module whose provideLocationService does the real construction; it stays fixed for the
   * factory's lifetime, while the Context is resolved on each call.
   */
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationServiceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationServiceUseCases get() {
    return provideInstance(module, contextProvider);
  }

  public static ILocationServiceUseCases provideInstance(LocationModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLocationService(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationServiceFactory(module, contextProvider);
  }

  public static ILocationServiceUseCases proxyProvideLocationService(LocationModule instance,
      Context context) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.provideLocationService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
