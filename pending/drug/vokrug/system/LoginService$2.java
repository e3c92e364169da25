/*
 * Callback for the commands sent during one login. Each successful answer removes its command id
 * from the service's pending set, and the answer that leaves the set empty completes the login. A
 * timeout or error on any command ends the attempt through the service's logout path.
 */
package drug.vokrug.system;

import drug.vokrug.system.command.Command$OnParseFinished;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.Statistics;

class LoginService$2
    implements Command$OnParseFinished {
    final LoginService service;
    final long userId;
    final IClientCore core;

    LoginService$2(LoginService loginservice, long l, IClientCore iclientcore) {
        service = loginservice;
        userId = l;
        core = iclientcore;
    }

    @Override
    public void onSuccess(long l, Object aobj[]) {
        service.pendingCommands.remove(Long.valueOf(l));
        // If the set is already empty, any later success finishes the login again.
        if(service.pendingCommands.isEmpty())
            finishLogin();
    }

    private void finishLogin() {
        // Set first, so the service's timeout task sees the attempt as finished and does nothing.
        service.finished = true;
        Statistics.reportServerReaction("login", null);
        LoginService.access$2400(service, userId);
        service.listener.onLoginSuccess();
        service.loggingIn = false;
        SoundNotifications.getInstance().onLoginComplete();
        BluetoothService.pauseDiscovery();
        core.getComponent(SmilesComponent.class).updateSmiles(StaticContext.getInstance().getContext());
    }

    @Override
    public void onTimeout() {
        service.finishLogout();
    }

    @Override
    public void onError(long l) {
        service.finishLogout();
    }
}
