/*
 * Declares a dagger.android subcomponent for NotificationActionsReceiver and puts its builder into
 * the injector-factory map under the receiver's class, so the receiver is injected through that
 * map.
 */
package drug.vokrug.receivers;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.class)
public abstract class NotificationActionsReceiverModule_ContributeReceiver {
  private NotificationActionsReceiverModule_ContributeReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationActionsReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionsReceiverSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so every binding it needs must come from its
   * parent component.
   */
  @Subcomponent()
  public interface NotificationActionsReceiverSubcomponent
      extends AndroidInjector<NotificationActionsReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationActionsReceiver> {}
  }
}
