/*
 * Builds a VideoStreamViewingViewModelImpl from three providers: the stream use cases, the
 * ConnectionConfig and an Android Context. get() resolves all three on each call and invokes the
 * constructor, so every call yields a new view model. newVideoStreamViewingViewModelImpl does the
 * same from values the caller already holds, without touching the providers.
 */
package drug.vokrug.video.presentation;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.video.ConnectionConfig;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamViewingViewModelImpl_Factory implements Factory<VideoStreamViewingViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<ConnectionConfig> connectionConfigProvider;

  private final Provider<Context> contextProvider;

  public VideoStreamViewingViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<ConnectionConfig> connectionConfigProvider, Provider<Context> contextProvider) {
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.connectionConfigProvider = connectionConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoStreamViewingViewModelImpl get() {
    return provideInstance(streamsUseCasesProvider, connectionConfigProvider, contextProvider);
  }

  public static VideoStreamViewingViewModelImpl provideInstance(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<ConnectionConfig> connectionConfigProvider, Provider<Context> contextProvider) {
    // Arguments are fetched in constructor order: use cases, then config, then context. Changing
    // the constructor's parameters means updating this call and newVideoStreamViewingViewModelImpl
    // together.
    return new VideoStreamViewingViewModelImpl(streamsUseCasesProvider.get(), connectionConfigProvider.get(), contextProvider.get());
  }

  public static VideoStreamViewingViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<ConnectionConfig> connectionConfigProvider, Provider<Context> contextProvider) {
    return new VideoStreamViewingViewModelImpl_Factory(streamsUseCasesProvider, connectionConfigProvider, contextProvider);
  }

  public static VideoStreamViewingViewModelImpl newVideoStreamViewingViewModelImpl(
      IVideoStreamUseCases streamsUseCases, ConnectionConfig connectionConfig, Context context) {
    // Bypasses the stored providers entirely, and nothing here checks the arguments for null
    // before construction.
    return new VideoStreamViewingViewModelImpl(streamsUseCases, connectionConfig, context);
  }
}
