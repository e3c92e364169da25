/*
 * Supplies the ConnectionConfig for the stream viewing screen by taking the fragment from its
 * provider and handing it to the module's provideConnectionConfig. get() delegates to
 * provideInstance, which resolves the fragment and calls proxyProvideConnectionConfig. The module
 * is held directly rather than through a provider.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;

import drug.vokrug.video.ConnectionConfig;

import javax.inject.Provider;

public final class VideoStreamViewingModule_ProvideConnectionConfigFactory implements Factory<ConnectionConfig> {
  private final VideoStreamViewingModule module;

  private final Provider<VideoStreamViewingFragment> fragmentProvider;

  public VideoStreamViewingModule_ProvideConnectionConfigFactory(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ConnectionConfig get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ConnectionConfig provideInstance(VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider) {
    // The fragment is resolved on every call, so each get() builds its config from whatever
    // fragment the provider returns at that moment.
    return proxyProvideConnectionConfig(module, fragmentProvider.get());
  }

  public static VideoStreamViewingModule_ProvideConnectionConfigFactory create(
      VideoStreamViewingModule module,
      Provider<VideoStreamViewingFragment> fragmentProvider) {
    return new VideoStreamViewingModule_ProvideConnectionConfigFactory(module, fragmentProvider);
  }

  public static ConnectionConfig proxyProvideConnectionConfig(VideoStreamViewingModule instance,
      VideoStreamViewingFragment fragment) {
    // The result is returned without a null check, so a null from the module reaches the caller
    // unchanged.
    return instance.provideConnectionConfig(fragment);
  }
}
