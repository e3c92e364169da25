/*
 * Creates StreamMessagePanelFragmentViewModelImpl from seven dependencies: a Context, prefs use
 * cases, stream use cases, a balance repository, a command navigator, config use cases and a Long
 * stream id. get passes the stored providers to the static provideInstance, which resolves each
 * one and calls the constructor. create builds the factory, and
 * newStreamMessagePanelFragmentViewModelImpl constructs from values that are already resolved.
 */
package drug.vokrug.video.presentation.chat;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamMessagePanelFragmentViewModelImpl_Factory implements Factory<StreamMessagePanelFragmentViewModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IPrefsUseCases> prefProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * This view model takes only a stream id. Unlike the chat view model, it receives no user id.
   */
  private final Provider<Long> streamIdProvider;

  /**
   * The providers are only stored here, and nothing is resolved until get is called.
   */
  public StreamMessagePanelFragmentViewModelImpl_Factory(Provider<Context> contextProvider,
      Provider<IPrefsUseCases> prefProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Long> streamIdProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public StreamMessagePanelFragmentViewModelImpl get() {
    // The arguments follow the field declaration order, which matches the constructor's parameter
    // order.
    return provideInstance(contextProvider, prefProvider, streamUseCasesProvider, balanceRepositoryProvider, commandNavigatorProvider, configUseCasesProvider, streamIdProvider);
  }

  public static StreamMessagePanelFragmentViewModelImpl provideInstance(
      Provider<Context> contextProvider, Provider<IPrefsUseCases> prefProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Long> streamIdProvider) {
    // Each provider is queried once per call, left to right. An exception from any of them aborts
    // the call before the constructor runs, and every successful call returns a new instance.
    return new StreamMessagePanelFragmentViewModelImpl(contextProvider.get(), prefProvider.get(), streamUseCasesProvider.get(), balanceRepositoryProvider.get(), commandNavigatorProvider.get(), configUseCasesProvider.get(), streamIdProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelImpl_Factory create(
      Provider<Context> contextProvider, Provider<IPrefsUseCases> prefProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Long> streamIdProvider) {
    return new StreamMessagePanelFragmentViewModelImpl_Factory(contextProvider, prefProvider, streamUseCasesProvider, balanceRepositoryProvider, commandNavigatorProvider, configUseCasesProvider, streamIdProvider);
  }

  /**
   * The stream id is a primitive long here, so it cannot be null. For example, passing 42L builds
   * a panel view model for stream 42 directly.
   */
  public static StreamMessagePanelFragmentViewModelImpl newStreamMessagePanelFragmentViewModelImpl(
      Context context, IPrefsUseCases pref, IVideoStreamUseCases streamUseCases,
      IBalanceRepository balanceRepository, ICommandNavigator commandNavigator,
      IConfigUseCases configUseCases, long streamId) {
    return new StreamMessagePanelFragmentViewModelImpl(context, pref, streamUseCases, balanceRepository, commandNavigator, configUseCases, streamId);
  }
}
