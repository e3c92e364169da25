/*
 * Keeps one network client connected to a server chosen from a rotating address list, and
 * republishes connection state and server pushes through Rx processors. The constructor builds the
 * client and a backoff tracker, starts a first connect on a single-thread scheduler when saved
 * addresses exist, and registers a receiver for Wi-Fi and connectivity broadcasts.
 * updateAddressList rebuilds the candidate list from the stored endpoint, the remote config list,
 * the stored push config and the login addresses. All connect attempts go through connect(), which
 * lets one attempt run at a time through a one-permit semaphore; failures and disconnects come
 * back through reconnect, whose delay grows after short-lived connections. destroy() disposes the
 * subscriptions, the receiver and the client, and stops further connects.
 */
package drug.vokrug.server.data;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.ServerAbortException;
import com.ralvilin.net.client.impl.DefaultClientFactory;
import com.ralvilin.net.client.impl.DefaultConfig;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.config.Config;
import drug.vokrug.config.IConfigProvider;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.server.NetworkSourceChangedReceiver;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

public class ClientComponent implements IDestroyable {
    private static final int FIRST_POS = 0;
    private static final int ZERO = 0;
    private static final String SYSTEM_KEYSPACE = "system";
    private static final String ADDRESS = "endpoint";
    private static final String TAG_CONNECTION = "Connection";
    private final Context context;
    private final NetworkSourceChangedReceiver receiver;
    private final ClientStorage clientStorage;
    /**
     * Candidates tried in rotation; rebuilt by updateAddressList and replaced by resolveAddresses
     * with resolved IP entries. While null, connect() returns without connecting.
     */
    private ISocketAddress[] addressList;
    /**
     * Addresses handed in by setDefaultAddressList; appended after the cached and config
     * addresses, or used alone when there are none of those.
     */
    private ISocketAddress[] defaultAddressList;
    /**
     * Attempt counter; its value modulo the list length picks the next address, so with 3
     * addresses, attempts 0, 1, 2, 3 use indexes 0, 1, 2, 0. It is never reset.
     */
    private int connectionTries = 0;
    /**
     * Set only by destroy(); makes every later connect() return at once.
     */
    private boolean destroyed = false;
    private IClient client;
    /**
     * Backoff tracker fed with connection sizes; gives the delay that reconnect(false) waits.
     */
    private ConnectorCleaner cleaner;
    /**
     * One permit; connect() takes it with tryAcquire, so a second attempt that arrives while one
     * is running returns without doing anything.
     */
    private Semaphore connectionSemaphore = new Semaphore(1);
    /**
     * Copy-on-write, so addConnectionListener can add while invokeConnectionListeners iterates.
     */
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts DISCONNECTED. Every assignment after this one is guarded by isValid, so once an
     * ABORTED_ state is set it never changes again.
     */
    private ConnectionState connectionState = ConnectionState.DISCONNECTED;
    /**
     * Replays the latest state to each new subscriber, starting with DISCONNECTED.
     */
    private BehaviorProcessor<ConnectionState> connectionStateObservable = BehaviorProcessor.createDefault(connectionState);
    public final BehaviorProcessor<Triple<String, String, Long>> geoChangesProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<Long> systemUserChangesProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<Long[]> profileEditableFieldIdsChangesProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<Boolean> humanityProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<Boolean> l10nUpdatePossibleProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<String> updateVersionProcessor = BehaviorProcessor.create();
    private CompositeDisposable composite = new CompositeDisposable();
    /**
     * Single thread, so connect tasks from the constructor and from scheduled reconnects run one
     * after another, never in parallel.
     */
    private final ExecutorService connectExecutor = Executors.newSingleThreadExecutor();
    private Scheduler connectScheduler = Schedulers.from(connectExecutor);
    /**
     * Address actually passed to client.connect, after resolution.
     */
    private ISocketAddress lastConnectAttemptAddress;
    /**
     * Entry picked before resolution, so callers can see the configured host as well as the IP
     * used.
     */
    private ISocketAddress lastConnectAttemptAddressUnresolved;

