/*
 * Supplies a Context for the streams list subcomponent by resolving the fragment from its provider
 * and passing it to StreamsListFragmentNavigatorModule.provideContext. The get, provideInstance
 * and proxyProvideContext methods form a chain in which each adds one step, so a caller that
 * already holds a fragment can skip the provider.
 */
package drug.vokrug.video.presentation.streamslist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreamsListFragmentNavigatorModule_ProvideContextFactory implements Factory<Context> {
  private final StreamsListFragmentNavigatorModule module;

  private final Provider<StreamsListFragment> fragmentProvider;

  public StreamsListFragmentNavigatorModule_ProvideContextFactory(
      StreamsListFragmentNavigatorModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(
      StreamsListFragmentNavigatorModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    // The fragment provider is queried on every call and nothing is cached, so each get repeats
    // the module call.
    return proxyProvideContext(module, fragmentProvider.get());
  }

  public static StreamsListFragmentNavigatorModule_ProvideContextFactory create(
      StreamsListFragmentNavigatorModule module,
      Provider<StreamsListFragment> fragmentProvider) {
    return new StreamsListFragmentNavigatorModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context proxyProvideContext(StreamsListFragmentNavigatorModule instance,
      StreamsListFragment fragment) {
    // A null from provideContext throws a NullPointerException carrying this message instead of
    // handing null to the dependant.
    return Preconditions.checkNotNull(
            instance.provideContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
