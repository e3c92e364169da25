package drug.vokrug.activity.settings;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the activity subcomponent's builder in the AndroidInjector.Factory map, keyed by
 * PreferenceFragmentActivity.class.
 */
@dagger.Module(subcomponents = PreferencesFragmentModule_ProvidePreferenceActivity.PreferenceFragmentActivitySubcomponent.class)
public abstract class PreferencesFragmentModule_ProvidePreferenceActivity {
  @Binds
  @IntoMap
  @ClassKey(PreferenceFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreferenceFragmentActivitySubcomponent.Builder builder);

  /**
   * This holds only abstract bindings and is never instantiated.
   */
  private PreferencesFragmentModule_ProvidePreferenceActivity() {}

  @Subcomponent
  public interface PreferenceFragmentActivitySubcomponent extends AndroidInjector<PreferenceFragmentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreferenceFragmentActivity> {}
  }
}
