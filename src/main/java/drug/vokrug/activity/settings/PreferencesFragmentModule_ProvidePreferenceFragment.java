package drug.vokrug.activity.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the fragment subcomponent's builder in the AndroidInjector.Factory map, keyed by
 * MainPreferenceFragment.class.
 */
@dagger.Module(subcomponents = PreferencesFragmentModule_ProvidePreferenceFragment.MainPreferenceFragmentSubcomponent.class)
public abstract class PreferencesFragmentModule_ProvidePreferenceFragment {
  @Binds
  @IntoMap
  @ClassKey(MainPreferenceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainPreferenceFragmentSubcomponent.Builder builder);

  private PreferencesFragmentModule_ProvidePreferenceFragment() {}

  /**
   * BlacklistNavigatorModule is installed only here, so IBlackListNavigator can be resolved only
   * inside this fragment's subcomponent.
   */
  @Subcomponent(modules = BlacklistNavigatorModule.class)
  public interface MainPreferenceFragmentSubcomponent extends AndroidInjector<MainPreferenceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainPreferenceFragment> {}
  }
}
