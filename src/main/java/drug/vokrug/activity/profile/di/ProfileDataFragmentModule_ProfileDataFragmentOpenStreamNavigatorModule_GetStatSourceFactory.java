/*
 * Provides the YandexInterstitialSource that the stream-navigator module reports through
 * getStatSource. Unlike the neighboring factories, it depends on no providers: the value comes
 * from the module instance alone. get, provideInstance and proxyGetStatSource therefore just pass
 * the module along.
 */
package drug.vokrug.activity.profile.di;

import com.lannetia.ads.presentation.interstitial.YandexInterstitialStatDecorator.YandexInterstitialSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.profile.di.ProfileDataFragmentModule.ProfileDataFragmentOpenStreamNavigatorModule;

public final class ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory implements Factory<YandexInterstitialSource> {
  private final ProfileDataFragmentOpenStreamNavigatorModule module;

  public ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory(
      ProfileDataFragmentOpenStreamNavigatorModule module) {
    // The only state; the module must be non-null because getStatSource is invoked on it.
    this.module = module;
  }

  @Override
  public YandexInterstitialSource get() {
    return provideInstance(module);
  }

  public static YandexInterstitialSource provideInstance(
      ProfileDataFragmentOpenStreamNavigatorModule module) {
    return proxyGetStatSource(module);
  }

  public static ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory create(
      ProfileDataFragmentOpenStreamNavigatorModule module) {
    return new ProfileDataFragmentModule_ProfileDataFragmentOpenStreamNavigatorModule_GetStatSourceFactory(module);
  }

  public static YandexInterstitialSource proxyGetStatSource(
      ProfileDataFragmentOpenStreamNavigatorModule instance) {
    // The module is asked again on every get, and a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getStatSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
