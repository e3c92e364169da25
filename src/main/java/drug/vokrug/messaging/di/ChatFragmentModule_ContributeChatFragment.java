/*
 * Registers ChatFragmentSubcomponent in Dagger Android's injector map under the ChatFragment class
 * key. A ChatFragment can then be injected through a subcomponent that installs
 * ChatBSActivityModule, ChatPresenterModule and ChatBSViewModelModule.
 */
package drug.vokrug.messaging.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.messaging.chat.presentation.ChatFragment;

@dagger.Module(subcomponents = ChatFragmentModule_ContributeChatFragment.ChatFragmentSubcomponent.class)
public abstract class ChatFragmentModule_ContributeChatFragment {
  private ChatFragmentModule_ContributeChatFragment() {}

  /**
   * The subcomponent's Builder is bound as the AndroidInjector.Factory entry keyed by
   * ChatFragment.class, which is how the map lookup reaches it.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        ChatBSActivityModule.class,
        ChatPresenterModule.class,
        ChatBSViewModelModule.class,
      }
  )
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {}
  }
}
