/*
 * Builds CloseStreamingBSViewModel from a video stream use-case object and a timer use-case
 * object. get() passes both providers to provideInstance, which resolves each and calls the
 * constructor. create wraps the providers in a new factory, and newCloseStreamingBSViewModel
 * builds directly from instances the caller already holds. No view model is stored, so each get()
 * constructs a new one.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;

import drug.vokrug.ITimerUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class CloseStreamingBSViewModel_Factory implements Factory<CloseStreamingBSViewModel> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<ITimerUseCases> timerUseCasesProvider;

  public CloseStreamingBSViewModel_Factory(Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.timerUseCasesProvider = timerUseCasesProvider;
  }

  @Override
  public CloseStreamingBSViewModel get() {
    return provideInstance(streamUseCasesProvider, timerUseCasesProvider);
  }

  public static CloseStreamingBSViewModel provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    // Stream use cases are resolved first, then timer use cases, matching the constructor's
    // parameter order.
    return new CloseStreamingBSViewModel(streamUseCasesProvider.get(), timerUseCasesProvider.get());
  }

  public static CloseStreamingBSViewModel_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    return new CloseStreamingBSViewModel_Factory(streamUseCasesProvider, timerUseCasesProvider);
  }

  /**
   * Skips the providers entirely and does no null checks of its own.
   */
  public static CloseStreamingBSViewModel newCloseStreamingBSViewModel(
      IVideoStreamUseCases streamUseCases, ITimerUseCases timerUseCases) {
    return new CloseStreamingBSViewModel(streamUseCases, timerUseCases);
  }
}
