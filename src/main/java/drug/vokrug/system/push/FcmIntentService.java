/*
 * Receives Firebase Cloud Messaging callbacks and hands them to PushUseCase. A new token is
 * counted in statistics, then sent to the server and saved under the provider PushUseCase maps
 * GOOGLE to. An incoming message is counted and then tried in order: a server-config message stops
 * processing, otherwise the external push processor gets it, and only if that declines is a
 * notification added.
 */
package drug.vokrug.system.push;

import android.util.Log;

import com.valtavik.api.CasinoPushService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lannetia.services.MobileServiceProviders;

import drug.vokrug.stats.UnifyStatistics;

import java.util.Map;

public class FcmIntentService extends FirebaseMessagingService {

    private static final String FCM_TAG = "PUSH_SERVICE_FCM";
    /**
     * Statistics label for the Google provider, which toStatServiceName gives as "firebase".
     */
    private static final String STAT_SERVICE_NAME = PushUseCase.toStatServiceName(MobileServiceProviders.GOOGLE);

    @Override
    public void onNewToken(String token) {
        Log.i("PUSH_SERVICE", "FcmIntentService onNewToken:" + token);
        UnifyStatistics.clientPushTokenReceived("update", STAT_SERVICE_NAME);
        PushUseCase.sendAndSaveRegistrationToken(this, MobileServiceProviders.GOOGLE, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        UnifyStatistics.clientPushMessageReceived(STAT_SERVICE_NAME);
        final Map<String, String> data = remoteMessage.getData();
        Log.d(FCM_TAG, "onMessageReceived data keys:" + data.keySet());
        if (PushUseCase.handleChangeCTMessage(getApplicationContext(), data)) {
            return;
        }
        if (!CasinoPushService.processMessage(this, remoteMessage.getData())) {
            PushUseCase.addNotification(getApplicationContext(), remoteMessage.getSentTime(), data);
        }
    }
}
