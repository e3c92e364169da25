/*
 * Provides a Bundle for the group chat screen by passing the GroupChatMainFragment from its
 * provider to GroupChatMainPresenterModule.getBundle. get goes through provideInstance, which
 * resolves the fragment, and then through proxyGetBundle, which calls the module.
 */
package drug.vokrug.messaging.group;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupChatMainPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final GroupChatMainPresenterModule module;

  private final Provider<GroupChatMainFragment> fragmentProvider;

  public GroupChatMainPresenterModule_GetBundleFactory(GroupChatMainPresenterModule module,
      Provider<GroupChatMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Bundle provideInstance(GroupChatMainPresenterModule module,
      Provider<GroupChatMainFragment> fragmentProvider) {
    // The fragment provider is asked again on every call; nothing is kept between calls.
    return proxyGetBundle(module, fragmentProvider.get());
  }

  public static GroupChatMainPresenterModule_GetBundleFactory create(
      GroupChatMainPresenterModule module, Provider<GroupChatMainFragment> fragmentProvider) {
    return new GroupChatMainPresenterModule_GetBundleFactory(module, fragmentProvider);
  }

  public static Bundle proxyGetBundle(GroupChatMainPresenterModule instance,
      GroupChatMainFragment fragment) {
    // If getBundle returns null, this throws a NullPointerException with this message, because the
    // binding is not nullable.
    return Preconditions.checkNotNull(instance.getBundle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
