/*
 * Builds StreamGiftsChooseBottomSheetPresenter instances for Dagger from three providers: video
 * stream use cases, billing use cases and the balance repository. The factory holds the providers,
 * and each get call resolves all three and constructs a new presenter. create wires up a factory
 * from providers, while newStreamGiftsChooseBottomSheetPresenter skips providers for callers that
 * already hold the dependencies.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamGiftsChooseBottomSheetPresenter_Factory
        implements Factory<StreamGiftsChooseBottomSheetPresenter> {
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public StreamGiftsChooseBottomSheetPresenter_Factory(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  /**
   * Delegates to provideInstance, so every call builds a new presenter; whether the dependencies
   * are shared depends on the providers' own scoping.
   */
  @Override
  public StreamGiftsChooseBottomSheetPresenter get() {
    return provideInstance(
        streamsUseCasesProvider, billingUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Resolves the providers in constructor-argument order: stream use cases, then billing use
   * cases, then balance repository.
   */
  public static StreamGiftsChooseBottomSheetPresenter provideInstance(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new StreamGiftsChooseBottomSheetPresenter(
        streamsUseCasesProvider.get(),
        billingUseCasesProvider.get(),
        balanceRepositoryProvider.get());
  }

  public static StreamGiftsChooseBottomSheetPresenter_Factory create(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new StreamGiftsChooseBottomSheetPresenter_Factory(
        streamsUseCasesProvider, billingUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Constructs the presenter directly from already-resolved dependencies, with no provider lookup.
   */
  public static StreamGiftsChooseBottomSheetPresenter newStreamGiftsChooseBottomSheetPresenter(
      IVideoStreamUseCases streamsUseCases,
      IBillingUseCases billingUseCases,
      IBalanceRepository balanceRepository) {
    return new StreamGiftsChooseBottomSheetPresenter(
        streamsUseCases, billingUseCases, balanceRepository);
  }
}
