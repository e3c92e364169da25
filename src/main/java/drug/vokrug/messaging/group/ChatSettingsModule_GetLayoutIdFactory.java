/*
 * Supplies the chat settings layout id from ChatSettingsModule as a boxed Integer. The int from
 * proxyGetLayoutId is autoboxed when provideInstance returns it.
 */
package drug.vokrug.messaging.group;

import dagger.internal.Factory;

public final class ChatSettingsModule_GetLayoutIdFactory implements Factory<Integer> {
  private final ChatSettingsModule module;

  public ChatSettingsModule_GetLayoutIdFactory(ChatSettingsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ChatSettingsModule module) {
    return proxyGetLayoutId(module);
  }

  public static ChatSettingsModule_GetLayoutIdFactory create(ChatSettingsModule module) {
    return new ChatSettingsModule_GetLayoutIdFactory(module);
  }

  /**
   * Called again on every get, so the module decides the value each time.
   */
  public static int proxyGetLayoutId(ChatSettingsModule instance) {
    return instance.getLayoutId();
  }
}
