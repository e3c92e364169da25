/*
 * Builds VideoStreamsLocalDataSource objects for Dagger from nine DAO providers. The constructor
 * only stores the providers, and nothing is resolved until get() is called. get() hands the stored
 * providers to the static provideInstance, which asks each provider for its DAO once and passes
 * the nine results, in a fixed order, to the data source constructor. create() wraps a set of
 * providers in a new factory, while newVideoStreamsLocalDataSource skips providers and takes DAOs
 * that are already resolved.
 */
package drug.vokrug.video.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamsLocalDataSource_Factory implements Factory<VideoStreamsLocalDataSource> {
  /**
   * Providers rather than DAO instances are kept, so each get() asks them afresh; whether two data
   * sources share a DAO depends on how each provider is scoped.
   */
  private final Provider<StreamInfoDao> streamInfoDaoProvider;

  private final Provider<StreamChatDao> streamChatDaoProvider;

  private final Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider;

  private final Provider<StreamHosterInfoDao> hosterInfoDaoProvider;

  private final Provider<StreamAuthDao> authDaoProvider;

  private final Provider<StreamPaidDao> paidDaoProvider;

  private final Provider<StreamPaidRatingDao> paidRatingDaoProvider;

  private final Provider<StreamsListDao> streamsListDaoProvider;

  private final Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider;

  /**
   * The nine parameters are taken by position, so the order here must match create() and
   * provideInstance(), which pass them straight through.
   */
  public VideoStreamsLocalDataSource_Factory(
      Provider<StreamInfoDao> streamInfoDaoProvider,
      Provider<StreamChatDao> streamChatDaoProvider,
      Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider,
      Provider<StreamHosterInfoDao> hosterInfoDaoProvider, Provider<StreamAuthDao> authDaoProvider,
      Provider<StreamPaidDao> paidDaoProvider,
      Provider<StreamPaidRatingDao> paidRatingDaoProvider,
      Provider<StreamsListDao> streamsListDaoProvider,
      Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider) {
    this.streamInfoDaoProvider = streamInfoDaoProvider;
    this.streamChatDaoProvider = streamChatDaoProvider;
    this.streamInfoMessageDaoProvider = streamInfoMessageDaoProvider;
    this.hosterInfoDaoProvider = hosterInfoDaoProvider;
    this.authDaoProvider = authDaoProvider;
    this.paidDaoProvider = paidDaoProvider;
    this.paidRatingDaoProvider = paidRatingDaoProvider;
    this.streamsListDaoProvider = streamsListDaoProvider;
    this.streamAvailableGiftsDaoProvider = streamAvailableGiftsDaoProvider;
  }

  @Override
  public VideoStreamsLocalDataSource get() {
    // Each call builds a new VideoStreamsLocalDataSource; this factory does no caching of its own.
    return provideInstance(streamInfoDaoProvider, streamChatDaoProvider, streamInfoMessageDaoProvider, hosterInfoDaoProvider, authDaoProvider, paidDaoProvider, paidRatingDaoProvider, streamsListDaoProvider, streamAvailableGiftsDaoProvider);
  }

  /**
   * Static so that callers holding providers can build an instance without creating a factory
   * object.
   */
  public static VideoStreamsLocalDataSource provideInstance(
      Provider<StreamInfoDao> streamInfoDaoProvider,
      Provider<StreamChatDao> streamChatDaoProvider,
      Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider,
      Provider<StreamHosterInfoDao> hosterInfoDaoProvider, Provider<StreamAuthDao> authDaoProvider,
      Provider<StreamPaidDao> paidDaoProvider,
      Provider<StreamPaidRatingDao> paidRatingDaoProvider,
      Provider<StreamsListDao> streamsListDaoProvider,
      Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider) {
    // Provider lookups run left to right in argument order. If one provider throws, the later
    // providers are not queried and no data source is built.
    return new VideoStreamsLocalDataSource(streamInfoDaoProvider.get(), streamChatDaoProvider.get(), streamInfoMessageDaoProvider.get(), hosterInfoDaoProvider.get(), authDaoProvider.get(), paidDaoProvider.get(), paidRatingDaoProvider.get(), streamsListDaoProvider.get(), streamAvailableGiftsDaoProvider.get());
  }

  /**
   * Entry point for building the factory itself; it only forwards the providers to the
   * constructor.
   */
  public static VideoStreamsLocalDataSource_Factory create(
      Provider<StreamInfoDao> streamInfoDaoProvider,
      Provider<StreamChatDao> streamChatDaoProvider,
      Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider,
      Provider<StreamHosterInfoDao> hosterInfoDaoProvider, Provider<StreamAuthDao> authDaoProvider,
      Provider<StreamPaidDao> paidDaoProvider,
      Provider<StreamPaidRatingDao> paidRatingDaoProvider,
      Provider<StreamsListDao> streamsListDaoProvider,
      Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider) {
    return new VideoStreamsLocalDataSource_Factory(streamInfoDaoProvider, streamChatDaoProvider, streamInfoMessageDaoProvider, hosterInfoDaoProvider, authDaoProvider, paidDaoProvider, paidRatingDaoProvider, streamsListDaoProvider, streamAvailableGiftsDaoProvider);
  }

  /**
   * Builds a data source from DAOs the caller has already resolved, so no provider is involved and
   * nothing is looked up.
   */
  public static VideoStreamsLocalDataSource newVideoStreamsLocalDataSource(
      StreamInfoDao streamInfoDao, StreamChatDao streamChatDao,
      StreamInfoMessagesDao streamInfoMessageDao, StreamHosterInfoDao hosterInfoDao,
      StreamAuthDao authDao, StreamPaidDao paidDao, StreamPaidRatingDao paidRatingDao,
      StreamsListDao streamsListDao, StreamAvailableGiftsDao streamAvailableGiftsDao) {
    return new VideoStreamsLocalDataSource(streamInfoDao, streamChatDao, streamInfoMessageDao, hosterInfoDao, authDao, paidDao, paidRatingDao, streamsListDao, streamAvailableGiftsDao);
  }
}
