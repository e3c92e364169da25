/*
 * Assembles ViewerFansViewModelImpl from eight dependencies that cover the stream, its id,
 * navigation, fans, users, billing and balance. Each dependency arrives as a Provider held in a
 * field. get() forwards them all to provideInstance, which resolves every provider once per call
 * and passes the results to the constructor. Because no instance is kept, each get() builds a new
 * view model. create() wraps providers into a factory, and newViewerFansViewModelImpl builds the
 * view model straight from values that are already resolved.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class ViewerFansViewModelImpl_Factory implements Factory<ViewerFansViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * This is a boxed stream id, unlike the primitive long taken by newViewerFansViewModelImpl.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() runs.
   */
  public ViewerFansViewModelImpl_Factory(Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider, Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public ViewerFansViewModelImpl get() {
    // Delegates to the static method, so get() and callers that hold providers directly share one
    // construction path.
    return provideInstance(streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, fansUseCasesProvider, userUseCasesProvider, billingUseCasesProvider, billingNavigatorProvider, balanceRepositoryProvider);
  }

  public static ViewerFansViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    // Java resolves the providers left to right in constructor order, from stream use cases to
    // balance repository. A provider that throws stops construction before the later providers are
    // touched.
    return new ViewerFansViewModelImpl(streamUseCasesProvider.get(), streamIdProvider.get(), commandNavigatorProvider.get(), fansUseCasesProvider.get(), userUseCasesProvider.get(), billingUseCasesProvider.get(), billingNavigatorProvider.get(), balanceRepositoryProvider.get());
  }

  /**
   * Creates a factory over the given providers without resolving any of them.
   */
  public static ViewerFansViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new ViewerFansViewModelImpl_Factory(streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, fansUseCasesProvider, userUseCasesProvider, billingUseCasesProvider, billingNavigatorProvider, balanceRepositoryProvider);
  }

  /**
   * Builds from values that are already resolved and bypasses the providers. The id is a primitive
   * long, so it cannot be null here.
   */
  public static ViewerFansViewModelImpl newViewerFansViewModelImpl(
      IVideoStreamUseCases streamUseCases, long streamId, ICommandNavigator commandNavigator,
      IStreamFansUseCases fansUseCases, IUserUseCases userUseCases,
      IBillingUseCases billingUseCases, IBillingNavigator billingNavigator,
      IBalanceRepository balanceRepository) {
    return new ViewerFansViewModelImpl(streamUseCases, streamId, commandNavigator, fansUseCases, userUseCases, billingUseCases, billingNavigator, balanceRepository);
  }
}
