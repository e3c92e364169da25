/*
 * Registers ChooseMediaRootFragment with dagger.android. Its class key maps to the builder of a
 * subcomponent that injects the fragment and installs ChooseMediaRootPresenterModule.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment.ChooseMediaRootFragmentSubcomponent.class
)
public abstract class ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment {
  private ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment() {}

  /**
   * AndroidInjector consults this map entry by class. Each lookup for ChooseMediaRootFragment
   * builds a subcomponent through this builder and seeds it with the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseMediaRootFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseMediaRootFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChooseMediaRootPresenterModule.class)
  public interface ChooseMediaRootFragmentSubcomponent extends AndroidInjector<ChooseMediaRootFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseMediaRootFragment> {}
  }
}
