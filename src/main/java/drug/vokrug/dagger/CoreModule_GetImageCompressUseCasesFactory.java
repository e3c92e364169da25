/*
 * Supplies IImageCompressUseCases by passing an ImageCompressUseCasesImpl to
 * CoreModule.getImageCompressUseCases. get goes to provideInstance, which fetches the
 * implementation from imageCompressUseCasesImplProvider, then to the proxy method, which calls the
 * module and checks for null. The steps repeat on every get, with no caching in this class.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.image.ImageCompressUseCasesImpl;
import drug.vokrug.imageloader.IImageCompressUseCases;
import javax.inject.Provider;

public final class CoreModule_GetImageCompressUseCasesFactory implements Factory<IImageCompressUseCases> {
  /**
   * The module instance whose method maps the implementation to the interface; it is set once in
   * the constructor.
   */
  private final CoreModule module;

  private final Provider<ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider;

  public CoreModule_GetImageCompressUseCasesFactory(CoreModule module, Provider<ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider) {
    this.module = module;
    this.imageCompressUseCasesImplProvider = imageCompressUseCasesImplProvider;
  }

  @Override
  public IImageCompressUseCases get() {
    return provideInstance(module, imageCompressUseCasesImplProvider);
  }

  public static IImageCompressUseCases provideInstance(CoreModule module, Provider<ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider) {
    return proxyGetImageCompressUseCases(module, imageCompressUseCasesImplProvider.get());
  }

  public static CoreModule_GetImageCompressUseCasesFactory create(CoreModule module, Provider<ImageCompressUseCasesImpl> imageCompressUseCasesImplProvider) {
    return new CoreModule_GetImageCompressUseCasesFactory(module, imageCompressUseCasesImplProvider);
  }

  public static IImageCompressUseCases proxyGetImageCompressUseCases(CoreModule instance, ImageCompressUseCasesImpl imageCompressUseCasesImpl) {
    // If the module method returns null, NullPointerException is thrown with the message below, so
    // get never returns null.
    return Preconditions.checkNotNull(
        instance.getImageCompressUseCases(imageCompressUseCasesImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
