/*
 * Builds the Picasso image loader for Dagger through VideoStreamsUserModule's picasso method.
 * get() reads three providers, for the fast image cache, the Android Context and the config use
 * cases, and passes their values to that method. The result must be non-null. Nothing is read
 * until get() runs, since the constructor and create() only store the module and providers.
 */
package drug.vokrug.video.dagger;

import android.content.Context;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import javax.inject.Provider;

public final class VideoStreamsUserModule_PicassoFactory implements Factory<Picasso> {
  private final VideoStreamsUserModule module;

  private final Provider<ImageFastCacheDataSource> fastCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamsUserModule_PicassoFactory(
      VideoStreamsUserModule module,
      Provider<ImageFastCacheDataSource> fastCacheProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.module = module;
    this.fastCacheProvider = fastCacheProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, fastCacheProvider, contextProvider, configUseCasesProvider);
  }

  public static Picasso provideInstance(
      VideoStreamsUserModule module,
      Provider<ImageFastCacheDataSource> fastCacheProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Arguments are fetched left to right, fast cache first, and each provider is asked once per
    // call. A provider that throws stops the build before the module method runs.
    return proxyPicasso(
        module, fastCacheProvider.get(), contextProvider.get(), configUseCasesProvider.get());
  }

  public static VideoStreamsUserModule_PicassoFactory create(
      VideoStreamsUserModule module,
      Provider<ImageFastCacheDataSource> fastCacheProvider,
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamsUserModule_PicassoFactory(
        module, fastCacheProvider, contextProvider, configUseCasesProvider);
  }

  public static Picasso proxyPicasso(
      VideoStreamsUserModule instance,
      ImageFastCacheDataSource fastCache,
      Context context,
      IConfigUseCases configUseCases) {
    // A null Picasso from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.picasso(fastCache, context, configUseCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
