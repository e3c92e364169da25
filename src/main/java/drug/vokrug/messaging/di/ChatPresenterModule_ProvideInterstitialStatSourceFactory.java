/*
 * Supplies a YandexInterstitialStatDecorator.YandexInterstitialSource value from
 * ChatPresenterModule.provideInterstitialStatSource, which takes no arguments. The factory holds
 * only the module, so no fragment or other dependency is resolved. get() goes through
 * provideInstance and proxyProvideInterstitialStatSource, and the module is called on every get().
 */
package drug.vokrug.messaging.di;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPresenterModule_ProvideInterstitialStatSourceFactory implements Factory<YandexInterstitialStatDecorator.YandexInterstitialSource> {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ProvideInterstitialStatSourceFactory(ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public YandexInterstitialStatDecorator.YandexInterstitialSource get() {
    return provideInstance(module);
  }

  public static YandexInterstitialStatDecorator.YandexInterstitialSource provideInstance(ChatPresenterModule module) {
    return proxyProvideInterstitialStatSource(module);
  }

  public static ChatPresenterModule_ProvideInterstitialStatSourceFactory create(
      ChatPresenterModule module) {
    return new ChatPresenterModule_ProvideInterstitialStatSourceFactory(module);
  }

  public static YandexInterstitialStatDecorator.YandexInterstitialSource proxyProvideInterstitialStatSource(
      ChatPresenterModule instance) {
    // A null source from the module throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideInterstitialStatSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
