/*
 * Builds a VideoStreamModerNavigatorImpl from a StreamBottomSheetsFactory and an
 * IVideoStreamWeakDialogsNavigator. The factory holds providers that are read on each get, which
 * passes their current values to provideInstance and constructs a new navigator.
 * newVideoStreamModerNavigatorImpl does the same from values already in hand.
 */
package drug.vokrug.video;

import dagger.internal.Factory;
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import javax.inject.Provider;

public final class VideoStreamModerNavigatorImpl_Factory
    implements Factory<VideoStreamModerNavigatorImpl> {
  /**
   * The bottom-sheets dependency is a concrete factory class rather than an interface, and it is
   * the first constructor argument.
   */
  private final Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider;

  private final Provider<IVideoStreamWeakDialogsNavigator> weakDialogsNavigatorProvider;

  public VideoStreamModerNavigatorImpl_Factory(
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> weakDialogsNavigatorProvider) {
    this.streamBottomSheetsFactoryProvider = streamBottomSheetsFactoryProvider;
    this.weakDialogsNavigatorProvider = weakDialogsNavigatorProvider;
  }

  @Override
  public VideoStreamModerNavigatorImpl get() {
    return provideInstance(streamBottomSheetsFactoryProvider, weakDialogsNavigatorProvider);
  }

  public static VideoStreamModerNavigatorImpl provideInstance(
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> weakDialogsNavigatorProvider) {
    // The bottom-sheets factory is fetched before the weak-dialogs navigator, matching the
    // constructor's parameter order.
    return new VideoStreamModerNavigatorImpl(
        streamBottomSheetsFactoryProvider.get(), weakDialogsNavigatorProvider.get());
  }

  public static VideoStreamModerNavigatorImpl_Factory create(
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> weakDialogsNavigatorProvider) {
    // Only stores the two providers; nothing is built until get is called.
    return new VideoStreamModerNavigatorImpl_Factory(
        streamBottomSheetsFactoryProvider, weakDialogsNavigatorProvider);
  }

  public static VideoStreamModerNavigatorImpl newVideoStreamModerNavigatorImpl(
      StreamBottomSheetsFactory streamBottomSheetsFactory,
      IVideoStreamWeakDialogsNavigator weakDialogsNavigator) {
    return new VideoStreamModerNavigatorImpl(streamBottomSheetsFactory, weakDialogsNavigator);
  }
}
