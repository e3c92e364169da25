/*
 * Registers a per-fragment subcomponent for ChooseMediaViewerFragment with Dagger's Android
 * injection. The @Binds method puts the subcomponent's builder into a map keyed by the fragment
 * class, so looking up that class yields a factory whose injector applies
 * ChooseMediaViewerPresenterModule.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment.ChooseMediaViewerFragmentSubcomponent.class
)
public abstract class ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment {
  private ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseMediaViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaViewerFragmentSubcomponent.Builder builder);

  /**
   * The builder seeds the fragment instance, so bindings in ChooseMediaViewerPresenterModule, such
   * as the viewer presenter's Bundle, are resolved against that one fragment.
   */
  @Subcomponent(modules = ChooseMediaViewerPresenterModule.class)
  public interface ChooseMediaViewerFragmentSubcomponent extends AndroidInjector<ChooseMediaViewerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseMediaViewerFragment> {}
  }
}
