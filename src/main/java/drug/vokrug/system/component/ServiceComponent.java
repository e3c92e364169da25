/*
 * Ties DrugVokrugService's lifetime to this user-scoped component: injecting the component starts
 * the service with the given context, and destroy stops it.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Inject;

@UserScope
public class ServiceComponent extends CoreComponent {

    @Inject
    public ServiceComponent(Context context, INotificationsUseCases notificationsUseCases) {
        DrugVokrugService.start(context);
    }

    @Override
    public void destroy() {
        DrugVokrugService.stop();
    }
}
