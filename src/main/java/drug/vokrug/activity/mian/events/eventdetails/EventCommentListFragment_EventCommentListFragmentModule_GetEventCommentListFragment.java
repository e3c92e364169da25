/*
 * Wires EventCommentListFragment into dagger-android. The module declares a subcomponent, and that
 * subcomponent's builder becomes the fragment's injector factory in the multibound map, keyed by
 * the fragment class.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent for EventCommentListFragment and binds its injector factory into a class-keyed
 * map, so AndroidSupportInjection.inject finds it.
 */
@dagger.Module(subcomponents = EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent.class)
public abstract class EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment {
  private EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventCommentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventCommentListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EventCommentListFragmentSubcomponent extends AndroidInjector<EventCommentListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventCommentListFragment> {}
  }
}
