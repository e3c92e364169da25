/*
 * Yields a Bundle by resolving the fragment and passing it to
 * StreamsListViewModelModule.provideBundle.
 */
package drug.vokrug.video.presentation.streamslist;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsListViewModelModule_ProvideBundleFactory implements Factory<Bundle> {
  private final StreamsListViewModelModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  public StreamsListViewModelModule_ProvideBundleFactory(StreamsListViewModelModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(StreamsListViewModelModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    // The fragment is fetched anew on each call and the module is asked again, because nothing is
    // cached here.
    return proxyProvideBundle(module, fragmentProvider.get());
  }

  public static StreamsListViewModelModule_ProvideBundleFactory create(
      StreamsListViewModelModule module, Provider<StreamsListFragment> fragmentProvider) {
    return new StreamsListViewModelModule_ProvideBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyProvideBundle(StreamsListViewModelModule instance,
      StreamsListFragment fragment) {
    // A null bundle from the module fails here with a NullPointerException carrying this message,
    // so dependants never receive null through this factory.
    return Preconditions.checkNotNull(
            instance.provideBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
