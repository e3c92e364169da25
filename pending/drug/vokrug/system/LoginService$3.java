/*
 * Callback for a relogin command. On success it passes false to access$3000, tells the listener
 * about the relogin and hands the current user info to the ads component. Timeouts and errors are
 * ignored.
 */
package drug.vokrug.system;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.Command$OnParseFinished;
import drug.vokrug.system.component.ads.AdsComponent;

class LoginService$3
    implements Command$OnParseFinished {
    final LoginService service;
    final CurrentUserInfo info;

    LoginService$3(LoginService loginservice, CurrentUserInfo currentuserinfo) {
        service = loginservice;
        info = currentuserinfo;
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(long l) {
    }

    @Override
    public void onSuccess(long l, Object aobj[]) {
        LoginService.access$3000(service, false);
        service.listener.onRelogin();
        ClientCore.getInstance().getComponent(AdsComponent.class).onLogin(info);
    }
}
