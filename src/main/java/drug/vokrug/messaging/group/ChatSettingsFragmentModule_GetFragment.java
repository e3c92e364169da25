/*
 * Declares a subcomponent that injects ChatSettingsFragment and registers its builder as an
 * injector factory in a map keyed by the fragment's class. The subcomponent's bindings come from
 * ChatSettingsModule.
 */
package drug.vokrug.messaging.group;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ChatSettingsFragmentModule_GetFragment.ChatSettingsFragmentSubcomponent.class)
public abstract class ChatSettingsFragmentModule_GetFragment {
  private ChatSettingsFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = ChatSettingsModule.class
  )
  public interface ChatSettingsFragmentSubcomponent extends AndroidInjector<ChatSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatSettingsFragment> {}
  }
}
