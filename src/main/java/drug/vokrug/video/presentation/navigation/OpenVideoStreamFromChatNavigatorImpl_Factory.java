/*
 * Creates OpenVideoStreamFromChatNavigatorImpl instances around whatever IOpenVideoStreamNavigator
 * its provider supplies. Each get builds a new instance and pulls the navigator from the provider
 * again.
 */
package drug.vokrug.video.presentation.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenVideoStreamFromChatNavigatorImpl_Factory implements Factory<OpenVideoStreamFromChatNavigatorImpl> {
  private final Provider<IOpenVideoStreamNavigator> videoStreamNavigatorProvider;

  public OpenVideoStreamFromChatNavigatorImpl_Factory(
      Provider<IOpenVideoStreamNavigator> videoStreamNavigatorProvider) {
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
  }

  @Override
  public OpenVideoStreamFromChatNavigatorImpl get() {
    return provideInstance(videoStreamNavigatorProvider);
  }

  public static OpenVideoStreamFromChatNavigatorImpl provideInstance(
      Provider<IOpenVideoStreamNavigator> videoStreamNavigatorProvider) {
    // There is no caching here, so two get calls yield two distinct navigator objects.
    return new OpenVideoStreamFromChatNavigatorImpl(videoStreamNavigatorProvider.get());
  }

  public static OpenVideoStreamFromChatNavigatorImpl_Factory create(
      Provider<IOpenVideoStreamNavigator> videoStreamNavigatorProvider) {
    return new OpenVideoStreamFromChatNavigatorImpl_Factory(videoStreamNavigatorProvider);
  }

  /**
   * Builds directly from a navigator that is already resolved, bypassing the provider, for callers
   * that hold the dependency themselves.
   */
  public static OpenVideoStreamFromChatNavigatorImpl newOpenVideoStreamFromChatNavigatorImpl(
      IOpenVideoStreamNavigator videoStreamNavigator) {
    return new OpenVideoStreamFromChatNavigatorImpl(videoStreamNavigator);
  }
}
