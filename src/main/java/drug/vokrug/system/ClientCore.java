/*
 * Tracks the client's lifecycle as a CoreState that is driven by connection-state events from the
 * client component, by login callbacks and by explicit start, stop and restart calls, and tells
 * registered listeners about each change. Initialisation runs through shutdown(). It registers the
 * state components under stateLock, then a background thread builds components in dependency order
 * by reflection, creates the update service, subscribes to connection states and moves to CREATED.
 * destroy() reverses this, tearing components down dependents first and returning to INIT, after
 * which getInstance() starts initialisation again. The static instance and stateLock tie the
 * static accessors to the most recently constructed core, and the relogin flag is persisted
 * through AppStateComponent.
 */
package drug.vokrug.system;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.ServerAbortException;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.app.DVApplication;
import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.login.ILoginService;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.utils.test.Assert;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core state that the connection and the login go through, and the attached activity. The
 * Dagger graph builds it (ClientCore_Factory) and the components; initLegacyServices starts the
 * rest once the network component is there.
 */
public class ClientCore implements IAuthorizationListener, IClientCore {

    /**
     * Set by the constructor; volatile so static accessors on other threads see the published
     * core.
     */
    private volatile static IClientCore instance;
    private final static Object stateLock = new Object();
    /**
     * In these states isLogined() returns true, which makes every handler guarded by it do
     * nothing; restart() is the one state change not guarded this way.
     */
    private final static Set<CoreState> terminalStates = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(CoreState.INIT_FAILED, CoreState.ABORTED_CONNECTOR, CoreState.ABORTED_PROD, CoreState.LOGOUTED, CoreState.RESTARTING, CoreState.DESTROYING)));

    /**
     * Copy-on-write lets notifyStateListeners iterate without the core's monitor, and a listener
     * may remove itself during a notification.
     */
    private final List<IStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Weak so the core does not keep the activity alive. isActive() tests this reference, not its
     * referent, so a collected activity still counts as attached until detachActivity.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Touched only inside synchronized methods; attachActivity drains it in FIFO order.
     */
    private final List<Runnable> pendingActions = new ArrayList<>();

    /**
     * Single slot: each add replaces the previous listener, and destroy() sets it to null.
     */
    private ILoginListener loginListener;
    private ConnectionListener connectionListener;

    /**
     * Non-null only while the init thread runs. INIT with this null is how getInstance, getCore
     * and isLogined recognise a core that is neither initialised nor initialising.
     */
    volatile Thread initThread;
    /**
     * The one reconnect-polling task, or null when none is scheduled.
     */
    TimerTask connectTask;

    /**
     * Written from the init thread, Rx callbacks and UI calls, so volatile keeps reads current
     * without a lock.
     */
    private volatile CoreState state = CoreState.INIT;
    /**
     * Mirrored into AppStateComponent by setNeedRelogin2, so it survives a restart; shutdown()
     * reads it back.
     */
    private volatile boolean needRelogin = false;

    final Context context;
    private final IDeviceInfoUseCases deviceInfo;
    private final AppStateComponent stateComponent;

    /**
     * Created on the init thread and set to null by destroy; the message methods check for null,
     * so before init ends they do nothing.
     */
    IUpdateService updateService;
    /**
     * Holds the connection-state subscription. destroy clears it, so a later init subscribes
     * afresh instead of adding a second one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Empty: the Dagger graph builds the components (Components' getters give them).
     */
    final Class[] componentClasses = {};
    /**
     * Concurrent because the init thread writes it while getComponentWithWait polls it from other
     * threads.
     */
    final Map<Class<? extends CoreComponent>, CoreComponent> components = new ConcurrentHashMap<>(componentClasses.length);
    /**
     * Kept after init so destroy can tear components down dependents first.
     */
    final Map<Class, ComponentDependenciesInfo> dependencyInfos = new ConcurrentHashMap<>(componentClasses.length);

    /**
     * Weak keys let an entry vanish with its activity; each attach stores a fresh counter starting
     * at zero.
     */
    WeakHashMap<Activity, LeakCounter> activityLeakCounters = new WeakHashMap<>();

    /**
     * Grows by one entry per setState and is guarded by its own monitor, not by stateLock.
     */
    private final List<String> stateHistory = new ArrayList<>();

    /**
     * Only publishes itself and stores collaborators; state stays INIT with no init thread until
     * initLegacyServices or getInstance calls shutdown().
     */
    ClientCore(DVApplication app, AppStateComponent stateComponent, IDeviceInfoUseCases deviceInfo) {
        this.context = app;
        this.stateComponent = stateComponent;
        this.deviceInfo = deviceInfo;
        instance = this;
    }

    /**
     * Runs once the network component is built; the core then follows the client's connection
     * state.
     */
    public void initLegacyServices() {
        // Delegates the whole initialisation; nothing here checks whether an init thread is
        // already running.
        shutdown();
    }

    /**
     * Registers the StateComponent and restores the persisted relogin flag synchronously, then
     * builds everything else on a background thread. Holding stateLock keeps this from
     * interleaving with getInstance() and destroy().
     */
    @Override
    public void shutdown() {
        final Exception initException = new Exception();
        synchronized (stateLock) {
            // Registered under the lock before the thread starts, so reflective constructors find
            // these in components.
            components.put(AppStateComponent.class, stateComponent);
            // the StateComponent (SearchParams2's saved search) is the core's own
            components.put(StateComponent.class, new StateComponent(context));

            // Restores the persisted flag so that onConnected, after a process restart, knows
            // whether to relogin.
            needRelogin = stateComponent.getNeedRelogin();
            initThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // Any Throwable escaping the build ends in onInitFailed, which destroys the
                    // core back to INIT.
                    try {
                        // Создаем топологию зависимостей
                        Map<Class, ClientCore.ComponentDependenciesInfo> depends = new HashMap<>();
                        for (Class cls : componentClasses) {
                            depends.put(cls, new ComponentDependenciesInfo(ClientCore.this, cls));
                        }
                        // Shared types count as resolved at once. Any other dependency is resolved
                        // if it already exists, and it also records this component as a dependent
                        // for teardown. Every non-shared dependency must be in componentClasses,
                        // otherwise depends.get returns null and init fails. Example: A(Context,
                        // B) and B(IClientCore) give A unresolved {B}, B unresolved {}, and B's
                        // dependents {A}.
                        for (ComponentDependenciesInfo info : depends.values()) {
                            for (Class dependencyType : info.dependencyTypes) {
                                if (isSharedComponent(dependencyType)) {
                                    info.unresolvedDependencies.remove(dependencyType);
                                } else {
                                    if (components.containsKey(dependencyType)) {
                                        info.unresolvedDependencies.remove(dependencyType);
                                    }
                                    depends.get(dependencyType).unresolvedDependents.add(info.componentClass);
                                }
                            }
                        }
                        // Published only after the graph is complete; destroy() reads these sets
                        // to order teardown.
                        dependencyInfos.clear();
                        dependencyInfos.putAll(depends);

                        // Создаем все
                        createComponents(depends);

                        updateService = new UpdateService();
                        new UserInfoResources();
                        new AnnouncementBuilder();
                        // The client component reports each connection state from here on.
                        disposables.add(Components.getClientComponent().getConnectionStateObservable()
                                .subscribe(ClientCore.this::connectionStateChanged, RxUtilsKt.LOG_THROWABLE));
                        // Called after the subscription exists, so connection changes from here on
                        // reach connectionStateChanged.
                        onCreated();
                    } catch (Throwable ex) {
                        CrashCollector.logException(ex);
                        onInitFailed();
                    } finally {
                        // Runs even after failure. Once onInitFailed has destroyed to INIT,
                        // clearing this makes the next getInstance() initialise again.
                        initThread = null;
                    }
                }

                // Each pass builds every component whose unresolved set is empty, marks it
                // resolved for all others, drops it from the work map, and recurses on what is
                // left. In HashMap order, if A(B) comes before B, pass one skips A and builds B,
                // and pass two builds A; if B comes first, A is built in the same pass.
                private void createComponents(Map<Class, ComponentDependenciesInfo> depends) {
                    List<Class> componentsIntoCreation = new ArrayList<>();

                    for (Map.Entry<Class, ComponentDependenciesInfo> entry : depends.entrySet()) {
                        Class componentType = entry.getKey();
                        // A component already present here survived an earlier destroy because
                        // its scope is non-zero, so it is not rebuilt. It is dropped from the work
                        // map and this pass stops; the remaining entries go to the next call.
                        if (components.containsKey(componentType)) {
                            componentsIntoCreation.add(componentType);
                            break;
                        }
                        ComponentDependenciesInfo info = entry.getValue();
                        if (info.unresolvedDependencies.size() == 0) {
                            Log.e("Core", "creating component " + componentType.getSimpleName());
                            // Готов к созданию
                            Constructor c = info.constructor;
                            // Arguments are filled by position: IClientCore gets this core,
                            // Context gets the application context, and anything else comes from
                            // components, which includes the two state components put earlier.
                            Object[] params = new Object[info.dependencyTypes.size()];
                            for (int i = 0; i < info.dependencyTypes.size(); ++i) {
                                Class depType = info.dependencyTypes.get(i);
                                if (depType == IClientCore.class) {
                                    params[i] = ClientCore.this;
                                } else if (depType == Context.class) {
                                    params[i] = ClientCore.this.context;
                                } else {
                                    params[i] = components.get(depType);
                                }
                            }
                            try {
                                long ts = System.currentTimeMillis();
                                // The elapsed milliseconds are logged with the class.
                                CoreComponent comp = (CoreComponent) c.newInstance(params);
                                ts = System.currentTimeMillis() - ts;
                                Log.d("ClientCore", "create " + info.componentClass + " " + ts);
                                components.put(componentType, comp);
                            } catch (InstantiationException ex) {
                                CrashCollector.logException(ex);
                            } catch (IllegalAccessException ex) {
                                CrashCollector.logException(ex);
                            } catch (InvocationTargetException ex) {
                                CrashCollector.logException(ex);
                            }
                            componentsIntoCreation.add(componentType);
                            // Clears the new type from every unresolved set, which can let later
                            // entries of this same pass be built.
                            for(ComponentDependenciesInfo dd : depends.values()) {
                                dd.unresolvedDependencies.remove(componentType);
                            }
                        } else {
                            Log.e("Core", "skip creating component " + componentType.getSimpleName() + "because it has deps");
                        }
                    }

                    // Removal is done after the loop, since removing while iterating entrySet
                    // would throw ConcurrentModificationException.
                    for(Class componentType : componentsIntoCreation) {
                        depends.remove(componentType);
                    }
                    if (depends.size() > 0) {
                        createComponents(depends);
                    }
                }

            }, "core init thread");
            initThread.start();
        }
    }

    /**
     * ABORTED_PROD is routed to startCore(), which moves the core to the ABORTED_PROD state; any
     * other value is ignored.
     */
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

    // Dependencies supplied by the core itself rather than created from the component list
    private boolean isSharedComponent(Class type) {
        // These are supplied directly when building components, so dependency resolution and
        // teardown both skip them.
        return type == IClientCore.class || type.equals(Context.class) || type == AppStateComponent.class;
    }

    @Override
    public Object getSyncLock() {
        // Returns the running init thread or null; callers use it as the marker that init is in
        // progress.
        return initThread;
    }

    /**
     * The graph must have built the core first, since instance is null until then. A core that
     * was destroyed back to INIT with no init thread is re-initialised here.
     */
    public static IClientCore getInstance() {
        synchronized (stateLock) {
            // An INIT core whose init thread is still running is returned at once, without waiting
            // for it to finish.
            if (instance.getState() == CoreState.INIT) {
                if (instance.getSyncLock() == null) {
                    instance.shutdown();
                }
            }
        }

        return instance;
    }

    /**
     * With block false this never starts init: it returns null when the core is INIT with no init
     * thread.
     */
    public static IClientCore getCore(boolean block) {
        if (block) {
            return getInstance();
        } else {
            return instance.getState() == CoreState.INIT && instance.getSyncLock() == null ? null : instance;
        }
    }

    @Override
    public synchronized void addStateListener(IStateListener listener) {
        stateListeners.add(listener);
        try {
            listener.stateChanged(getState());
        } catch (Throwable ex) {
            CrashCollector.logException(ex);
        }
    }

    @Override
    public synchronized void removeStateListener(IStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * Runs without any lock, on whichever thread called setState.
     */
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
        // A fresh counter replaces any earlier one for the same activity.
        activityLeakCounters.put(activity, new LeakCounter());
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
        if (activityRef != null) {
            // The activity detached must be the one last attached; when nothing is attached, the
            // call does nothing.
            Assert.assertTrue(activity == activityRef.get());
            activityRef = null;
        }
    }

    @Override
    public synchronized boolean isActive() {
        return activityRef != null;
    }

    @Override
    public synchronized Activity getActivity() {
        // Null when detached or when the activity has been collected.
        return activityRef == null ? null : activityRef.get();
    }

    @Override
    public IClient getClient2() {
        // Looked up from the component graph on each call rather than cached.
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
        // A listener added while the core is already CONNECTED or LOGINED is told at once, so it
        // does not miss the event.
        connectionListener = listener;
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
    public void login(AuthCredentials credentials, String reason, Long customMarketId) {
        LoginService loginService = Components.getLoginService();
        // Skipped in the LOGINED state or while a login is in progress; the call always uses
        // AuthType OTHER.
        if (!isAborted() && !loginService.isLoggingIn()) {
            loginService.login(credentials, deviceInfo, reason, ILoginService.AuthType.OTHER);
        }
    }

    @Override
    public IDeviceInfoUseCases getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public void setInBackground(boolean inactive) {
        // In the foreground, an unready core starts polling for a connection. In the background, a
        // ready core drops to CREATED, for example LOGINED becomes CREATED.
        if (!inactive) {
            if(!isReady()) {
                scheduleConnect();
            }
        } else {
            if(isReady()) {
                onDisconnected();
            }
        }
    }

    @Override
    public void destroy(IClientCore owner) {
        // The whole teardown holds stateLock, so getInstance cannot re-initialise halfway through.
        synchronized (stateLock) {
            setNeedRelogin2(false);
            // Assigned directly, so listeners are not told. DESTROYING is terminal, so handlers
            // running during teardown do nothing.
            state = CoreState.DESTROYING;
            // Interrupting only signals the thread; destroy does not wait for it.
            if (initThread != null && initThread.isAlive() && !initThread.isInterrupted()) {
                initThread.interrupt();
            }

            try {
                {
                    // A copy, because destroyComponents removes entries from the list it is given.
                    List<ComponentDependenciesInfo> infos = new ArrayList<>(dependencyInfos.values());
                    destroyComponents(infos);
                }
                // AppStateComponent is the graph's, so the core only lets go of it.
                components.remove(AppStateComponent.class);
                components.remove(StateComponent.class);
                disposables.clear();
                if (connectTask != null) {
                    connectTask.cancel();
                    connectTask = null;
                }

                loginListener = null;
                connectionListener = null;
                if (updateService != null) {
                    updateService.destroy(this);
                }
                updateService = null;
                stateListeners.clear();
            } catch (Throwable ex) {
                CrashCollector.logException(ex);
            } finally {
                // Ends in INIT even if teardown threw, again without notifying listeners, which
                // were cleared above.
                state = CoreState.INIT;
            }
        }
    }

    /**
     * Each pass takes components with no remaining dependents, destroys scope-0 ones, and removes
     * them from their dependencies' dependent sets before recursing. For A depending on B, the
     * pass that finishes A leaves B with no dependents, so B is handled in the same or the next
     * pass.
     */
    private void destroyComponents(List<ComponentDependenciesInfo> componentsDestroyQueue) {
        List<ComponentDependenciesInfo> doneComponents = new ArrayList<>();
        for(ComponentDependenciesInfo info : componentsDestroyQueue) {
            if(info.unresolvedDependents.size() <= 0) {
                CoreComponent component = components.get(info.componentClass);
                doneComponents.add(info);
                // A non-zero scope keeps the instance in components; the next init finds it there
                // and does not rebuild it.
                if(component.scope == 0) {
                    component.destroy();
                    // Removed under its runtime class, which equals its key because each entry was
                    // built from that class's own constructor.
                    components.remove(component.getClass());
                }
                for(Class dec : info.dependencyTypes) {
                    if(!isSharedComponent(dec)) {
                        ComponentDependenciesInfo decinfo = dependencyInfos.get(dec);
                        decinfo.unresolvedDependents.remove(info.componentClass);
                    }
                }
            }
        }
        for(ComponentDependenciesInfo info : doneComponents) {
            componentsDestroyQueue.remove(info);
        }
        if(componentsDestroyQueue.size() > 0){
            destroyComponents(componentsDestroyQueue);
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

    public void onEvent(Long time, Object[] components) {
    }

    public void onIdle() {
    }

    public void onSystemEvent(byte type, int code) {
        // Only type 0 is handled: within it, code 0 goes to onDisconnected and code 2 to
        // onConnected, and other values are ignored.
        switch (type) {
            case 0:
                handleSystemCode(code);
                break;
            default:
                break;
        }
    }

    private void handleSystemCode(int code) {
        switch (code) {
            case 0:
                onDisconnected();
                break;
            case 2:
                onConnected();
                break;
            default:
                break;
        }
    }

    public void onError(Throwable ex) {
        // Any other error is left to the client component, which reconnects by itself.
        if (ex instanceof ServerAbortException) {
            onAbortedConnector();
        }
    }

    @Override
    public boolean isStarted() {
        // Returns the relogin flag, which onLogined sets to true and the abort, stop and failure
        // paths set to false.
        return needRelogin;
    }

    @Override
    public CoreState getState() {
        return state;
    }

    /**
     * The whole history goes to the crash collector; after CREATED then CONNECTED it reads
     * "[CREATED, CONNECTED]". Listeners are then called synchronously.
     */
    private void setState(CoreState newState) {
        synchronized (stateHistory) {
            stateHistory.add(newState.toString());
            CrashCollector.setString("core_state", stateHistory.toString());
        }
        state = newState;
        notifyStateListeners(newState);
    }

    private void onAbortedConnector() {
        // Outside the terminal states, the relogin flag is cleared before the terminal state is
        // entered, and the event is posted only if an activity is attached.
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
        // Same pattern as onAbortedConnector, ending in ABORTED_PROD.
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.ABORTED_PROD);

            if (isActive()) {
                EventBus.instance.post(new GodEvent());
            }
        }
    }

    private void onLogined() {
        // LOGINED is not terminal, so a repeated call sets LOGINED again and notifies listeners
        // again.
        if (!isLogined()) {
            setState(CoreState.LOGINED);
            setNeedRelogin2(true);
        }
    }

    /**
     * A connect event that arrives during init is ignored by onConnected's INIT check. The
     * client's state is therefore read here.
     */
    final void onCreated() {
        if (!isLogined()) {
            setState(CoreState.CREATED);

            if (Components.getClientComponent().isConnected()) {
                onConnected();
            }
        }
    }

    private void onConnected() {
        // The INIT check drops events that arrive before onCreated. If relogin is needed,
        // tryRelogin is tried first, and stored credentials through login() only when it returns
        // false.
        if (!isLogined() && this.state != CoreState.INIT) {
            setState(CoreState.CONNECTED);
            notifyConnectionListener();
            if (needRelogin) {
                if (!Components.getLoginService().tryRelogin()) {
                    try {
                        AuthStorage authStorage = Components.getAuthStorage();
                        AuthCredentials credentials = authStorage.getLastAuth();

                        if (credentials != null) {
                            login(credentials, "relogin", deviceInfo.getMarketRefId());
                        }
                    } catch (Throwable ex) {
                        CrashCollector.logException(ex);
                    }
                }
            }
        }
    }

    /**
     * Goes back to CREATED unless still in INIT; the client component reconnects by itself.
     */
    private void onDisconnected() {
        if (!isLogined()) {
            if (this.state != CoreState.INIT) {
                setState(CoreState.CREATED);
            }
        }
    }

    /**
     * At most one polling task exists. It asks the client component to reconnect every 100 ms on
     * the TimerComponent timer until isReady(), then clears connectTask and cancels itself.
     */
    private void scheduleConnect() {
        if (connectTask == null) {
            connectTask = new TimerTask() {

                @Override
                public void run() {
                    if (isReady()) {
                        // Clearing the field before cancelling lets a later scheduleConnect create
                        // a new task.
                        connectTask = null;
                        cancel();
                    } else {
                        Components.getClientComponent().reconnect(true);
                    }
                }
            };
            getTimer2().schedule(connectTask, 100L, 100L);
        }
    }

    @Override
    public void stopCore() {
        // The persisted flag is cleared first, so a later start does not log in again
        // automatically.
        if (!isLogined()) {
            setNeedRelogin2(false);
            // the stop (the drawer's Exit, the launcher's abort) ends the session too: logout
            // tells the server and drops the user's graph
            LoginService loginService = Components.getLoginServiceNullable();
            // The login service may not exist yet, in which case only the state changes.
            if (loginService != null) {
                loginService.logout();
            }
            setState(CoreState.LOGOUTED);
        }
    }

    final void onInitFailed() {
        if (!isLogined()) {
            setNeedRelogin2(false);
            setState(CoreState.INIT_FAILED);
            // Runs on the init thread itself, so destroy interrupts the calling thread; that only
            // sets its own interrupt flag.
            destroy(this);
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
        // The in-memory copy is written first, then the persisted one that shutdown() reads back
        // on the next init.
        needRelogin = relogin;
        stateComponent.setNeedRelogin(relogin);
    }

    @Override
    public boolean isLogined() {
        // The second test reads the static instance, not this. Before initLegacyServices runs,
        // state is INIT and initThread is null, so this returns true and the guarded handlers
        // ignore events.
        return terminalStates.contains(state) ||  instance.getState() == CoreState.INIT && instance.getSyncLock() == null;
    }

    @Override
    public boolean isAborted() {
        // True only in LOGINED; isReady and isSuspended build on it.
        return state == CoreState.LOGINED;
    }

    @Override
    public boolean isReady() {
        // LOGINED or CONNECTED, the condition scheduleConnect polls for.
        return isAborted() || state == CoreState.CONNECTED;
    }

    @Override
    public boolean isSuspended() {
        // Widens isReady by CREATED.
        return isReady() || state == CoreState.CREATED;
    }

    @Override
    public void onLoggedIn() {
        // The state moves to LOGINED before the listener hears of it, so the listener sees the new
        // state.
        onLogined();
        if (loginListener != null) {
            loginListener.onLoggedIn();
        }
    }

    @Override
    public void onLoginFailed() {
        // Forwarded to the login listener as onLogout; the core's state is left unchanged.
        if (loginListener != null) {
            loginListener.onLogout();
        }
    }

    @Override
    public void onLoginAborted() {
        // Forwarded to the login listener as onLoginFailed; the state is left unchanged.
        if (loginListener != null) {
            loginListener.onLoginFailed();
        }
    }

    @Override
    public void onLoginRestored() {
        // Updates state and the relogin flag only; the login listener is not called.
        onLogined();
    }

    public <T extends CoreComponent> T getComponent(Class<T> type, long timeout) {
        return getComponentWithWait(type, timeout, 0L);
    }

    @Override
    public <T extends CoreComponent> T getComponent(Class<T> type) {
        T result = null;
        try {
            // With Long.MAX_VALUE the wait lasts until the component appears; any Throwable is
            // logged and null is returned.
            result = getComponent(type, Long.MAX_VALUE);
        } catch (Throwable t) {
            Log.e("ClientCore", "getComponent : " + t.toString() + " : " + type);
        }
        return result;
    }

    // Polls every 100 ms until the component is created or the timeout is reached
    private <T extends CoreComponent> T getComponentWithWait(Class<T> type, long timeout, long waited) {
        T result = (T) components.get(type);
        if (result == null) {
            ThreadingUtils.sleep(100L);
            waited += 100;
            if(waited >= timeout){
                result =  null;
            } else {
                Log.e("ClientCore", "internalGetComponent : " + type);
                result = getComponentWithWait(type, timeout, waited);
            }
        }
        return result;
    }

    private static final class LeakCounter {

        int count = 0;
    }

    /**
     * Bookkeeping for one component class, built on the init thread and reused by destroy for
     * teardown order.
     */
    private class ComponentDependenciesInfo {
        final Class componentClass;
        final List<Class> dependencyTypes;
        final Set<Class> unresolvedDependents;
        final Set<Class> unresolvedDependencies;
        final Constructor constructor;
        final ClientCore core;

        ComponentDependenciesInfo(ClientCore core, Class clazz) {
            this.core = core;
            unresolvedDependents = new HashSet<>();
            componentClass = clazz;
            // Needs at least one public constructor; if there are several, getConstructors gives
            // no defined order.
            constructor = clazz.getConstructors()[0];
            Class[] types = constructor.getParameterTypes();
            // The set drops duplicate parameter types, while dependencyTypes keeps each position
            // for building arguments.
            unresolvedDependencies = new HashSet<>(Arrays.asList(types));
            dependencyTypes = Collections.unmodifiableList(Arrays.asList(types));
        }
    }
}
