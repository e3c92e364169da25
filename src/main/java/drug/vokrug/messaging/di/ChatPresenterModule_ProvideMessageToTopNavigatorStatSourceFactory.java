/*
 * Supplies a String to Dagger from ChatPresenterModule.provideMessageToTopNavigatorStatSource,
 * which takes no arguments, so the factory keeps only the module. Each get() calls the module
 * again through provideInstance and proxyProvideMessageToTopNavigatorStatSource.
 */
package drug.vokrug.messaging.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory implements Factory<String> {
  private final ChatPresenterModule module;

  public ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory(
      ChatPresenterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ChatPresenterModule module) {
    return proxyProvideMessageToTopNavigatorStatSource(module);
  }

  public static ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory create(
      ChatPresenterModule module) {
    return new ChatPresenterModule_ProvideMessageToTopNavigatorStatSourceFactory(module);
  }

  public static String proxyProvideMessageToTopNavigatorStatSource(ChatPresenterModule instance) {
    // A null String from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideMessageToTopNavigatorStatSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
