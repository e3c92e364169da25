/*
 * Builds ResourceLoaderLocalDataSourceImpl objects for Dagger from a Context provider. get() hands
 * the provider to provideInstance, which asks it for a Context only at call time; create just
 * wraps the provider, and newResourceLoaderLocalDataSourceImpl takes a Context the caller already
 * holds.
 */
package drug.vokrug.server.data.loading;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceLoaderLocalDataSourceImpl_Factory implements Factory<ResourceLoaderLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public ResourceLoaderLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new instance on each call, because this factory keeps no copy of what it builds.
   */
  @Override
  public ResourceLoaderLocalDataSourceImpl get() {
    return provideInstance(contextProvider);
  }

  public static ResourceLoaderLocalDataSourceImpl provideInstance(Provider<Context> contextProvider) {
    return new ResourceLoaderLocalDataSourceImpl(contextProvider.get());
  }

  public static ResourceLoaderLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceLoaderLocalDataSourceImpl_Factory(contextProvider);
  }

  public static ResourceLoaderLocalDataSourceImpl newResourceLoaderLocalDataSourceImpl(Context context) {
    return new ResourceLoaderLocalDataSourceImpl(context);
  }
}
