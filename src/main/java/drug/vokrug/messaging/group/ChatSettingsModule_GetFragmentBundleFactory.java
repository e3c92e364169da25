/*
 * Provides the Bundle for the chat settings screen by asking a ChatSettingsModule to extract it
 * from the ChatSettingsFragment supplied by a provider. get delegates to the static
 * provideInstance, which resolves the fragment and then calls proxyGetFragmentBundle.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSettingsModule_GetFragmentBundleFactory implements Factory<Bundle> {
  private final ChatSettingsModule module;

  private final Provider<ChatSettingsFragment> fragmentProvider;

  public ChatSettingsModule_GetFragmentBundleFactory(ChatSettingsModule module,
      Provider<ChatSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(ChatSettingsModule module,
      Provider<ChatSettingsFragment> fragmentProvider) {
    return proxyGetFragmentBundle(module, fragmentProvider.get());
  }

  public static ChatSettingsModule_GetFragmentBundleFactory create(ChatSettingsModule module,
      Provider<ChatSettingsFragment> fragmentProvider) {
    return new ChatSettingsModule_GetFragmentBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetFragmentBundle(ChatSettingsModule instance,
      ChatSettingsFragment fragment) {
    // If the module returns a null bundle, this throws a NullPointerException with this message,
    // so callers of this path never receive null.
    return Preconditions.checkNotNull(instance.getFragmentBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
