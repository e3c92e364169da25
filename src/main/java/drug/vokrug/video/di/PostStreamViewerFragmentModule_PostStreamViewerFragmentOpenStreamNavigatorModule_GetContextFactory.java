/*
 * Derives an android Context from a PostStreamViewerFragment through the getContext method of the
 * nested open-stream-navigator module. get resolves the fragment provider and passes the fragment
 * through provideInstance to proxyGetContext, which rejects a null result. create builds the
 * factory from the module and the provider.
 */
package drug.vokrug.video.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.PostStreamViewerFragment;

import javax.inject.Provider;

public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory implements Factory<Context> {
  /**
   * The nested module whose getContext maps the fragment to a Context.
   */
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module;

  /**
   * Provider of the fragment the context is taken from; it is queried on each get call.
   */
  private final Provider<PostStreamViewerFragment> fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    // The fragment is fetched from its provider on every call, and the returned context is not
    // stored.
    return proxyGetContext(module, fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_GetContextFactory(module, fragmentProvider);
  }

  public static Context proxyGetContext(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule instance,
      PostStreamViewerFragment fragment) {
    // If getContext returns null, this throws a NullPointerException with this message, so code
    // that needs a Context never receives null from here.
    return Preconditions.checkNotNull(instance.getContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
