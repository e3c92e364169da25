/*
 * Dagger module that declares a subcomponent for injecting InAppNotificationFragment with the
 * bindings of InAppNotificationViewModelModule. The subcomponent's builder is bound into the map
 * of AndroidInjector factories under the fragment's class, so dagger-android can find the
 * fragment's injector by its class at runtime.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent.class)
public abstract class InAppNotificationFragmentModule_ContributeFragment {
  /**
   * The private constructor keeps the module from being instantiated. Only its abstract binding
   * declarations are used.
   */
  private InAppNotificationFragmentModule_ContributeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InAppNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InAppNotificationFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = InAppNotificationViewModelModule.class)
  public interface InAppNotificationFragmentSubcomponent
      extends AndroidInjector<InAppNotificationFragment> {
    @dagger.Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InAppNotificationFragment> {}
  }
}
