/*
 * Decides whether the installed app should prompt for a hard or soft update, and publishes the
 * answer as a pair of update type and target version. checkUpdate compares the installed version
 * with the config ranges and pushes a pair. updateHandled resets the stream, and subscribers of
 * getUpdateFlow receive the latest pair at once.
 */
package drug.vokrug.update.domain

import android.content.Context
import android.os.Build

import drug.vokrug.ICommonNavigator
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.update.UpdateNotifierConfig

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class UpdateNotifierUseCases @Inject constructor(
    configUseCases: IConfigUseCases,
    private val commonNavigator: ICommonNavigator,
    private val context: Context,
) {
    private val configUpdate: UpdateNotifierConfig? = configUseCases.getJson(Config.UPDATE_NOTIFIER_V462, UpdateNotifierConfig::class.java)
    private val unsupportedApiVersions: List<String> = Config.UNSUPPORTED_VERSIONS.getComaSeparatedList()
    /**
     * Starts at (SOFT, Version.empty), the same pair that updateHandled restores.
     */
    private val updateProcessor: BehaviorProcessor<Pair<UpdateType, Version>> = BehaviorProcessor.createDefault(Pair(UpdateType.SOFT, Version.empty))
    private var serverVersion: Version? = null

    fun getUpdateFlow(): Flowable<Pair<UpdateType, Version>> = updateProcessor

    fun checkUpdate(newVersion: Version) {
        serverVersion = newVersion
        configUpdate?.let {
            if(!it.enable) return
            if(!sdkSupported()) return

            // Returns without emitting if the package has no version name. The config strings
            // below are parsed with Version, which throws on malformed values.
            val currentVersion = Version(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return)

            val hardUpdateToVersion = Version(it.hardUpdateToVersion)
            val hardUpdateSinceVersion = Version(it.hardUpdateSinceVersion)
            val softUpdateToVersion = Version(it.softUpdateToVersion)
            val softUpdateSinceVersion = Version(it.softUpdateSinceVersion)

            // Hard wins over soft, and the emitted version is the configured target, not
            // newVersion. For example, with installed 5.2.0 and new 5.3.0, a hard range from 4.0.0
            // up to 5.1.0 misses, and a soft range from 5.0.0 up to 5.3.0 matches, so (SOFT,
            // 5.3.0) is emitted. If neither range matches, nothing is emitted and the last pair
            // stays.
            if(currentVersion < newVersion) {
                val needHardUpdate = currentVersion < hardUpdateToVersion && currentVersion >= hardUpdateSinceVersion
                val needSoftUpdate = currentVersion < softUpdateToVersion && currentVersion >= softUpdateSinceVersion
                val needUpdate = needHardUpdate || needSoftUpdate
                if(needUpdate) {
                    if (needHardUpdate) {
                        updateProcessor.onNext(Pair(UpdateType.HARD, hardUpdateToVersion))
                    } else if (needSoftUpdate) {
                        updateProcessor.onNext(Pair(UpdateType.SOFT, softUpdateToVersion))
                    }
                }
            }
        }
    }

    fun updateHandled() {
        updateProcessor.onNext(Pair(UpdateType.SOFT, Version.empty))
    }

    private fun sdkSupported(): Boolean {
        // Entries that are not integers are logged and skipped, not treated as unsupported.
        unsupportedApiVersions.forEach {
            try {
                if(Build.VERSION.SDK_INT == it.toInt()) return false
            } catch (e: NumberFormatException) {
                CrashCollector.logException(e)
            }
        }
         return true
    }
}
