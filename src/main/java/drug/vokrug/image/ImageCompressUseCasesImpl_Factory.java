/*
 * Creates ImageCompressUseCasesImpl from an Android Context and the config use cases. get resolves
 * both providers through provideInstance and builds a new instance on every call. create only
 * wraps the providers, and newImageCompressUseCasesImpl builds the object directly from given
 * values.
 */
package drug.vokrug.image;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class ImageCompressUseCasesImpl_Factory implements Factory<ImageCompressUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ImageCompressUseCasesImpl_Factory(Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ImageCompressUseCasesImpl get() {
    return provideInstance(contextProvider, configUseCasesProvider);
  }

  public static ImageCompressUseCasesImpl provideInstance(Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The Context provider is called before the config provider, and both results go to the
    // constructor unchecked.
    return new ImageCompressUseCasesImpl(contextProvider.get(), configUseCasesProvider.get());
  }

  public static ImageCompressUseCasesImpl_Factory create(Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ImageCompressUseCasesImpl_Factory(contextProvider, configUseCasesProvider);
  }

  public static ImageCompressUseCasesImpl newImageCompressUseCasesImpl(Context context,
      IConfigUseCases configUseCases) {
    return new ImageCompressUseCasesImpl(context, configUseCases);
  }
}
