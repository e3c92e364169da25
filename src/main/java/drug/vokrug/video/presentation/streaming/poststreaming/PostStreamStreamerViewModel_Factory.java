/*
 * Builds PostStreamStreamerViewModel from eleven dependencies: the stream id, the stream,
 * date-time, user, balance, rich-text, fans, image and rating use cases, and the two navigators.
 * get() resolves every provider and passes the values to the view model constructor in a fixed
 * order. The static create method builds the factory, and newPostStreamStreamerViewModel builds a
 * view model from values already resolved. This factory is what the
 * DaggerViewModelFactory<PostStreamStreamerViewModel> input of the module's provideViewModel can
 * draw on.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class PostStreamStreamerViewModel_Factory implements Factory<PostStreamStreamerViewModel> {
  /**
   * Boxed id taken from the module's provideStreamId binding for the current fragment.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  /**
   * The command navigator that the module's provideCommandNavigator yields for this fragment is
   * what feeds this provider.
   */
  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public PostStreamStreamerViewModel_Factory(Provider<Long> streamIdProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    this.streamIdProvider = streamIdProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public PostStreamStreamerViewModel get() {
    // Each call constructs a new view model. Any reuse across configuration changes has to come
    // from the surrounding view model factory, not from this class.
    return provideInstance(streamIdProvider, videoStreamUseCasesProvider, dateTimeUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, richTextInteractorProvider, fansUseCasesProvider, imageUseCasesProvider, streamRatingUseCasesProvider, commandNavigatorProvider, userNavigatorProvider);
  }

  public static PostStreamStreamerViewModel provideInstance(Provider<Long> streamIdProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    // The arguments go in the same order as the constructor parameters. All eleven providers are
    // resolved eagerly, left to right, before the view model exists, so a failure in any of them
    // aborts the construction.
    return new PostStreamStreamerViewModel(streamIdProvider.get(), videoStreamUseCasesProvider.get(), dateTimeUseCasesProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), richTextInteractorProvider.get(), fansUseCasesProvider.get(), imageUseCasesProvider.get(), streamRatingUseCasesProvider.get(), commandNavigatorProvider.get(), userNavigatorProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It is equivalent to the constructor and also stores
   * the providers without resolving them.
   */
  public static PostStreamStreamerViewModel_Factory create(Provider<Long> streamIdProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    return new PostStreamStreamerViewModel_Factory(streamIdProvider, videoStreamUseCasesProvider, dateTimeUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, richTextInteractorProvider, fansUseCasesProvider, imageUseCasesProvider, streamRatingUseCasesProvider, commandNavigatorProvider, userNavigatorProvider);
  }

  /**
   * Same construction as provideInstance, except that the caller supplies resolved values and
   * streamId arrives as a primitive long rather than from a Provider<Long>.
   */
  public static PostStreamStreamerViewModel newPostStreamStreamerViewModel(long streamId,
      IVideoStreamUseCases videoStreamUseCases, IDateTimeUseCases dateTimeUseCases,
      IUserUseCases userUseCases, IBalanceRepository balanceRepository,
      IRichTextInteractor richTextInteractor, IStreamFansUseCases fansUseCases,
      IImageUseCases imageUseCases, IStreamRatingUseCases streamRatingUseCases,
      ICommandNavigator commandNavigator, IUserNavigator userNavigator) {
    return new PostStreamStreamerViewModel(streamId, videoStreamUseCases, dateTimeUseCases, userUseCases, balanceRepository, richTextInteractor, fansUseCases, imageUseCases, streamRatingUseCases, commandNavigator, userNavigator);
  }
}
