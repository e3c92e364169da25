/*
 * Applies a payer status sent by the server: the first data element, a Long, goes onto the current
 * user when one exists, otherwise onto the user repository.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.UsersRepository;

public class PayerStatusListener extends AbstractCommandListener {

    @Override
    public void handleCommand(Object[] data) {
        UsersRepository userRepository = Components.getUserStorageComponent();
        final CurrentUserInfo currentUserInfo = userRepository.getCurrentUser();
        Long payerStatus = (Long) data[0];
        if (currentUserInfo != null){
            currentUserInfo.setPayerType(payerStatus);
        } else {
            userRepository.setStateLong(payerStatus);
        }
    }
}
