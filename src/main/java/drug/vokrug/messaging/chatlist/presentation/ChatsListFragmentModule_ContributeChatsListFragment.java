/*
 * Registers a subcomponent that injects ChatsListFragment. It binds that subcomponent's builder
 * into the map of AndroidInjector factories keyed by ChatsListFragment.class, so an injector can
 * be found from the fragment's class. The subcomponent installs ChatListBSViewModelModule.
 */
package drug.vokrug.messaging.chatlist.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        ChatsListFragmentModule_ContributeChatsListFragment.ChatsListFragmentSubcomponent.class
    }
)
public abstract class ChatsListFragmentModule_ContributeChatsListFragment {
  // The private constructor blocks outside subclassing. The class only carries annotations and
  // abstract bindings.
  private ChatsListFragmentModule_ContributeChatsListFragment() {
  }

  @Binds
  @ClassKey(ChatsListFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatsListFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          ChatListBSViewModelModule.class
      }
  )
  public interface ChatsListFragmentSubcomponent extends AndroidInjector<ChatsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatsListFragment> {
    }
  }
}
