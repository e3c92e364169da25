/*
 * Supplies the application name String to Dagger by calling MessagingNetworkModule.provideAppName,
 * with no other inputs. Each get() calls the module again through provideInstance and
 * proxyProvideAppName.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagingNetworkModule_ProvideAppNameFactory implements Factory<String> {
  private final MessagingNetworkModule module;

  public MessagingNetworkModule_ProvideAppNameFactory(MessagingNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(MessagingNetworkModule module) {
    return proxyProvideAppName(module);
  }

  public static MessagingNetworkModule_ProvideAppNameFactory create(MessagingNetworkModule module) {
    return new MessagingNetworkModule_ProvideAppNameFactory(module);
  }

  public static String proxyProvideAppName(MessagingNetworkModule instance) {
    // A null name throws NullPointerException here, so consumers of this String binding never see
    // null.
    return Preconditions.checkNotNull(
        instance.provideAppName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
