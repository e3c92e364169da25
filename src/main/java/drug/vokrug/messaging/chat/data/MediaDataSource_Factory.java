/*
 * Dagger Factory that builds a MediaDataSource from eight dependencies, each held as a Provider.
 * get resolves every provider again on each call and constructs a new MediaDataSource, so this
 * class keeps no instance. create only wraps the providers, provideInstance resolves them and
 * builds, and newMediaDataSource builds from values already resolved. All four paths pass
 * arguments in the same order, which must match the MediaDataSource constructor.
 */
package drug.vokrug.messaging.chat.data;

import android.content.Context;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class MediaDataSource_Factory implements Factory<MediaDataSource> {
  /**
   * One provider per constructor parameter, stored unresolved so each get can ask for the current
   * values.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  private final Provider<IMemoryManager> memoryManagerProvider;

  private final Provider<IImageCompressUseCases> compressImagesUseCasesProvider;

  private final Provider<IStatUseCases> statUseCasesProvider;

  public MediaDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IMemoryManager> memoryManagerProvider,
      Provider<IImageCompressUseCases> compressImagesUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.memoryManagerProvider = memoryManagerProvider;
    this.compressImagesUseCasesProvider = compressImagesUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  @Override
  public MediaDataSource get() {
    // Delegates to the static path so both building routes share one argument order.
    return provideInstance(contextProvider, serverDataSourceProvider, fakeIdUseCasesProvider, configUseCasesProvider, timeUseCasesProvider, memoryManagerProvider, compressImagesUseCasesProvider, statUseCasesProvider);
  }

  public static MediaDataSource provideInstance(
      Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IMemoryManager> memoryManagerProvider,
      Provider<IImageCompressUseCases> compressImagesUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    // Java evaluates these get calls left to right, so dependencies resolve in parameter order.
    // Each call may yield a new object, depending on how that provider is bound.
    return new MediaDataSource(contextProvider.get(), serverDataSourceProvider.get(), fakeIdUseCasesProvider.get(), configUseCasesProvider.get(), timeUseCasesProvider.get(), memoryManagerProvider.get(), compressImagesUseCasesProvider.get(), statUseCasesProvider.get());
  }

  public static MediaDataSource_Factory create(
      Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IMemoryManager> memoryManagerProvider,
      Provider<IImageCompressUseCases> compressImagesUseCasesProvider,
      Provider<IStatUseCases> statUseCasesProvider) {
    // No provider is called here; resolving waits until get.
    return new MediaDataSource_Factory(contextProvider, serverDataSourceProvider, fakeIdUseCasesProvider, configUseCasesProvider, timeUseCasesProvider, memoryManagerProvider, compressImagesUseCasesProvider, statUseCasesProvider);
  }

  public static MediaDataSource newMediaDataSource(Context context,
      IServerDataSource serverDataSource, IFakeIdUseCases fakeIdUseCases,
      IConfigUseCases configUseCases, IDateTimeUseCases timeUseCases,
      IMemoryManager memoryManager, IImageCompressUseCases compressImagesUseCases,
      IStatUseCases statUseCases) {
    // Skips providers entirely for callers that already hold every dependency.
    return new MediaDataSource(context, serverDataSource, fakeIdUseCases, configUseCases, timeUseCases, memoryManager, compressImagesUseCases, statUseCases);
  }
}