    private ClientState state;
    /**
     * Addresses set by setRemoteServerList; placed right after the cached endpoint.
     */
    private List<ISocketAddress> remoteConfigServerCT;
    final ILoginStateProvider loginStateProvider;

    public ClientComponent(Context context, ClientState state, ILoginStateProvider loginStateProvider, byte[] serverPK, short appId) {
        this.context = context;
        this.clientStorage = new ClientStorage(context);
        this.state = state;
        this.loginStateProvider = loginStateProvider;
        // A null result from the config JSON falls back to the default cleaner settings.
        ConnectionCleanerConfig connectionCleanerConfig = Config.CONNECT_CLEANER.objectFromJson(ConnectionCleanerConfig.class);
        if (connectionCleanerConfig == null) {
            connectionCleanerConfig = ConnectionCleanerConfig.getDefault();
        }
        cleaner = new ConnectorCleaner(
                connectionCleanerConfig.minConnectionSize,
                connectionCleanerConfig.reconnectsToTimeout,
                connectionCleanerConfig.maxTimeout,
                connectionCleanerConfig.reconnectsToMaxTimeout
        );
        // An IOException while creating the client is rethrown unchecked, so construction fails
        // and no receiver is registered.
        try {
            client = createClient(new DefaultClientListener(), new ConnectorListener(), serverPK, appId);
        } catch (IOException e) {
            throw new RuntimeException("Can't create client", e);
        }
        // Restores the addresses kept by an earlier setDefaultAddressList and connects on the
        // connect scheduler rather than on the caller's thread.
        if (state.hasSavedAddresses()) {
            composite.add(Single.just(0)
                    .observeOn(connectScheduler)
                    .subscribe(i -> {
                        Log.d(TAG_CONNECTION, "call connect from ClientComponent");
                        setDefaultAddressList(state.getAddresses());
                        connect();
                    }));
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver gets this instance, and through it network changes come back into this
        // class.
        receiver = new NetworkSourceChangedReceiver(this);

        // Registered for the life of this object; destroy() unregisters it.
        context.registerReceiver(receiver, filter);
    }

    public static IClient createClient(IClientListener listener, IConnectorListener connlistener, byte[] serverPK, short appId) throws IOException {
        return DefaultClientFactory.getInstance().create(
                serverPK,
                (DefaultConfig) IConfigProvider.Companion.getInstance().getDefaultConfig(),
                listener,
                appId,
                new MyCrashlyticsClientExceptionLogger(),
                connlistener,
                getResourceServerFromConfig()
        );
    }

    /**
     * Builds the resource server list from config in random order; returns an empty array when the
     * config is absent.
     */
    private static ISocketAddress[] getResourceServerFromConfig() {
        ISocketAddress[] finalList = new ISocketAddress[]{};
        ResourceServersConfig jsonList = Config.RESOURCE_SERVER_ADDRESSES.objectFromJson(ResourceServersConfig.class);
        if (jsonList != null) {
            ArrayList<SocketAddress> list = new ArrayList<>();
            for (ResourceServersConfig.Address a : jsonList.resourceServers) {
                list.add(new SocketAddress(a.address, Integer.valueOf(a.port)));
            }
            Collections.shuffle(list);
            // Passing the empty array makes toArray allocate one of the list's size.
            finalList = list.toArray(finalList);
        }
        return finalList;
    }

    @Override
    public void destroy() {
        // Set first so that a connect task still queued returns early.
        destroyed = true;
        // Cancels pending connect timers and the other subscriptions held here.
        composite.dispose();
        receiver.flushStats();
        context.unregisterReceiver(receiver);
        client.dispose();
        // Clears the saved addresses, so hasSavedAddresses no longer reports the ones set by
        // setDefaultAddressList.
        state.setAddresses(null);
        connectExecutor.shutdown();
    }

    public IClient getClient() {
        return client;
    }

    /**
     * изменение сервера
     */
    private void serverChanged(ISocketAddress serverAddress) {
        // The new server becomes the cached endpoint, which updateAddressList puts first in the
        // list.
        clientStorage.set(SYSTEM_KEYSPACE, ADDRESS, serverAddress.toString());
        updateAddressList();
    }

    /**
     * обработка отключения клиента-приложения
     */
    public void abortedByProd() {
        // Ignored when the state is already an aborted one.
        if (connectionState.isValid()) {
            this.connectionState = ConnectionState.ABORTED_PROD;
            invokeStateListeners();
        }
    }


    /**
     * устанавливает адреса, которые получил логин
     *
     * @param addresses - адреса, которые вернул логин.
     */
    public void setDefaultAddressList(ISocketAddress[] addresses) {
        this.defaultAddressList = addresses;
        updateAddressList();
        // Saved so that a later constructor with the same state connects at once.
        state.setAddresses(addresses);
    }

    /**
     * формирует список адресов для коннекта:
     * endpoint(последний кэш) + remote config + push-адреса(srvConfig) + адреса, возвращённые логином
     */
    public void updateAddressList() {
        ClientStorage storage = this.clientStorage;
        List<ISocketAddress> temp = new ArrayList<>();
        if (storage != null) {
            String endpoint = storage.get(SYSTEM_KEYSPACE, ADDRESS);
            // An absent endpoint comes back as null, which isEmpty treats like an empty string.
            if (!TextUtils.isEmpty(endpoint)) {
                Log.d(TAG_CONNECTION, "server endpoint address:" + endpoint);
                temp.add(SocketAddress.valueOf(endpoint));
            }
        }

        if (remoteConfigServerCT != null && !remoteConfigServerCT.isEmpty()) {
            for (ISocketAddress s : remoteConfigServerCT) {
                Log.d(TAG_CONNECTION, "remote config address:" + s.toString());
            }
            temp.addAll(remoteConfigServerCT);
        }
        if (storage != null){
            // Push config is kept as raw text under this key and parsed into zero or more
            // addresses.
            String pushAddr = storage.get(SYSTEM_KEYSPACE, "srvConfig");
            Log.d(TAG_CONNECTION, "push address(raw data):" + pushAddr);
            List<ISocketAddress> socketAddressList = RemoteConfigParser.getSocketAddressList(pushAddr);
            for (ISocketAddress s : socketAddressList) {
                Log.d(TAG_CONNECTION, "push address:" + s.toString());
            }
            temp.addAll(socketAddressList);
        }

        if (temp.isEmpty()) {
            addressList = defaultAddressList;
        } else {
            // The size counts the login addresses only when they exist.
            addressList = new ISocketAddress[temp.size() + (defaultAddressList != null ? defaultAddressList.length : 0)];
            ISocketAddress[] savedAddresses = temp.toArray(new ISocketAddress[]{});
            System.arraycopy(savedAddresses, 0, addressList, 0, savedAddresses.length);

            if (defaultAddressList != null) {
                System.arraycopy(defaultAddressList, 0, addressList, savedAddresses.length, defaultAddressList.length);
            }
        }
    }

    /**
     * Reads the entry for the current counter, then advances it. Needs a non-empty addressList.
     */
    private ISocketAddress getAddressForConnection() {
        ISocketAddress adr = addressList[connectionTries++ % addressList.length];
        return adr;
    }

    /**
     * Returns without connecting when destroyed, when connection support is off, when another
     * attempt holds the permit, when the main connector is not in state 0, or when there is no
     * address list.
     */
    private void connect() {
        Log.e(TAG_CONNECTION, "try connect... ");
        if (destroyed || !state.getSupportConnection()) return;
        boolean permit = connectionSemaphore.tryAcquire();
        if (!permit) {
            return;
        }
        try {
            Log.e(TAG_CONNECTION, "semaphore acquired... address list: " + addressList);
            // Connector 0 is the main connection; state 0 is disconnected and 2 connected, as
            // isConnected shows.
            if (client.getConnectorState((byte) FIRST_POS) != 0 || addressList == null) {
                Log.e(TAG_CONNECTION, "??? already connected, release semaphore");
                return;
            }
            Log.e(TAG_CONNECTION, "state is disconnected, call client.connect... ");
            tryConnectToIPS();
        } finally {
            // Given back even when tryConnectToIPS fails, so the next scheduled attempt can take
            // it.
            connectionSemaphore.release();
        }
    }

    private void tryConnectToIPS() {
        try {
            // Taken before resolveAddresses, which can change the list, so this entry and the
            // resolved one use the same counter value but may come from different lists.
            lastConnectAttemptAddressUnresolved = addressList[connectionTries % addressList.length];
            resolveAddresses();
            lastConnectAttemptAddress = getAddressForConnection();
            client.connect(lastConnectAttemptAddress);
            Log.e(TAG_CONNECTION, "client.connect returns successfully");
        } catch (IOException e) {
            CrashCollector.logException(e);
            Log.e(TAG_CONNECTION, "connection error, call reconnect... " + e);
            cleaner.logConnectorResult(0);
            reconnect(false);
        }
    }

    /**
     * Keeps entries that already have an IP and expands each host entry into one entry per
     * resolved address; hosts that fail to resolve are dropped. Example: [host h with 2 addresses,
     * ip x] becomes [h1, h2, x]. If nothing resolves, the list is left as it was. DNS lookups
     * block the calling thread.
     */
    private void resolveAddresses() {
        List<ISocketAddress> result = new ArrayList<>();
        for (ISocketAddress address : addressList) {
            if (address.getIp() != null) {
                result.add(address);
            } else {
                byte[] ip;
                try {
                    InetAddress addresses[] = InetAddress.getAllByName(address.getHost());
                    for (InetAddress addr : addresses) {
                        if ((ip = addr.getAddress()) == null) {
                            continue;
                        }
                        result.add(new SocketAddress(ip, address.getPort()));
                    }
                } catch (UnknownHostException e) {
                    Log.e(TAG_CONNECTION, "resolveAddresses error:" + e.getLocalizedMessage());
                }
            }
        }
        if (!result.isEmpty()) {
            addressList = new ISocketAddress[result.size()];
            result.toArray(addressList);
        }
    }

    public void disconnect() {
        try {
            // An IOException from the client is ignored.
            client.disconnect();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns when the main connector is not disconnected. Otherwise it connects at once if
     * immediate is true, or after the cleaner's current delay.
     */
    public void reconnect(boolean immediate) {
        Log.e(TAG_CONNECTION, "reconnect(" + immediate + ")");
        if (client.getConnectorState((byte) FIRST_POS) != 0) {
            return;
        }
        scheduleConnectTask(immediate ? 0 : cleaner.getConnectionTimeout());
    }

    private void scheduleConnectTask(long timer) {
        Log.e(TAG_CONNECTION, "scheduleConnectTask(" + timer + ")");
        try {
            // The timer fires on the connect scheduler. Its disposable goes into composite, so
            // destroy() cancels it.
            Disposable disposable = Single.timer(timer, TimeUnit.MILLISECONDS)
                    .observeOn(connectScheduler)
                    .subscribe(t -> connect());
            composite.add(disposable);
        } catch (RuntimeException ignored) {
        }
    }

    public boolean isConnected() {
        return client.getConnectorState((byte) FIRST_POS) == 2;
    }

    private void invokeConnectionListeners() {
        synchronized (listeners) {
            // Only CONNECTED reports true; both aborted states report false.
            boolean isConnected = connectionState == ConnectionState.CONNECTED ? true : false;
            for (ConnectionListener l : listeners) {
                l.connectionChanged(isConnected);
            }
        }
    }


    /**
     * The new listener is told the current state at once.
     */
    public void addConnectionListener(ConnectionListener l) {
        this.listeners.add(l);
        l.connectionChanged(connectionState == ConnectionState.CONNECTED ? true : false);
    }

    public Flowable<ConnectionState> getConnectionStateObservable() {
        return connectionStateObservable;
    }

    private void invokeStateListeners() {
        // Publishes the current state even when it did not change.
        connectionStateObservable.onNext(this.connectionState);
    }

    /**
     * Runs on the io scheduler. When the network is available it reconnects without delay. When it
     * is not, it disconnects only if connected.
     */
    public void setNetworkState(boolean available) {
        Disposable disposable = Flowable.just(available)
                .subscribeOn(Schedulers.io())
                .subscribe(isConnected -> {
                    if (isConnected) {
                        reconnect(true);
                    } else {
                        if (isConnected()) {
                            disconnect();
                        }
                    }
                }, RxUtilsKt.LOG_THROWABLE);
        composite.add(disposable);
    }

    /**
     * Backoff for reconnects: counts connections shorter than minConnectionSize in a row and turns
     * that count into a delay.
     */
    static class ConnectorCleaner {
        private long minConnectionSize;
        private int reconnectsToTimeout;
        private long maxTimeout;
        private int smallReconnects;
        private long reconnectsToMaxTimeout;

        ConnectorCleaner(long minConnectionSize, int reconnectsToTimeout, long maxTimeout, long reconnectsToMaxTimeout) {
            this.reconnectsToTimeout = reconnectsToTimeout;
            this.minConnectionSize = minConnectionSize;
            this.maxTimeout = maxTimeout;
            this.reconnectsToMaxTimeout = reconnectsToMaxTimeout;
        }

        void logConnectorResult(long connectionSize) {
            Log.e(TAG_CONNECTION, "cleaner logConnectorResult(" + connectionSize + ")");
            if (connectionSize < minConnectionSize) {
                // One connection of at least minConnectionSize resets the count to zero.
                smallReconnects++;
            } else {
                smallReconnects = 0;
            }
        }

        /**
         * Example with reconnectsToTimeout 2, reconnectsToMaxTimeout 4 and maxTimeout 8000: 2 or
         * fewer small reconnects give 0, 5 give 8000 * 3 / 4 = 6000, and 6 or more give 8000. With
         * reconnectsToMaxTimeout 0 the second check always returns maxTimeout, so the division is
         * never reached.
         */
        long getConnectionTimeout() {
            if (smallReconnects <= reconnectsToTimeout) {
                return 0;
            }
            long reconnects = smallReconnects - reconnectsToTimeout;
            if (reconnects >= reconnectsToMaxTimeout) {
                return maxTimeout;
            }
            return maxTimeout * reconnects / reconnectsToMaxTimeout;
        }
    }

    public interface ConnectionListener {
        void connectionChanged(boolean isConnected);
    }

    /**
     * Sends client errors to CrashCollector; text messages are wrapped in an IllegalStateException
     * first.
     */
    private static class MyCrashlyticsClientExceptionLogger implements IExceptionLogger {
        @Override
        public void log(Throwable e) {
            CrashCollector.logException(e);
        }

        @Override
        public void log(String s) {
            log(new IllegalStateException(s));
        }
    }

    private class DefaultClientListener implements IClientListener {

        @Override
        public void stateChanged(byte i, int newState) {
            // Connector index 0 is the main connection. Index 1 only reports when it reaches state
            // 2, which publishes true on l10nUpdatePossibleProcessor.
            switch (i) {
                case 0:
                    // State is updated only while it is not aborted, but connection listeners are
                    // still notified.
                    if (connectionState.isValid()) {
                        connectionState = newState == 2 ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
                        invokeStateListeners();
                    }
                    invokeConnectionListeners();
                    // A drop to disconnected schedules a delayed reconnect.
                    if (newState == 0) {
                        reconnect(false);
                    }
                    break;
                case 1:
                    if (newState == 2)
                        l10nUpdatePossibleProcessor.onNext(true);
                    break;
            }
        }

        @Override
        public void serverChanged(ISocketAddress serverAddress) {
            ClientComponent.this.serverChanged(serverAddress);
        }

        @Override
        public void versionUpdate(String version) {
            updateVersionProcessor.onNext(version);
        }

        @Override
        public void errorOccurred(Throwable e) {
            android.util.Log.e("ClientComponent", "IClientListener.errorOccurred", e);
            if (e instanceof ServerAbortException) {
                // Если сервер отправил отключение, нет необходимости отключаться еще раз
                if (connectionState.isValid()) {
                    connectionState = ConnectionState.ABORTED_CONNECTOR;
                    invokeStateListeners();
                }
            } else {
                // Any other error disconnects the client, and a failure to disconnect is ignored.
                try {
                    getClient().disconnect();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void commandReceived(Long l, Object[] objects) {

        }

        @Override
        public void timeout() {

        }

        @Override
        public void onGeoDetect(String country, String city, Long respTimestamp) {
            // Country, city and response timestamp are published together as one triple.
            geoChangesProcessor.onNext(new Triple<>(country, city, respTimestamp));
        }

        @Override
        public void systemUserUpdate(Long systemUserId) {
            systemUserChangesProcessor.onNext(systemUserId);
        }

        @Override
        public void profileEditableFieldIdsUpdate(Long[] profileEditableFieldIds) {
            profileEditableFieldIdsChangesProcessor.onNext(profileEditableFieldIds);
        }

        @Override
        public void checkHumanity() {
            humanityProcessor.onNext(true);
        }
    }

    /**
     * Reports connection lifetimes into the backoff and retries after each disconnect or error.
     */
    private class ConnectorListener implements IConnectorListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(long connectionSize) {
            // The size of the ended connection decides whether it counts as a small reconnect.
            cleaner.logConnectorResult(connectionSize);
            // Releases a permit on connectionSemaphore before the reconnect is scheduled.
            connectionSemaphore.release();
            reconnect(false);
        }

        @Override
        public void onError() {
            // Errors count as zero-size connections, so they add to the small reconnects whenever
            // minConnectionSize is positive.
            cleaner.logConnectorResult(0);
            connectionSemaphore.release();
            reconnect(false);
        }
    }

    public ISocketAddress getLastConnectAttemptAddress() {
        return lastConnectAttemptAddress;
    }

    /**
     * Null until the first attempt.
     */
    public ISocketAddress getLastConnectAttemptAddressUnresolved() {
        return lastConnectAttemptAddressUnresolved;
    }

    public void addCommandListener(long packetType, ICommandListener l) {
        client.addCommandListener(packetType, l);
    }

    public void removeCommandListener(ICommandListener l) {
        client.removeCommandListener(l);
    }

    /**
     * Connection state as published to subscribers. The two ABORTED_ values are final once set.
     */
    public enum ConnectionState {
        DISCONNECTED,
        CONNECTED,
        ABORTED_PROD,
        ABORTED_CONNECTOR;

        public boolean isValid() {
            return this == DISCONNECTED || this == CONNECTED;
        }
    }

    /**
     * The list takes effect on the next connect attempt, since only updateAddressList is called
     * here.
     */
    public void setRemoteServerList(List<ISocketAddress> list) {
        this.remoteConfigServerCT = list;
        updateAddressList();
    }

    public boolean getSupportConnection() {
        return state.getSupportConnection();
    }

    /**
     * Checked by connect(); turning it off stops new attempts but leaves an open connection as it
     * is.
     */
    public void setSupportConnection(boolean enable) {
        state.setSupportConnection(enable);
    }
}
