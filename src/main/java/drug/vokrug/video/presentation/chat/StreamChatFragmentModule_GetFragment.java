/*
 * Registers StreamChatFragment with dagger.android. The fragment class is the map key for an
 * AndroidInjector factory, and that factory is the builder of a subcomponent that installs
 * StreamChatViewModelModule. The fragment's view model bindings therefore exist only inside that
 * subcomponent.
 */
package drug.vokrug.video.presentation.chat;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StreamChatFragmentModule_GetFragment.StreamChatFragmentSubcomponent.class)
public abstract class StreamChatFragmentModule_GetFragment {
  private StreamChatFragmentModule_GetFragment() {}

  @Binds
  @ClassKey(StreamChatFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamChatFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = StreamChatViewModelModule.class
  )
  public interface StreamChatFragmentSubcomponent extends AndroidInjector<StreamChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamChatFragment> { }
  }
}
