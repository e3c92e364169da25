/*
 * Builds OnlineStatusUseCases objects for Dagger by taking an IUserUseCases and an
 * IFriendsUseCases from their providers and passing both to the constructor. get hands its work to
 * the static provideInstance, which asks each provider again on every call. This factory never
 * caches the result, so any reuse depends on how the providers are scoped.
 */
package drug.vokrug.onlinestatus.domain;

import dagger.internal.Factory;

import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class OnlineStatusUseCases_Factory implements Factory<OnlineStatusUseCases> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  public OnlineStatusUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  @Override
  public OnlineStatusUseCases get() {
    // Routes through provideInstance so that instance get and the static path build objects the
    // same way.
    return provideInstance(userUseCasesProvider, friendsUseCasesProvider);
  }

  public static OnlineStatusUseCases provideInstance(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new OnlineStatusUseCases(userUseCasesProvider.get(), friendsUseCasesProvider.get());
  }

  public static OnlineStatusUseCases_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new OnlineStatusUseCases_Factory(userUseCasesProvider, friendsUseCasesProvider);
  }

  /** Proxies {@link OnlineStatusUseCases#OnlineStatusUseCases(IUserUseCases, IFriendsUseCases)}. */
  public static OnlineStatusUseCases newOnlineStatusUseCases(IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases) {
    // For callers that already hold both dependencies: no provider is consulted.
    return new OnlineStatusUseCases(userUseCases, friendsUseCases);
  }
}
