package drug.vokrug.system;

import android.app.Activity;

import com.ralvilin.net.client.IClient;

import drug.vokrug.objects.system.MessagesUpdates;

import java.util.Timer;

/**
 * Client core contract: connection and login lifecycle, the attached activity, and message
 * updates.
 */
public interface IClientCore {

    public interface ConnectionListener {
        public void onConnected();
    }

    /**
     * States reported by getState().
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

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void addConnectionListener(ConnectionListener connectionListener);

    /**
     * Listeners get success, failure and logout callbacks.
     */
    void addLoginListener(ILoginListener loginListener);

    void addStateListener(IStateListener stateListener);

    void removeStateListener(IStateListener stateListener);

    void restart();

    boolean isActive();

    Activity getActivity();

    IClient getClient2();

    Timer getTimer2();

    boolean isStarted();

    CoreState getState();

    void startCore();

    void stopCore();

    void connect();

    boolean isLogined();

    boolean isAborted();

    boolean isReady();

    boolean isSuspended();

    void addMessageListener(IMessageListener listener);

    void removeMessageListener(IMessageListener listener);

    void handleUpdates(MessagesUpdates updates);
}
