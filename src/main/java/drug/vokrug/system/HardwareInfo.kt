/*
 * Collects device identifiers and exposes them as plain values and as Rx streams: serial, Android
 * ID, a derived device id, advertising id, IMEI, MAC and a stored random UUID. On construction,
 * each IdType gets a BehaviorProcessor, and its lookup runs on the io scheduler and pushes an
 * IdInfo into that processor. Every read goes through the processor map. getOrderedIds and
 * updateIds flatten the values into a fixed nine-slot array. updateIds sends
 * UpdateHardwareIdsCommand only when that array differs from the last one recorded in
 * lastOrderedIdsProcessor, and destroy disposes all lookup and update subscriptions.
 */
package drug.vokrug.system

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases
import drug.vokrug.MD5Utils
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.system.command.UpdateHardwareIdsCommand
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject

class HardwareInfo @Inject constructor(
        val context: Context,
        private val identificationUseCases: IIdentificationUseCases,
        coreServices: ICoreServiceUseCases
) : IHardwareInfoUseCases, IDestroyable {

    /**
     * One processor per IdType. Each is created empty in requestId, so its value stays null until
     * that lookup delivers.
     */
    private val hardwareProcessors = mutableMapOf<IdType, BehaviorProcessor<IdInfo>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the last ordered array that was returned or sent. It starts empty, so the first
     * complete nine-slot array in updateIds counts as new.
     */
    private val lastOrderedIdsProcessor = BehaviorProcessor.createDefault<Array<String>>(emptyArray())

    /**
     * Lookups start here, so every type has a processor before any getter runs.
     */
    init {
        requestIds()
        HardwareInfoStatTracker.trackStats(coreServices.isMobileServicesEnabled())
    }

    override fun getId(type: IdType): String {
        // Returns an empty string while the lookup is still pending.
        return hardwareProcessors[type]?.value?.id.orEmpty()
    }

    override fun getIdFlow(type: IdType): Flowable<String> {
        // Starts a lookup for a type that has no processor yet, so the non-null assertion below
        // holds.
        if (!hardwareProcessors.containsKey(type)) {
            requestId(type, getRequestFunction(type))
        }
        // Emits nothing until the lookup delivers, then replays the latest id to each new
        // subscriber.
        return hardwareProcessors[type]!!
                .map { it.id }
    }

    override fun getOrderedIds(): Single<Array<String>> {
        // Snapshot of the current values. Types whose lookup has not finished are dropped and end
        // up as empty slots.
        return Single.just(hardwareProcessors.keys)
                .map { types ->
                    types
                            .mapNotNull { type -> hardwareProcessors[type]?.value }
                            .map { idInfo -> idInfo.name to idInfo.id }
                            .toMap()
                }
                .map {
                    val lastOrderedIds = getOrderedIds(it)
                    // Recording the array means a later updateIds with identical values sends
                    // nothing.
                    lastOrderedIdsProcessor.onNext(lastOrderedIds)
                    lastOrderedIds
                }
    }

    override fun getIdsFlow(): Flowable<Map<IdType, String>> {
        // combineLatest emits only after every processor holds a value. Failed lookups still emit
        // an empty id, so the stream does complete its first emission.
        return Flowable
                .combineLatest(hardwareProcessors.values, { it.map { it as IdInfo }.map { it.name to it.id }.toMap() })
    }

    override fun updateIds() {
        // take(1) uses the first complete set of ids, and withLatestFrom pairs it with the last
        // recorded ordered array.
        val disposable: Disposable = getIdsFlow()
                .take(1)
                .withLatestFrom(lastOrderedIdsProcessor, ::Pair)
                .subscribe({ (namedHardwareIds: Map<IdType, String>, lastOrderedIds: Array<String>) ->
                    val ids = getOrderedIds(namedHardwareIds)
                    // For example, if getOrderedIds already published the same nine values, no
                    // command is sent.
                    if (ids.isNotEmpty() && !ids.contentEquals(lastOrderedIds)) {
                        lastOrderedIdsProcessor.onNext(ids)
                        UpdateHardwareIdsCommand(ids).send()
                    }
                }, ::handleThrowable)
        compositeDisposable.add(disposable)
    }

    private fun requestIds() {
        for (type in IdType.values()) {
            requestId(type, getRequestFunction(type))
        }
    }

    private fun getRequestFunction(type: IdType): () -> String? {
        return when (type) {
            IdType.SERIAL_ID -> ::getSerialId
            IdType.ANDROID_ID -> ::getAndroidId
            IdType.DEVICE_ID -> ::getDeviceId
            IdType.GOOGLE_AID -> ::getAdvertisingId
            IdType.IMEI -> ::getIMEI
            IdType.MAC -> ::getAnyMac
            IdType.UUID -> ::getUUID
        }
    }

    /**
     * Always null, so the IMEI slot is always an empty string.
     */
    private fun getIMEI(): String? {
        return null
    }

    private fun getAnyMac(): String? {
        // The Wi-Fi MAC comes first. If it is null or throws, the Bluetooth MAC is used, and an
        // exception from the Wi-Fi path is logged first.
        return try {
            getWifiMac() ?: getBtMac()
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            getBtMac()
        }
    }

    private fun requestId(type: IdType, requestBody: () -> String?) {
        // Replaces any existing processor, so subscribers of the old one get no further values.
        hardwareProcessors[type] = BehaviorProcessor.create()

        val disposable: Disposable = Maybe
                .create<String> {
                    // runCatching and orEmpty turn a thrown exception or a null result into an
                    // empty id, so the Maybe succeeds instead of failing.
                    it.onSuccess(runCatching { requestBody() }.getOrNull().orEmpty())
                }
                .subscribeOn(Schedulers.io())
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { id -> hardwareProcessors[type]?.onNext(IdInfo(type, id)) }
        compositeDisposable.add(disposable)
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getAdvertisingId(): String? {
        // blockingGet holds the io thread until the advertising id lookup finishes.
        return identificationUseCases.getAdvertisingId().blockingGet()
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getWifiMac(): String? {
        val applicationContext = context.applicationContext
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.macAddress
    }

    @SuppressLint("HardwareIds")
    private fun getBtMac(): String? {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter.address
    }

    private fun getSerialId(): String? {
        return try {
            // Uses Build.getSerial on O through P and Build.SERIAL below O. It returns null from Q
            // on or when access throws SecurityException.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Build.getSerial()
                } else {
                    Build.SERIAL
                }
            } else {
                null
            }
        } catch (e: SecurityException) {
            null
        }
    }

    private fun getUUID(): String {
        // Stored in private "deviceIds" preferences so the same UUID survives restarts. A new one
        // is generated only when "uid" is missing or empty.
        val prefs = context.getSharedPreferences("deviceIds", Context.MODE_PRIVATE)
        if (prefs.contains("uid") && !prefs.getString("uid", "").isNullOrEmpty()) {
            return prefs.getString("uid", "") ?: ""
        }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("uid", id).apply()
        return id
    }

    private fun getDeviceId(): String {
        var id = getSerialId()

        // Serials that are empty, start with that fixed prefix or equal "unknown" are rejected in
        // favour of the Android ID.
        if (id.isNullOrEmpty() || id.startsWith("0123456789ABCDEF") || id == "unknown") {
            id = getAndroidId()
        }

        // The chosen serial or Android ID is hashed with MD5Utils. If neither exists, the stored
        // UUID is returned unhashed.
        return if (id.isNullOrEmpty()) {
            getUUID()
        } else {
            MD5Utils.hash(id)
        }
    }

    /**
     * Slot order is fixed, and slots 1 and 2 are always empty. For example, with only UUID "u" and
     * ANDROID_ID "a" known, the result is ["u","","","a","","","","",""].
     */
    private fun getOrderedIds(namedHardwareIds: Map<IdType, String>): Array<String> {
        return arrayOf(
                namedHardwareIds.get(IdType.UUID) ?: "",
                "",
                "",
                namedHardwareIds.get(IdType.ANDROID_ID) ?: "",
                namedHardwareIds.get(IdType.DEVICE_ID) ?: "",
                namedHardwareIds.get(IdType.GOOGLE_AID) ?: "",
                namedHardwareIds.get(IdType.MAC) ?: "",
                namedHardwareIds.get(IdType.SERIAL_ID) ?: "",
                namedHardwareIds.get(IdType.IMEI) ?: ""
        )
    }

    override fun destroy() {
        // Disposes pending lookups and updates. The processors themselves are not completed.
        compositeDisposable.dispose()
    }
}
