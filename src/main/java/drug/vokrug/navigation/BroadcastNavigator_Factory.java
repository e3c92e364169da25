/*
 * Builds BroadcastNavigator objects from user and broadcast use-case providers. get() passes both
 * providers to provideInstance, which resolves each and calls the constructor. create builds the
 * factory from providers, and newBroadcastNavigator takes ready objects. DeepLinkNavigator_Factory
 * takes this same BroadcastNavigator type as one of its inputs.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastNavigator_Factory implements Factory<BroadcastNavigator> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  public BroadcastNavigator_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
  }

  @Override
  public BroadcastNavigator get() {
    // A new navigator is built on each call. Nothing is cached here.
    return provideInstance(userUseCasesProvider, broadcastUseCasesProvider);
  }

  public static BroadcastNavigator provideInstance(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider) {
    // User use cases are resolved before broadcast use cases, matching the constructor order.
    return new BroadcastNavigator(userUseCasesProvider.get(), broadcastUseCasesProvider.get());
  }

  public static BroadcastNavigator_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider) {
    return new BroadcastNavigator_Factory(userUseCasesProvider, broadcastUseCasesProvider);
  }

  public static BroadcastNavigator newBroadcastNavigator(IUserUseCases userUseCases, IBroadcastUseCases broadcastUseCases) {
    return new BroadcastNavigator(userUseCases, broadcastUseCases);
  }
}
