/*
 * Derives a FragmentActivity from a PostStreamViewerFragment by calling getActivity on the nested
 * activity module. get resolves the fragment provider and passes the fragment through
 * provideInstance to proxyGetActivity, which rejects a null result. create builds the factory from
 * the module and the provider.
 */
package drug.vokrug.video.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.PostStreamViewerFragment;

import javax.inject.Provider;

public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory implements Factory<FragmentActivity> {
  /**
   * The nested module instance that performs the fragment-to-activity lookup.
   */
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module;

  /**
   * Provider of the fragment the activity is taken from; it is queried on every get call.
   */
  private final Provider<PostStreamViewerFragment> fragmentProvider;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideInstance(module, fragmentProvider);
  }

  public static FragmentActivity provideInstance(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    // Each call resolves the fragment again, so the result follows whatever fragment the provider
    // returns at that moment.
    return proxyGetActivity(module, fragmentProvider.get());
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule module,
      Provider<PostStreamViewerFragment> fragmentProvider) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentActivityModule_GetActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity proxyGetActivity(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule instance,
      PostStreamViewerFragment fragment) {
    // If getActivity yields null, a NullPointerException carrying this message is thrown, so any
    // dependency that needs the activity fails here instead of receiving null.
    return Preconditions.checkNotNull(instance.getActivity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
