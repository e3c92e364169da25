/*
 * Supplies the YandexInterstitialSource value from the nested open-stream-navigator module's
 * provideStatSource method, which takes no arguments. get calls provideInstance, which calls
 * proxyProvideStatSource, where the result is checked for null.
 */
package drug.vokrug.video.di;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory needs only the module because provideStatSource has no dependencies.
 */
public final class PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory implements Factory<YandexInterstitialStatDecorator.YandexInterstitialSource> {
  private final PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module;

  public PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory(PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialStatDecorator.YandexInterstitialSource get() {
    return provideInstance(module);
  }

  public static YandexInterstitialStatDecorator.YandexInterstitialSource provideInstance(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module) {
    // No provider is resolved here, so each call goes straight to the module.
    return proxyProvideStatSource(module);
  }

  public static PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory create(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule module) {
    return new PostStreamViewerFragmentModule_PostStreamViewerFragmentOpenStreamNavigatorModule_ProvideStatSourceFactory(module);
  }

  public static YandexInterstitialStatDecorator.YandexInterstitialSource proxyProvideStatSource(
      PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule instance) {
    // If provideStatSource returns null, this throws a NullPointerException with this message, so
    // consumers of the stat source never receive null.
    return Preconditions.checkNotNull(instance.provideStatSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
