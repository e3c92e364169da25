/*
 * Creates ImageLoader from the image use cases and a render script provider. The factory stores
 * both providers, and each get goes through provideInstance, which resolves them and builds a new
 * loader. newImageLoader builds the same loader from ready values.
 */
package drug.vokrug.image;

import dagger.internal.Factory;

import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.renderscript.IRenderScriptProvider;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<ImageUseCases> imageUseCasesProvider;

  /**
   * A Provider of an IRenderScriptProvider, so get yields the render script provider object
   * itself, which becomes the loader's second constructor argument.
   */
  private final Provider<IRenderScriptProvider> renderScriptProvider;

  public ImageLoader_Factory(Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IRenderScriptProvider> renderScriptProvider) {
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.renderScriptProvider = renderScriptProvider;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(imageUseCasesProvider, renderScriptProvider);
  }

  public static ImageLoader provideInstance(Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IRenderScriptProvider> renderScriptProvider) {
    return new ImageLoader(imageUseCasesProvider.get(), renderScriptProvider.get());
  }

  public static ImageLoader_Factory create(Provider<ImageUseCases> imageUseCasesProvider,
      Provider<IRenderScriptProvider> renderScriptProvider) {
    return new ImageLoader_Factory(imageUseCasesProvider, renderScriptProvider);
  }

  public static ImageLoader newImageLoader(ImageUseCases imageUseCases,
      IRenderScriptProvider renderScriptProvider) {
    return new ImageLoader(imageUseCases, renderScriptProvider);
  }
}
