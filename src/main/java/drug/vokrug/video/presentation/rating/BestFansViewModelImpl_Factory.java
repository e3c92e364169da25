/*
 * Builds a BestFansViewModelImpl from six providers, one for each constructor argument. get()
 * hands its stored providers to provideInstance, which calls get() on each one and passes the
 * results to the constructor in order. create() only wraps providers, and newBestFansViewModelImpl
 * takes ready values instead of providers. Nothing is cached, so each get() builds a new view
 * model.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;

import javax.inject.Provider;

public final class BestFansViewModelImpl_Factory implements Factory<BestFansViewModelImpl> {
  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IUserUseCases> usersUseCasesProvider;

  /**
   * Holds the stream id boxed as a Long. The same value enters newBestFansViewModelImpl as a
   * primitive long.
   */
  private final Provider<Long> streamIdProvider;

  /**
   * Holds the forStreamer flag boxed as a Boolean, which matches the primitive boolean parameter
   * of newBestFansViewModelImpl.
   */
  private final Provider<Boolean> forStreamerProvider;

  private final Provider<ICommandNavigator> navigatorProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  public BestFansViewModelImpl_Factory(
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.usersUseCasesProvider = usersUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.forStreamerProvider = forStreamerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BestFansViewModelImpl get() {
    // Uses the providers stored at construction, so every call sees the same six sources but may
    // get new values from them.
    return provideInstance(streamFansUseCasesProvider, usersUseCasesProvider, streamIdProvider, forStreamerProvider, navigatorProvider, resourcesProvider);
  }

  public static BestFansViewModelImpl provideInstance(
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    // The providers are called left to right in constructor-argument order, so a provider with
    // side effects runs in that order. Every call asks each provider again.
    return new BestFansViewModelImpl(streamFansUseCasesProvider.get(), usersUseCasesProvider.get(), streamIdProvider.get(), forStreamerProvider.get(), navigatorProvider.get(), resourcesProvider.get());
  }

  public static BestFansViewModelImpl_Factory create(
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    // Only stores the providers and calls none of them, so no dependency is resolved until get()
    // runs.
    return new BestFansViewModelImpl_Factory(streamFansUseCasesProvider, usersUseCasesProvider, streamIdProvider, forStreamerProvider, navigatorProvider, resourcesProvider);
  }

  public static BestFansViewModelImpl newBestFansViewModelImpl(
      IStreamFansUseCases streamFansUseCases, IUserUseCases usersUseCases, long streamId,
      boolean forStreamer, ICommandNavigator navigator, IResourcesProvider resourcesProvider) {
    // For callers that already hold the six values; for example, streamId 42 and forStreamer true
    // go straight to the constructor with no provider involved.
    return new BestFansViewModelImpl(streamFansUseCases, usersUseCases, streamId, forStreamer, navigator, resourcesProvider);
  }
}
