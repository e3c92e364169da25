/*
 * Declares the app core's contract: lifecycle control (start, stop, connect, restart, shutdown),
 * login, and listeners for connection, login and state changes. It also covers lookup of core
 * components by class and access to the network client, timer, current activity and a sync lock.
 */
package drug.vokrug.system;

import android.app.Activity;

import com.ralvilin.net.client.IClient;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.component.CoreComponent;

import java.util.Timer;

public interface IClientCore extends IUpdateService {

    public interface ConnectionListener {
        public void onConnected();
    }

    /**
     * States of the core, covering creation, connection, login, the aborted and failed states,
     * restart and teardown.
     */
    public static enum CoreState {
        INIT,
        CREATED,
        CONNECTED,
        LOGINED,
        ABORTED_CONNECTOR,
        LOGOUTED,
        INIT_FAILED,
        ABORTED_PROD,
        RESTARTING,
        DESTROYING
    }

    <T extends CoreComponent> T getComponent(Class<T> cls);

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void login(AuthCredentials credentials, String userName, Long userId);

    void addConnectionListener(ConnectionListener connectionListener);

    void addLoginListener(ILoginListener loginListener);

    void addStateListener(IStateListener stateListener);

    void removeStateListener(IStateListener stateListener);

    void restart();

    /**
     * A single shared object for callers to synchronize on.
     */
    Object getSyncLock();

    void shutdown();

    boolean isActive();

    Activity getActivity();

    IClient getClient2();

    Timer getTimer2();

    IDeviceInfoUseCases getDeviceInfo();

    boolean isStarted();

    CoreState getState();

    void startCore();

    void stopCore();

    void connect();

    void setInBackground(boolean isBackground);

    boolean isLogined();

    boolean isAborted();

    boolean isReady();

    boolean isSuspended();

}
