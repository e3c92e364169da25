package drug.vokrug.system;

import android.util.Log;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;

import java.util.TimerTask;

/**
 * Periodic guest sync. Each run does nothing while there is no current user, but the timer itself
 * keeps running.
 */
class LoginService$4 extends TimerTask {
    final LoginService service;

    LoginService$4(LoginService loginservice) {
        service = loginservice;
    }

    @Override
    public void run() {
        CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
        if (userInfo != null) {
            Log.d("GuestSync", "timerTask");
            userInfo.requestGuestSync();
        }
    }
}
