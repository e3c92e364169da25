/*
 * Declares a subcomponent that injects GroupChatMainFragment and puts its builder into a map of
 * injector factories under the fragment's class key. Bindings inside the subcomponent come from
 * GroupChatMainPresenterModule.
 */
package drug.vokrug.messaging.group;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupChatMainFragmentModule_GetFragment.GroupChatMainFragmentSubcomponent.class)
public abstract class GroupChatMainFragmentModule_GetFragment {
  private GroupChatMainFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupChatMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupChatMainFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = GroupChatMainPresenterModule.class
  )
  public interface GroupChatMainFragmentSubcomponent extends AndroidInjector<GroupChatMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupChatMainFragment> {}
  }
}
