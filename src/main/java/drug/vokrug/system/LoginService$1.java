package drug.vokrug.system;

import java.util.TimerTask;

/**
 * Login timeout. Logs out only if the attempt has not finished by the time it runs.
 */
class LoginService$1 extends TimerTask {
    final LoginService service;

    LoginService$1(LoginService loginservice) {
        service = loginservice;
    }

    @Override
    public void run() {
        if(!service.finished)
            service.finishLogout();
    }
}
