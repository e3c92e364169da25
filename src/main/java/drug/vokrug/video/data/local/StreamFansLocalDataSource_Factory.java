/*
 * Dagger factory for StreamFansLocalDataSource; its constructor takes no arguments, so one shared
 * factory instance serves every request.
 */
package drug.vokrug.video.data.local;

import dagger.internal.Factory;

public final class StreamFansLocalDataSource_Factory implements Factory<StreamFansLocalDataSource> {
  private static final StreamFansLocalDataSource_Factory INSTANCE = new StreamFansLocalDataSource_Factory();

  @Override
  public StreamFansLocalDataSource get() {
    return provideInstance();
  }

  public static StreamFansLocalDataSource provideInstance() {
    return new StreamFansLocalDataSource();
  }

  public static StreamFansLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static StreamFansLocalDataSource newStreamFansLocalDataSource() {
    return new StreamFansLocalDataSource();
  }
}
