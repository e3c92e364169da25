/*
 * Supplies the interstitial stat source value for the streams list by calling
 * StreamsListFragmentNavigatorModule.provideInterstitialStatSource. That method takes no
 * arguments, so this factory needs only the module instance.
 */
package drug.vokrug.video.presentation.streamslist;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator.YandexInterstitialSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory implements Factory<YandexInterstitialSource> {
  private final StreamsListFragmentNavigatorModule module;

  public StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory(
      StreamsListFragmentNavigatorModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    // Each get reaches the module again without caching, so whether callers share one value
    // depends on what provideInterstitialStatSource returns.
    return provideInstance(module);
  }

  public static YandexInterstitialSource provideInstance(StreamsListFragmentNavigatorModule module) {
    return proxyProvideInterstitialStatSource(module);
  }

  public static StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory create(
      StreamsListFragmentNavigatorModule module) {
    return new StreamsListFragmentNavigatorModule_ProvideInterstitialStatSourceFactory(module);
  }

  public static YandexInterstitialSource proxyProvideInterstitialStatSource(
      StreamsListFragmentNavigatorModule instance) {
    // A null result is rejected with a NullPointerException holding this message rather than
    // passed on.
    return Preconditions.checkNotNull(
            instance.provideInterstitialStatSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
