/*
 * Binds IMediaNavigator by handing the MediaNavigator from navigatorProvider to
 * UserModule.provideIMediaNavigator. Control goes from get to provideInstance to the proxy. The
 * static methods take all their inputs as arguments.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.media.IMediaNavigator;
import drug.vokrug.navigation.MediaNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIMediaNavigatorFactory implements Factory<IMediaNavigator> {
  private final UserModule module;

  /**
   * Resolved lazily: the navigator is asked for only inside provideInstance.
   */
  private final Provider<MediaNavigator> navigatorProvider;

  public UserModule_ProvideIMediaNavigatorFactory(
      UserModule module, Provider<MediaNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IMediaNavigator get() {
    // Both fields are passed through unchanged; nothing is cached between calls.
    return provideInstance(module, navigatorProvider);
  }

  public static IMediaNavigator provideInstance(
      UserModule module, Provider<MediaNavigator> navigatorProvider) {
    return proxyProvideIMediaNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIMediaNavigatorFactory create(
      UserModule module, Provider<MediaNavigator> navigatorProvider) {
    return new UserModule_ProvideIMediaNavigatorFactory(module, navigatorProvider);
  }

  public static IMediaNavigator proxyProvideIMediaNavigator(
      UserModule instance, MediaNavigator navigator) {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideIMediaNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
