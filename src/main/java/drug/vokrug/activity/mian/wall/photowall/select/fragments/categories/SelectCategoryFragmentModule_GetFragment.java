/*
 * Makes SelectCategoryFragment injectable through the dispatching mechanism. Its subcomponent's
 * Builder is bound as the AndroidInjector factory stored under the fragment's class key, so each
 * fragment of that class gets injected by a new subcomponent built from that Builder.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SelectCategoryFragmentModule_GetFragment.SelectCategoryFragmentSubcomponent.class)
public abstract class SelectCategoryFragmentModule_GetFragment {
  private SelectCategoryFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectCategoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SelectCategoryFragmentSubcomponent extends AndroidInjector<SelectCategoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectCategoryFragment> {}
  }
}
