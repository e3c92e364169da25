/*
 * Dagger factory that builds SendingMediaMessagesRepoImpl from a MediaDataSource provider. get()
 * goes through provideInstance, which resolves the provider once per call and passes the result to
 * the constructor. create wraps a provider, and newSendingMediaMessagesRepoImpl skips providers
 * when the MediaDataSource is already resolved.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.MediaDataSource;
import javax.inject.Provider;

public final class SendingMediaMessagesRepoImpl_Factory
    implements Factory<SendingMediaMessagesRepoImpl> {
  private final Provider<MediaDataSource> mediaDataSourceProvider;

  public SendingMediaMessagesRepoImpl_Factory(Provider<MediaDataSource> mediaDataSourceProvider) {
    this.mediaDataSourceProvider = mediaDataSourceProvider;
  }

  @Override
  public SendingMediaMessagesRepoImpl get() {
    return provideInstance(mediaDataSourceProvider);
  }

  /**
   * Static, so it can build the repo from any provider without creating a factory.
   */
  public static SendingMediaMessagesRepoImpl provideInstance(
      Provider<MediaDataSource> mediaDataSourceProvider) {
    return new SendingMediaMessagesRepoImpl(mediaDataSourceProvider.get());
  }

  public static SendingMediaMessagesRepoImpl_Factory create(
      Provider<MediaDataSource> mediaDataSourceProvider) {
    return new SendingMediaMessagesRepoImpl_Factory(mediaDataSourceProvider);
  }

  public static SendingMediaMessagesRepoImpl newSendingMediaMessagesRepoImpl(
      MediaDataSource mediaDataSource) {
    return new SendingMediaMessagesRepoImpl(mediaDataSource);
  }
}
