/*
 * Supplies VideoStreamPaidFragmentViewModelImpl instances for Dagger from six Provider
 * dependencies, including an Android Context and the stream id. get() delegates to
 * provideInstance, which reads every provider once and constructs a new view model on each call.
 * create wraps the providers without reading them, and newVideoStreamPaidFragmentViewModelImpl
 * builds the view model directly from plain values. The parameter order here starts with the text
 * interactor and puts the stream id fourth. This differs from
 * VideoStreamDiamondPaidFragmentViewModelImpl_Factory, so argument lists cannot be copied between
 * the two.
 */
package drug.vokrug.video.presentation.paid;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamPaidFragmentViewModelImpl_Factory implements Factory<VideoStreamPaidFragmentViewModelImpl> {
  private final Provider<IRichTextInteractor> textInteractorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The type is a boxed Long because generic type arguments cannot be primitive; its value is the
   * fourth constructor argument.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamPaidFragmentViewModelImpl_Factory(Provider<IRichTextInteractor> textInteractorProvider,
                                                      Provider<IUserUseCases> userUseCasesProvider,
                                                      Provider<IVideoStreamUseCases> streamUseCasesProvider,
                                                      Provider<Long> streamIdProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<IConfigUseCases> configUseCasesProvider) {
    this.textInteractorProvider = textInteractorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public VideoStreamPaidFragmentViewModelImpl get() {
    // Takes the same path as a direct provideInstance call, using the providers stored at
    // construction.
    return provideInstance(textInteractorProvider, userUseCasesProvider, streamUseCasesProvider, streamIdProvider, contextProvider, configUseCasesProvider);
  }

  public static VideoStreamPaidFragmentViewModelImpl provideInstance(Provider<IRichTextInteractor> textInteractorProvider,
                                                                     Provider<IUserUseCases> userUseCasesProvider,
                                                                     Provider<IVideoStreamUseCases> streamUseCasesProvider,
                                                                     Provider<Long> streamIdProvider,
                                                                     Provider<Context> contextProvider,
                                                                     Provider<IConfigUseCases> configUseCasesProvider) {
    // The providers are read left to right in the listed order. Each call yields a new view model;
    // whether the dependencies themselves are shared depends on each provider's binding.
    return new VideoStreamPaidFragmentViewModelImpl(textInteractorProvider.get(), userUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get(), contextProvider.get(), configUseCasesProvider.get());
  }

  public static VideoStreamPaidFragmentViewModelImpl_Factory create(Provider<IRichTextInteractor> textInteractorProvider,
                                                                    Provider<IUserUseCases> userUseCasesProvider,
                                                                    Provider<IVideoStreamUseCases> streamUseCasesProvider,
                                                                    Provider<Long> streamIdProvider,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<IConfigUseCases> configUseCasesProvider) {
    // Stores the providers only; none of them is read until get() is called.
    return new VideoStreamPaidFragmentViewModelImpl_Factory(textInteractorProvider, userUseCasesProvider, streamUseCasesProvider, streamIdProvider, contextProvider, configUseCasesProvider);
  }

  public static VideoStreamPaidFragmentViewModelImpl newVideoStreamPaidFragmentViewModelImpl(
      IRichTextInteractor textInteractor, IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases, long streamId, Context context,
      IConfigUseCases configUseCases) {
    // Forwards plain values unchanged in constructor order, with streamId as a primitive long; no
    // provider is involved.
    return new VideoStreamPaidFragmentViewModelImpl(textInteractor, userUseCases, streamUseCases, streamId, context, configUseCases);
  }
}
