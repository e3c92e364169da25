/*
 * Holds restart and logout flags in volatile fields so that writes from one thread are visible to
 * others. Setting logout always clears the relogin flag in AppStateComponent.
 */
package drug.vokrug.system;

import drug.vokrug.system.component.AppStateComponent;

import javax.inject.Inject;

public class UserStateComponent {

    private final AppStateComponent stateComponent;

    /**
     * Public and set only to true here, so any reset must come from outside code.
     */
    public volatile boolean restart;
    private volatile boolean restartWithLogin;
    private volatile boolean logout;

    @Inject
    UserStateComponent(AppStateComponent stateComponent) {
        this.stateComponent = stateComponent;
    }

    public boolean isLogout() {
        return logout;
    }

    /**
     * Calls setNeedRelogin(false) whether logout becomes true or false.
     */
    public void setLogout(boolean logout) {
        this.logout = logout;
        stateComponent.setNeedRelogin(false);
    }

    /**
     * These are two separate volatile writes, so a reader can see restart as true before
     * restartWithLogin is updated.
     */
    public void setRestartWithLogin(boolean withLogin) {
        restart = true;
        restartWithLogin = withLogin;
    }

    public boolean isRestartWithLogin() {
        return restartWithLogin;
    }
}
