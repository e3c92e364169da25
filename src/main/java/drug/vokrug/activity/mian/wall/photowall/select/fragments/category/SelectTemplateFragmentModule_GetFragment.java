/*
 * Wires SelectTemplateFragment into the map of AndroidInjector factories keyed by class. The
 * subcomponent's Builder is the bound factory, so when a dispatching injector meets this fragment
 * class it builds a new subcomponent and injects that fragment through it.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SelectTemplateFragmentModule_GetFragment.SelectTemplateFragmentSubcomponent.class)
public abstract class SelectTemplateFragmentModule_GetFragment {
  private SelectTemplateFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectTemplateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectTemplateFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SelectTemplateFragmentSubcomponent extends AndroidInjector<SelectTemplateFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectTemplateFragment> {}
  }
}
