/*
 * Registers an injector for EventListFragment. The Builder of the nested subcomponent is bound
 * into the AndroidInjector factory map under the EventListFragment class key, and
 * AndroidSupportInjection.inject looks that key up to fill the fragment's fields. The private
 * constructor blocks instantiation.
 */
package drug.vokrug.activity.mian.events.mvp;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventListFragment_EventListFragmentModule_GetEventListFragment.EventListFragmentSubcomponent.class)
public abstract class EventListFragment_EventListFragmentModule_GetEventListFragment {
  private EventListFragment_EventListFragmentModule_GetEventListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventListFragment> {}
  }
}
