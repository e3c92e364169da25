/*
 * Hands all notification work to a NotificationComponent built in the constructor from the same
 * context and storages, and forwards destroy and listener registration to it unchanged; the
 * delegate registers its own watchers while it is built, so creating this component is enough to
 * start updates.
 */
package drug.vokrug.system.component.notification;

import android.content.Context;

import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.INotificationListener;

public class ConfigurationNotificationComponent extends CoreComponent implements INotificationComponent {

    /**
     * The only state here; every call passes straight through to it.
     */
    private final INotificationComponent instance;

    public ConfigurationNotificationComponent(Context context, MessageStorageComponent messageStorageComponent,
                                               UserStorageComponent userStorageComponent,
                                               ClientComponent clientComponent) {
        instance = new NotificationComponent(context, messageStorageComponent, userStorageComponent, clientComponent);
    }

    @Override
    public void destroy() {
        instance.destroy();
    }

    @Override
    public void addListener(INotificationListener notificationListener) {
        instance.addListener(notificationListener);
    }
}
