/*
 * Gathers a device snapshot and sends it as one statistics event. startTrack waits for the remote
 * config flag, then collectDump zips the APK hash with base64 dumps from three sensors and adds
 * signature hash, volume, charging state and battery level before sendDump. startTrackOnce is
 * guarded by a per-event sent flag kept in the tracker repository, and construction resets those
 * flags whenever the current user differs from the last stored one. All subscriptions live in one
 * composite that destroy disposes.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.Sensor
import android.util.Base64
import drug.vokrug.BuildConfig
import drug.vokrug.MD5Utils
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases
import drug.vokrug.kgdeviceinfo.TrackerEvent
import drug.vokrug.kgdeviceinfo.data.KgDeviceInfoConfig
import drug.vokrug.storeToComposite
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.user.IUserUseCases
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import javax.inject.Inject

class DeviceTrackerUseCasesImpl @Inject constructor(
        private val configRepository: IConfigUseCases,
        private val deviceTrackerRepository: IDeviceTrackerRepository,
        private val sensorRepository: ISensorInfoRepository,
        private val apkInfoRepository: IApkInfoRepository,
        userUseCases: IUserUseCases
) : IDeviceTrackerUseCases, IDestroyable {

    companion object {
        const val FLOAT_BYTES = 4
    }

    /**
     * Holds every startTrack subscription so destroy can cancel collections still in flight.
     */
    private val dumpDisposables = CompositeDisposable()

    /**
     * On creation a new user first gets the per-event flags cleared, so startTrackOnce can fire
     * again for that user.
     */
    init {
        val currentUserId = userUseCases.getCurrentUserId()
        if (deviceTrackerRepository.getLastUserId() != currentUserId) {
            deviceTrackerRepository.dropEventCounter()
            deviceTrackerRepository.setLastUserId(currentUserId)
            // Всегда собираем данные при логине
            startTrackOnce(TrackerEvent.USER_CHANGED_LOGIN)
        }
    }

    override fun startTrack(event: TrackerEvent) {
        // Takes the first config with enabled set; if the flow completes without one, a default
        // KgDeviceInfoConfig is used and the dump is still collected with its values.
        configRepository.getJsonFlow(Config.KG_DEVICE_INFO, KgDeviceInfoConfig::class.java)
                .observeOn(Schedulers.io())
                .filter { it.enabled }
                .first(KgDeviceInfoConfig())
                .flatMap { collectDump(it, event) }
                .subscribe({},
                        { 
                            // Errors, including a failed signature lookup inside the zip function,
                            // are only reported here and nothing is retried.
                            handleThrowable(it)
                        }
                )
                .storeToComposite(dumpDisposables)
    }

    private fun collectDump(config: KgDeviceInfoConfig, event: TrackerEvent) =
            Single.zip(
                    apkInfoRepository.getFileMD5Hash().toSingle(""),
                    getSensorDump(Sensor.TYPE_GYROSCOPE, config),
                    getSensorDump(Sensor.TYPE_ACCELEROMETER, config),
                    getSensorDump(Sensor.TYPE_MAGNETIC_FIELD, config),
                    { apkMD5, gyroscopeDump, accelerometerDump, magneticDump ->
                        val signatureMD5 = MD5Utils.hash(deviceTrackerRepository.getSignature())
                        // Missing readings fall back to volume 0, charging true and battery 0, so
                        // the payload always carries every field.
                        val volume = deviceTrackerRepository.getVolume() ?: 0
                        val isCharging = deviceTrackerRepository.isCharging() ?: true
                        val batteryLevel = deviceTrackerRepository.getBatteryLevel() ?: 0f
                        sendDump(apkMD5, signatureMD5, volume, isCharging, batteryLevel,
                                gyroscopeDump, accelerometerDump, magneticDump)
                        // The unified start and send stats pair up only when sendDump returns
                        // without throwing.
                        UnifyStatistics.clientSendDeviceInfo(event.toStatString())
                    }
            )

    override fun startTrackOnce(event: TrackerEvent) {
        // The flag is set before tracking starts, so a failed collection is not repeated for this
        // event until the flags are dropped.
        if(!deviceTrackerRepository.isOnEventInfoSent(event)) {
            deviceTrackerRepository.setOnEventInfoSent(event, true)
            UnifyStatistics.clientStartTrackDeviceInfo(event.toStatString())
            startTrack(event)
        }
    }

    /**
     * Concatenates the value arrays of all sampled events in order, so 10 gyroscope events of 3
     * floats become 30 floats, 120 bytes, then base64; a sensor that produced no events yields an
     * empty string.
     */
    private fun getSensorDump(sensorType: Int, config: KgDeviceInfoConfig): Single<String> =
            sensorRepository.getSensorValueFlow(sensorType, config.eventsCount, config.delay, config.duration)
                    .map { sensorEvent ->
                        sensorEvent.values
                    }
                    .reduce { acc, floatArray ->
                        acc + floatArray
                    }
                    .map { floatArray ->
                        val buffer = ByteBuffer.allocate(floatArray.size * FLOAT_BYTES)
                        // ByteBuffer writes big-endian by default, so each float takes four bytes
                        // in that order.
                        floatArray.forEach { buffer.putFloat(it) }
                        Base64.encodeToString(buffer.array(), Base64.DEFAULT)
                    }
                    .toSingle("")


    /**
     * Sends the fields under single-letter keys a to k, where c and d are fixed literals.
     */
    private fun sendDump(apkMD5: String, signatureMD5: String, volume: Int, isCharging: Boolean,
                         batteryLevel: Float, gyroscopeInfo: String, accelerometerInfo: String, magneticInfo: String) {
        Statistics.trackStats2Public("kg_DEVICE_INFO",
            "a", BuildConfig.DIRECT_APK.toString(),
            "b", apkMD5,
            "c", "1927",
            "d", "5.0.8",
            "e", signatureMD5,
            "f", volume.toString(),
            "g", isCharging.toString(),
            "h", batteryLevel.toString(),
            "i", gyroscopeInfo,
            "j", accelerometerInfo,
            "k", magneticInfo)
    }

    /**
     * Cancels pending collections for this instance.
     */
    override fun destroy() {
        dumpDisposables.dispose()
    }
}
