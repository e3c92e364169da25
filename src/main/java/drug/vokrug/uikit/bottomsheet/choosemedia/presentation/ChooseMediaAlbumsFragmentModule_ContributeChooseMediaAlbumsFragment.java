/*
 * Registers ChooseMediaAlbumsFragment with dagger.android by mapping its class key to the builder
 * of a subcomponent. That subcomponent injects the fragment and draws on
 * ChooseMediaAlbumsPresenterModule for its bindings.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment.ChooseMediaAlbumsFragmentSubcomponent.class
)
public abstract class ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment {
  private ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseMediaAlbumsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseMediaAlbumsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChooseMediaAlbumsPresenterModule.class)
  public interface ChooseMediaAlbumsFragmentSubcomponent extends AndroidInjector<ChooseMediaAlbumsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseMediaAlbumsFragment> {}
  }
}
