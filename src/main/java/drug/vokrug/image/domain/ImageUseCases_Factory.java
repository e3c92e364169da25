/*
 * Builds ImageUseCases for Dagger from three providers: an IImageRepository, an
 * IRenderScriptProvider and a Context. get() forwards the stored providers to provideInstance,
 * which fetches one value from each and constructs a new ImageUseCases per call; newImageUseCases
 * does the same from ready objects.
 */
package drug.vokrug.image.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.renderscript.IRenderScriptProvider;

import javax.inject.Provider;

public final class ImageUseCases_Factory implements Factory<ImageUseCases> {
  /**
   * Typed by the IImageRepository interface, so whichever implementation the provider returns is
   * injected, not necessarily ImageRepository.
   */
  private final Provider<IImageRepository> repoProvider;

  private final Provider<IRenderScriptProvider> renderScriptProvider;

  private final Provider<Context> contextProvider;

  public ImageUseCases_Factory(
      Provider<IImageRepository> repoProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.renderScriptProvider = renderScriptProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUseCases get() {
    return provideInstance(repoProvider, renderScriptProvider, contextProvider);
  }

  public static ImageUseCases provideInstance(
      Provider<IImageRepository> repoProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<Context> contextProvider) {
    // Fetch order is repository, render script provider, then Context; an exception from one
    // leaves later providers uncalled.
    return new ImageUseCases(
        repoProvider.get(), renderScriptProvider.get(), contextProvider.get());
  }

  public static ImageUseCases_Factory create(
      Provider<IImageRepository> repoProvider,
      Provider<IRenderScriptProvider> renderScriptProvider,
      Provider<Context> contextProvider) {
    return new ImageUseCases_Factory(repoProvider, renderScriptProvider, contextProvider);
  }

  public static ImageUseCases newImageUseCases(
      IImageRepository repo, IRenderScriptProvider renderScriptProvider, Context context) {
    return new ImageUseCases(repo, renderScriptProvider, context);
  }
}
