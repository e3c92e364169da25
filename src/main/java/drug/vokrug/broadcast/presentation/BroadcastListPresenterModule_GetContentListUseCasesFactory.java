/*
 * Builds the IContentListUseCases for the broadcast list by passing the broadcast use cases, the
 * ad use cases and a Bundle to BroadcastListPresenterModule.getContentListUseCases. Every get()
 * call resolves the three providers in the order broadcast, ads, Bundle, invokes the module
 * method, and fails if the result is null.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;

import javax.inject.Provider;

public final class BroadcastListPresenterModule_GetContentListUseCasesFactory implements Factory<IContentListUseCases> {
  private final BroadcastListPresenterModule module;

  private final Provider<IBroadcastUseCases> useCasesProvider;

  private final Provider<IAdsUseCases> adUseCasesProvider;

  /**
   * This Bundle comes from whatever binding supplies Bundle in this subcomponent's graph, and the
   * module receives it together with the two use-case objects.
   */
  private final Provider<Bundle> bundleProvider;

  public BroadcastListPresenterModule_GetContentListUseCasesFactory(
      BroadcastListPresenterModule module, 
      Provider<IBroadcastUseCases> useCasesProvider, 
      Provider<IAdsUseCases> adUseCasesProvider, 
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
    this.adUseCasesProvider = adUseCasesProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IContentListUseCases get() {
    // No value is cached here, so repeated get() calls run the module method again each time.
    return provideInstance(module, useCasesProvider, adUseCasesProvider, bundleProvider);
  }

  public static IContentListUseCases provideInstance(BroadcastListPresenterModule module, Provider<IBroadcastUseCases> useCasesProvider, Provider<IAdsUseCases> adUseCasesProvider, Provider<Bundle> bundleProvider) {
    // The Java argument order fixes the order of resolution: the broadcast use cases first, then
    // the ads, then the Bundle. Any side effect inside those providers follows this order.
    return proxyGetContentListUseCases(module, useCasesProvider.get(), adUseCasesProvider.get(), bundleProvider.get());
  }

  public static BroadcastListPresenterModule_GetContentListUseCasesFactory create(
      BroadcastListPresenterModule module, 
      Provider<IBroadcastUseCases> useCasesProvider, 
      Provider<IAdsUseCases> adUseCasesProvider, 
      Provider<Bundle> bundleProvider) {
    return new BroadcastListPresenterModule_GetContentListUseCasesFactory(module, useCasesProvider, adUseCasesProvider, bundleProvider);
  }

  public static IContentListUseCases proxyGetContentListUseCases(BroadcastListPresenterModule instance, IBroadcastUseCases useCases, IAdsUseCases adUseCases, Bundle bundle) {
    // A null result from getContentListUseCases makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.getContentListUseCases(useCases, adUseCases, bundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
