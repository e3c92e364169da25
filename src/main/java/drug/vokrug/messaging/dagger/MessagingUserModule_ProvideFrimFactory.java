/*
 * Supplies a Boolean from MessagingUserModule.provideFrim to Dagger, with no dependencies and no
 * caching.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;

public final class MessagingUserModule_ProvideFrimFactory implements Factory<Boolean> {
  private final MessagingUserModule module;

  public MessagingUserModule_ProvideFrimFactory(MessagingUserModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(MessagingUserModule module) {
    return proxyProvideFrim(module);
  }

  public static MessagingUserModule_ProvideFrimFactory create(MessagingUserModule module) {
    return new MessagingUserModule_ProvideFrimFactory(module);
  }

  /**
   * Returns a primitive boolean, so no null check is needed. provideInstance and get() autobox it
   * to Boolean to meet the Factory<Boolean> contract.
   */
  public static boolean proxyProvideFrim(MessagingUserModule instance) {
    return instance.provideFrim();
  }
}
