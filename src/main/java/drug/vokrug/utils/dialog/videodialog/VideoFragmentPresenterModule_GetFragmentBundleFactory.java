/*
 * Dagger factory that supplies the video dialog's Bundle by asking VideoFragmentPresenterModule to
 * extract it from a VideoFragment. get() resolves the fragment through its provider and passes it
 * to proxyGetFragmentBundle, which also guards against a null result.
 */
package drug.vokrug.utils.dialog.videodialog;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoFragmentPresenterModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final VideoFragmentPresenterModule module;
  private final Provider<VideoFragment> fragmentProvider;

  public VideoFragmentPresenterModule_GetFragmentBundleFactory(VideoFragmentPresenterModule module,
      Provider<VideoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(VideoFragmentPresenterModule module,
      Provider<VideoFragment> fragmentProvider) {
    // The fragment is fetched from the provider on each call, so the bundle comes from whichever
    // fragment instance the provider yields then.
    return proxyGetFragmentBundle(module, fragmentProvider.get());
  }

  public static VideoFragmentPresenterModule_GetFragmentBundleFactory create(
      VideoFragmentPresenterModule module, Provider<VideoFragment> fragmentProvider) {
    return new VideoFragmentPresenterModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetFragmentBundle(VideoFragmentPresenterModule instance,
      VideoFragment fragment) {
    // Because the module method is a non-@Nullable @Provides, a null bundle fails here with a
    // NullPointerException carrying this message instead of reaching the presenter.
    return Preconditions.checkNotNull(instance.getFragmentBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
