package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.system.component.notification.ConfigurationNotificationComponent;

/**
 * The service's lifetime follows this component: it starts when the component is built and stops
 * in destroy.
 */
public class ServiceComponent extends CoreComponent {

    public ServiceComponent(Context context, ConfigurationNotificationComponent notificationComponent) {
        DrugVokrugService.start(context);
    }

    @Override
    public void destroy() {
        DrugVokrugService.stop();
    }
}
