/*
 * Builds a FansRatingViewModelImpl from eleven providers, one for each constructor argument. get()
 * passes the stored providers to provideInstance, which calls get() on each and calls the
 * constructor with the results in order. create() only wraps the providers, and
 * newFansRatingViewModelImpl takes ready values instead. Nothing is cached, so every get()
 * produces a new view model built from whatever each provider returns at that time. Among the
 * inputs are the stream id, the selected FansPeriodType and the streamer flag, together with the
 * user, friends, fans, stream, rating and rich-text use cases and two navigators.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.videostreams.FansPeriodType;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class FansRatingViewModelImpl_Factory implements Factory<FansRatingViewModelImpl> {
  private final Provider<IUserUseCases> userUserCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Holds the stream id boxed as a Long. The same value enters newFansRatingViewModelImpl as a
   * primitive long.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Holds the FansPeriodType handed to the view model as its period argument.
   */
  private final Provider<FansPeriodType> periodProvider;

  /**
   * Holds the streamer flag boxed as a Boolean, matching the primitive boolean parameter of
   * newFansRatingViewModelImpl.
   */
  private final Provider<Boolean> isForStreamerProvider;

  /**
   * Holds the rich-text interactor passed to the constructor as richTextInteractor.
   */
  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  /**
   * A second navigator typed ICommonNavigator, separate from the ICommandNavigator held in
   * commandNavigatorProvider.
   */
  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public FansRatingViewModelImpl_Factory(Provider<IUserUseCases> userUserCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<FansPeriodType> periodProvider, Provider<Boolean> isForStreamerProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Only stores the providers and calls none of them.
    this.userUserCasesProvider = userUserCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.periodProvider = periodProvider;
    this.isForStreamerProvider = isForStreamerProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public FansRatingViewModelImpl get() {
    // Forwards all eleven stored providers to provideInstance in constructor-argument order.
    return provideInstance(userUserCasesProvider, friendsUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, periodProvider, isForStreamerProvider, richTextInteractorProvider, streamRatingUseCasesProvider, commonNavigatorProvider);
  }

  public static FansRatingViewModelImpl provideInstance(
      Provider<IUserUseCases> userUserCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<FansPeriodType> periodProvider, Provider<Boolean> isForStreamerProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // The providers are called left to right in constructor-argument order, so any provider with
    // side effects runs in that order. If streamIdProvider yields 42 and isForStreamerProvider
    // yields true, the view model gets streamId 42 and isForStreamer true.
    return new FansRatingViewModelImpl(userUserCasesProvider.get(), friendsUseCasesProvider.get(), streamFansUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get(), commandNavigatorProvider.get(), periodProvider.get(), isForStreamerProvider.get(), richTextInteractorProvider.get(), streamRatingUseCasesProvider.get(), commonNavigatorProvider.get());
  }

  public static FansRatingViewModelImpl_Factory create(
      Provider<IUserUseCases> userUserCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<FansPeriodType> periodProvider, Provider<Boolean> isForStreamerProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Stores the providers and resolves none of them until get() is called.
    return new FansRatingViewModelImpl_Factory(userUserCasesProvider, friendsUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, periodProvider, isForStreamerProvider, richTextInteractorProvider, streamRatingUseCasesProvider, commonNavigatorProvider);
  }

  public static FansRatingViewModelImpl newFansRatingViewModelImpl(IUserUseCases userUserCases,
      IFriendsUseCases friendsUseCases, IStreamFansUseCases streamFansUseCases,
      IVideoStreamUseCases streamUseCases, long streamId, ICommandNavigator commandNavigator,
      FansPeriodType period, boolean isForStreamer, IRichTextInteractor richTextInteractor,
      IStreamRatingUseCases streamRatingUseCases, ICommonNavigator commonNavigator) {
    // For callers that already hold all eleven values. It skips the providers and passes the
    // values to the constructor in the same order provideInstance uses.
    return new FansRatingViewModelImpl(userUserCases, friendsUseCases, streamFansUseCases, streamUseCases, streamId, commandNavigator, period, isForStreamer, richTextInteractor, streamRatingUseCases, commonNavigator);
  }
}
