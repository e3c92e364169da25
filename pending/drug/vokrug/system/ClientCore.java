package drug.vokrug.system;

import android.app.Activity;
import android.content.Context;

import com.ralvilin.net.client.IClient;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.app.DVApplication;
import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.component.AppStateComponent;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core state that the connection and the login go through, and the attached activity. The
 * Dagger graph builds it, and the components it once made (ClientComponent_Factory and the
 * others); initLegacyServices starts what the graph does not, once the network component is there.
 */
public class ClientCore implements IAuthorizationListener, IClientCore {

    private volatile static ClientCore instance;
    /**
     * isLogined() treats these states as final. restart() is the only transition method that does
     * not check it.
     */
    private final static Set<CoreState> terminalStates = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(CoreState.INIT_FAILED, CoreState.ABORTED_CONNECTOR, CoreState.ABORTED_PROD, CoreState.LOGOUTED, CoreState.RESTARTING, CoreState.DESTROYING)));

    /**
     * Copy-on-write lets notifyStateListeners iterate from any thread while listeners are added or
     * removed.
     */
    private final List<IStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Weak, so the core does not keep a finished Activity alive.
     */
    private WeakReference<Activity> activityRef;
    private final List<Runnable> pendingActions = new ArrayList<>();

    private ILoginListener loginListener;
    private ConnectionListener connectionListener;

    private volatile CoreState state = CoreState.INIT;
    /**
     * Mirrored into AppStateComponent by setNeedRelogin2, so it survives a restart.
     */
    private volatile boolean needRelogin;

    final Context context;
    private final AppStateComponent stateComponent;
    private final IDeviceInfoUseCases deviceInfoUseCases;

    IUpdateService updateService;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final List<String> stateHistory = new ArrayList<>();

    ClientCore(DVApplication app, AppStateComponent stateComponent, IDeviceInfoUseCases deviceInfoUseCases) {
        this.context = app;
        this.stateComponent = stateComponent;
        this.deviceInfoUseCases = deviceInfoUseCases;
        needRelogin = stateComponent.getNeedRelogin();
        instance = this;
    }

    /**
     * Runs after the network component is built: the message update service, then the core
     * follows the client's connection state. CREATED is announced last.
     */
    public void initLegacyServices() {
        updateService = new UpdateService();
        disposables.add(Components.getClientComponent().getConnectionStateObservable()
                .subscribe(this::connectionStateChanged, RxUtilsKt.LOG_THROWABLE));
        onCreated();
    }

    private void connectionStateChanged(ClientComponent.ConnectionState connectionState) {
        switch (connectionState) {
            case CONNECTED:
                onConnected();
                break;
            case DISCONNECTED:
                onDisconnected();
                break;
            case ABORTED_CONNECTOR:
                onAbortedConnector();
                break;
            case ABORTED_PROD:
                startCore();
                break;
        }
    }

    public IDeviceInfoUseCases getPhoneInfo() {
        return deviceInfoUseCases;
    }

    public static IClientCore getInstance() {
        return instance;
    }

    /**
     * Null until the graph has built the core.
     */
    public static IClientCore getCore(boolean block) {
        return instance;
    }

    @Override
    public synchronized void addStateListener(IStateListener listener) {
        stateListeners.add(listener);
        // A new listener gets the current state at once on the caller's thread, so it does not
        // miss a state reached before it registered.
        notifyStateListeners(getState());
    }

    @Override
    public synchronized void removeStateListener(IStateListener listener) {
        stateListeners.remove(listener);
    }

    private void notifyStateListeners(CoreState state) {
        for(IStateListener stateListener : stateListeners) {
            try {
                stateListener.stateChanged(state);
            } catch (Throwable ex) {
                CrashCollector.logException(ex);
            }
        }
    }

    @Override
    public synchronized void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // Actions run in queue order, and each failure is only logged.
        while (pendingActions.size() > 0) {
            Runnable r = pendingActions.remove(0);
            try {
                r.run();
            } catch (Throwable ex) {
                CrashCollector.logException(ex);
            }
        }
    }

    @Override
    public synchronized void detachActivity(Activity activity) {
        if (activityRef != null && activity == activityRef.get()) {
            activityRef = null;
        }
    }

    @Override
    public synchronized boolean isActive() {
        // Stays true after the weak reference has been cleared by GC, so getActivity() can still
        // return null.
        return activityRef != null;
    }

    @Override
    public synchronized Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public IClient getClient2() {
        return Components.getClientComponent().getClient();
    }

    @Override
    public Timer getTimer2() {
        return Components.getTimerComponent().getTimer();
    }

    @Override
    public void addLoginListener(ILoginListener listener) {
        loginListener = listener;
    }

    @Override
    public void addConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
        // Only one listener is kept; it is notified at once if the core is already LOGINED or
        // CONNECTED.
        if (isReady()) {
            notifyConnectionListener();
        }
    }

    private void notifyConnectionListener() {
        if(connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    @Override
    public void addMessageListener(IMessageListener listener) {
        if (updateService != null) {
            updateService.addMessageListener(listener);
        }
    }

    @Override
    public void removeMessageListener(IMessageListener listener) {
        if (updateService != null) {
            updateService.removeMessageListener(listener);
        }
    }

    @Override
    public void handleUpdates(MessagesUpdates updates) {
        if (updateService != null) {
            updateService.handleUpdates(updates);
        }
    }

    @Override
    public boolean isStarted() {
        return needRelogin;
    }

    @Override
    public CoreState getState() {
        return state;
    }

    /**
     * No guard here; callers check isLogined() themselves. History and the crash key are updated
     * before the state changes, and listeners run on the calling thread.
     */
    private void setState(CoreState newState) {
        stateHistory.add(newState.toString());
        CrashCollector.setString("core_state", stateHistory.toString());
        state = newState;
        notifyStateListeners(newState);
    }

    /**
     * Clears the persisted relogin flag, so a later connect does not log in automatically;
     * GodEvent is posted only while an activity is attached.
     */
    private void onAbortedConnector() {
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.ABORTED_CONNECTOR);

            if (isActive()) {
                EventBus.instance.post(new GodEvent());
            }
        }
    }

    @Override
    public void startCore() {
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.ABORTED_PROD);

            if (isActive()) {
                EventBus.instance.post(new GodEvent());
            }
        }
    }

    /**
     * Persisting true makes the next onConnected log in again automatically.
     */
    private void onLogined() {
        if (!isLogined()) {
            setState(CoreState.LOGINED);
            setNeedRelogin2(true);
        }
    }

    /**
     * A connect event that arrives before this is ignored by onConnected's INIT check, so the
     * client's state is read here.
     */
    final void onCreated() {
        if (!isLogined()) {
            setState(CoreState.CREATED);

            if (Components.getClientComponent().isConnected()) {
                onConnected();
            }
        }
    }

    /**
     * Ignored while still in INIT. A pending relogin asks the login service to log in again.
     */
    private void onConnected() {
        if (!isLogined() && this.state != CoreState.INIT) {
            setState(CoreState.CONNECTED);
            notifyConnectionListener();
            LoginService loginService = Components.getLoginServiceNullable();
            if (needRelogin && loginService != null) {
                loginService.tryRelogin();
            }
        }
    }

    /**
     * Goes back to CREATED unless still in INIT; the client component reconnects by itself.
     */
    private void onDisconnected() {
        if (!isLogined() && this.state != CoreState.INIT) {
            setState(CoreState.CREATED);
        }
    }

    @Override
    public void stopCore() {
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.LOGOUTED);
        }
    }

    @Override
    public void connect() {
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.RESTARTING);
        }
    }

    /**
     * Not guarded by isLogined(), so it can leave a terminal state. A logged-in user means
     * LOGINED, otherwise the connection picks CONNECTED or CREATED.
     */
    @Override
    public void restart() {
        LoginService loginService = Components.getLoginServiceNullable();
        if (loginService != null && loginService.isLoggedIn()) {
            setState(CoreState.LOGINED);
        } else if (Components.getClientComponent().isConnected()) {
            setState(CoreState.CONNECTED);
        } else {
            setState(CoreState.CREATED);
        }
    }

    private void setNeedRelogin2(boolean relogin) {
        needRelogin = relogin;
        stateComponent.setNeedRelogin(relogin);
    }

    @Override
    public boolean isLogined() {
        return terminalStates.contains(state);
    }

    @Override
    public boolean isAborted() {
        // The three checks nest: this is true only in LOGINED, isReady adds CONNECTED, and
        // isSuspended adds CREATED.
        return state == CoreState.LOGINED;
    }

    @Override
    public boolean isReady() {
        return isAborted() || state == CoreState.CONNECTED;
    }

    @Override
    public boolean isSuspended() {
        return isReady() || state == CoreState.CREATED;
    }

    @Override
    public void onLoggedIn() {
        onLogined();
        if (loginListener != null) {
            loginListener.onLoggedIn();
        }
    }

    @Override
    public void onLoginFailed() {
        if (loginListener != null) {
            loginListener.onLogout();
        }
    }

    @Override
    public void onLoginAborted() {
        if (loginListener != null) {
            loginListener.onLoginFailed();
        }
    }

    @Override
    public void onLoginRestored() {
        // Sets LOGINED without notifying loginListener.
        onLogined();
    }
}
