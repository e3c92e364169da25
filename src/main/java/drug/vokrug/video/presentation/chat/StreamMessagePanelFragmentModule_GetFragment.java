/*
 * Registers StreamMessagePanelFragment with dagger.android by binding, under the fragment's class
 * key, an AndroidInjector factory that is the builder of a subcomponent installing
 * StreamMessagePanelFragmentViewModelModule.
 */
package drug.vokrug.video.presentation.chat;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StreamMessagePanelFragmentModule_GetFragment.StreamMessagePanelFragmentSubcomponent.class)
public abstract class StreamMessagePanelFragmentModule_GetFragment {
  private StreamMessagePanelFragmentModule_GetFragment() {}

  @Binds
  @ClassKey(StreamMessagePanelFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamMessagePanelFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = StreamMessagePanelFragmentViewModelModule.class
  )
  public interface StreamMessagePanelFragmentSubcomponent extends AndroidInjector<StreamMessagePanelFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamMessagePanelFragment> { }
  }
}
