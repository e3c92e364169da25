/*
 * Builds StreamCategoriesViewModelImpl instances for Dagger from providers of stream use cases, a
 * command navigator and config use cases. get delegates to provideInstance, which pulls one value
 * from each provider and passes them to the constructor in that order. create wraps the providers
 * in a new factory. newStreamCategoriesViewModelImpl skips the providers and builds from values
 * the caller already holds.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamCategoriesViewModelImpl_Factory implements Factory<StreamCategoriesViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The ICommandNavigator here can be the one that
   * StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory produces.
   */
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public StreamCategoriesViewModelImpl_Factory(Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StreamCategoriesViewModelImpl get() {
    return provideInstance(streamUseCasesProvider, commandNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Nothing is cached: each call asks all three providers again and returns a new view model.
   */
  public static StreamCategoriesViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamCategoriesViewModelImpl(streamUseCasesProvider.get(), commandNavigatorProvider.get(), configUseCasesProvider.get());
  }

  public static StreamCategoriesViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamCategoriesViewModelImpl_Factory(streamUseCasesProvider, commandNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Takes the dependencies directly; the argument order matches the constructor: stream use cases,
   * command navigator, config use cases.
   */
  public static StreamCategoriesViewModelImpl newStreamCategoriesViewModelImpl(
      IVideoStreamUseCases streamUseCases, ICommandNavigator commandNavigator,
      IConfigUseCases configUseCases) {
    return new StreamCategoriesViewModelImpl(streamUseCases, commandNavigator, configUseCases);
  }
}
