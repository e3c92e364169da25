/*
 * Creates StreamChatViewModelImpl from ten dependencies: seven service interfaces, the Android
 * Context, and two Long values for the stream id and the user id. get forwards all stored
 * providers to the static provideInstance, which resolves each one and calls the constructor.
 * create builds the factory itself, and newStreamChatViewModelImpl skips providers entirely,
 * taking values that are already resolved.
 */
package drug.vokrug.video.presentation.chat;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamChatViewModelImpl_Factory implements Factory<StreamChatViewModelImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IRichTextInteractor> textInteractorProvider;

  private final Provider<IVideoStreamNavigator> navigatorProvider;

  private final Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<Context> contextProvider;

  /**
   * The stream id and the user id both arrive as Provider<Long>, so only their position keeps them
   * apart. If the two are swapped in create or provideInstance, the code still compiles and
   * silently exchanges the ids.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<Long> userIdProvider;

  /**
   * The constructor only stores providers and resolves none of them, so no dependency is created
   * until a view model is requested.
   */
  public StreamChatViewModelImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Context> contextProvider,
      Provider<Long> streamIdProvider, Provider<Long> userIdProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.textInteractorProvider = textInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.streamOnboardingUseCasesProvider = streamOnboardingUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.contextProvider = contextProvider;
    this.streamIdProvider = streamIdProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public StreamChatViewModelImpl get() {
    // The providers are passed in the same order as the fields are declared, which is also the
    // constructor's parameter order.
    return provideInstance(userUseCasesProvider, streamUseCasesProvider, moderatorsUseCasesProvider, textInteractorProvider, navigatorProvider, streamOnboardingUseCasesProvider, configUseCasesProvider, contextProvider, streamIdProvider, userIdProvider);
  }

  public static StreamChatViewModelImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Context> contextProvider,
      Provider<Long> streamIdProvider, Provider<Long> userIdProvider) {
    // Java evaluates the arguments left to right, so each provider is queried exactly once per
    // call in this order. If one throws, the later providers are never asked and no view model is
    // built.
    return new StreamChatViewModelImpl(userUseCasesProvider.get(), streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), textInteractorProvider.get(), navigatorProvider.get(), streamOnboardingUseCasesProvider.get(), configUseCasesProvider.get(), contextProvider.get(), streamIdProvider.get(), userIdProvider.get());
  }

  public static StreamChatViewModelImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IVideoStreamNavigator> navigatorProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider, Provider<Context> contextProvider,
      Provider<Long> streamIdProvider, Provider<Long> userIdProvider) {
    return new StreamChatViewModelImpl_Factory(userUseCasesProvider, streamUseCasesProvider, moderatorsUseCasesProvider, textInteractorProvider, navigatorProvider, streamOnboardingUseCasesProvider, configUseCasesProvider, contextProvider, streamIdProvider, userIdProvider);
  }

  /**
   * This overload takes both ids as primitive long, so callers cannot pass null. For example,
   * passing 42L and 7L builds a view model for stream 42 and user 7 without going through any
   * provider.
   */
  public static StreamChatViewModelImpl newStreamChatViewModelImpl(IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases, IVideoStreamModeratorsUseCases moderatorsUseCases,
      IRichTextInteractor textInteractor, IVideoStreamNavigator navigator,
      IStreamOnboardingUseCases streamOnboardingUseCases, IConfigUseCases configUseCases,
      Context context, long streamId, long userId) {
    return new StreamChatViewModelImpl(userUseCases, streamUseCases, moderatorsUseCases, textInteractor, navigator, streamOnboardingUseCases, configUseCases, context, streamId, userId);
  }
}
