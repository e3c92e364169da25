/*
 * Installs feature modules on demand through the Play Core split install manager and publishes
 * each module's progress on its own BehaviorProcessor. load first checks whether the module is
 * already present; otherwise it registers a state listener and starts an install request. The
 * success callback records the session id, and the listener compares every update against it
 * before translating the status into DynamicDeliveryProgress. Installed, failed, unknown and
 * canceled statuses complete the processor and unregister the listener, and all but installed also
 * remove the processor so a later getProgress or load starts fresh. isLoading reads the
 * processor's latest value to avoid starting a second install.
 */
package drug.vokrug.dfm

import android.app.Activity
import android.util.Log

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus

import drug.vokrug.ICommonNavigator
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.IResourcesProvider

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

class DynamicFeatureInstallerImpl @Inject constructor(
    resourceProvider: IResourcesProvider,
    private val commonNavigator: ICommonNavigator
) : IDynamicFeatureInstaller {

    private var listener: SplitInstallStateUpdatedListener? = null
    private val splitInstallManager: SplitInstallManager = SplitInstallManagerFactory.create(resourceProvider.context)
    /**
     * Per-module progress streams; a BehaviorProcessor replays its latest state to new subscribers
     * and lets isLoading read the current value.
     */
    private val moduleLoaderProcessor = ConcurrentHashMap<String, BehaviorProcessor<DynamicDeliveryProgress>>()
    /**
     * Session id returned by startInstall, per module; listener updates are dropped until it is
     * set, and cancelInstall needs it to target the session.
     */
    private val sessionIdsMap = HashMap<String, Int>()

    /**
     * Shows the Play Core confirmation dialog for a REQUIRES_USER_CONFIRMATION state; the user's
     * answer comes back to the activity under requestId.
     */
    override fun startConfirmationDialogForResult(state: SplitInstallSessionState, activity: Activity, requestId: Int): Boolean {
        return splitInstallManager.startConfirmationDialogForResult(state, activity, requestId)
    }

    override fun load(moduleName: String, anyClassNameFromModule: String) {
        val subject = getLoaderProcessor(moduleName)

        // An already present module gets Installed and completion at once, with no install session
        // started.
        if (isInstalled(moduleName, anyClassNameFromModule)) {
            Log.i("TEST_DFM", "isInstalled")
            subject.onNext(DynamicDeliveryProgress.Installed)
            subject.onComplete()
        } else if (!isLoading(moduleName)) {
            Log.i("TEST_DFM", "load")
            val listener = createListener(moduleName, getLoaderProcessor(moduleName))
            // The listener is registered before startInstall so no update is missed; until the
            // success callback stores the session id, no update matches and all are ignored.
            splitInstallManager.registerListener(listener)
            val request = SplitInstallRequest.newBuilder()
                .addModule(moduleName)
                .build()
            splitInstallManager.startInstall(request)
                .addOnSuccessListener {
                    Log.i("TEST_DFM", "onSuccess")
                    subject.onNext(DynamicDeliveryProgress.Pending)
                    sessionIdsMap[moduleName] = it
                }
                .addOnFailureListener {
                    // On failure the listener is removed, Error is emitted, and the processor is
                    // completed and dropped so the next load or getProgress creates a new one.
                    CrashCollector.logException(it)
                    Log.i("TEST_DFM", "onFailure messsage: ${it.message} cause: ${it.cause}")
                    splitInstallManager.unregisterListener(listener)
                    subject.onNext(DynamicDeliveryProgress.Error)
                    moduleLoaderProcessor[moduleName]?.onComplete()
                    moduleLoaderProcessor.remove(moduleName)
                }
        }
    }

    /**
     * Returns the existing stream or registers an empty one, so callers may subscribe before load;
     * a new processor has no value until load or the listener emits.
     */
    override fun getProgress(moduleName: String): Flowable<DynamicDeliveryProgress> {
        return moduleLoaderProcessor[moduleName] ?: run {
            val subject = BehaviorProcessor.create<DynamicDeliveryProgress>()
            Log.i("TEST_DFM", "getProgress moduleLoaderProcessor set")
            moduleLoaderProcessor[moduleName] = subject
            subject
        }
    }

    private fun getLoaderProcessor(moduleName: String): BehaviorProcessor<DynamicDeliveryProgress> {
        return moduleLoaderProcessor[moduleName] ?: run {
            val subject = BehaviorProcessor.create<DynamicDeliveryProgress>()
            Log.i("TEST_DFM", "getLoaderProcessor moduleLoaderProcessor set")
            moduleLoaderProcessor[moduleName] = subject
            subject
        }
    }

    /**
     * Builds a listener bound to one module; lateinit lets the lambda refer to itself so it can
     * unregister on a finishing status.
     */
    private fun createListener(moduleName: String,
                               subject: BehaviorProcessor<DynamicDeliveryProgress>): SplitInstallStateUpdatedListener {
        lateinit var moduleListener: SplitInstallStateUpdatedListener
        moduleListener = SplitInstallStateUpdatedListener {
            Log.i("TEST_DFM", "it.sessionId(): ${it.sessionId()}")
            Log.i("TEST_DFM", "sessionIdsMap[moduleName]: ${sessionIdsMap[moduleName]}")
            // Updates from other sessions, or any update before the session id is stored (null),
            // are ignored.
            if (it.sessionId() == sessionIdsMap[moduleName]) {
                Log.i("TEST_DFM", "it.status(): ${it.status()}")
                when (it.status()) {
                    SplitInstallSessionStatus.PENDING -> subject.onNext(DynamicDeliveryProgress.Pending)
                    // Carries total and downloaded bytes, e.g. 4000000 total and 1000000
                    // downloaded means a quarter done.
                    SplitInstallSessionStatus.DOWNLOADING -> subject.onNext(DynamicDeliveryProgress.Downloading(it.totalBytesToDownload(), it.bytesDownloaded()))
                    // A finished download is reported as Installing, since the install step
                    // follows.
                    SplitInstallSessionStatus.DOWNLOADED -> subject.onNext(DynamicDeliveryProgress.Installing)
                    SplitInstallSessionStatus.INSTALLING -> subject.onNext(DynamicDeliveryProgress.Installing)
                    SplitInstallSessionStatus.INSTALLED -> {
                        subject.onNext(DynamicDeliveryProgress.Installed)
                        subject.onComplete()
                        commonNavigator.showToast("games_installed")
                        splitInstallManager.unregisterListener(moduleListener)
                    }
                    // CANCELING is followed by CANCELED, which finishes the session.
                    SplitInstallSessionStatus.CANCELING -> Unit
                    // UNKNOWN and FAILED both end as Error, with the processor completed and
                    // removed so a retry starts clean.
                    SplitInstallSessionStatus.UNKNOWN,
                    SplitInstallSessionStatus.FAILED -> {
                        subject.onNext(DynamicDeliveryProgress.Error)
                        splitInstallManager.unregisterListener(moduleListener)
                        moduleLoaderProcessor[moduleName]?.onComplete()
                        moduleLoaderProcessor.remove(moduleName)
                    }
                    // Carries the state for startConfirmationDialogForResult; isLoading still
                    // counts this as in progress.
                    SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> subject.onNext(DynamicDeliveryProgress.RequiresConfirmation(it))
                    SplitInstallSessionStatus.CANCELED -> {
                        // Clearing the session id makes a later cancelInstall for this module a
                        // no-op.
                        sessionIdsMap.remove(moduleName)
                        subject.onNext(DynamicDeliveryProgress.Canceled)
                        splitInstallManager.unregisterListener(moduleListener)
                        moduleLoaderProcessor[moduleName]?.onComplete()
                        moduleLoaderProcessor.remove(moduleName)
                    }
                }
            }
        }
        listener = moduleListener
        return moduleListener
    }

    /**
     * True if Play Core lists the module, otherwise if the probe class loads through this class's
     * loader; the false argument skips static initialization.
     */
    override fun isInstalled(moduleName: String, anyClassNameFromModule: String): Boolean {
        return if (splitInstallManager.installedModules.contains(moduleName)) {
            true
        } else {
            try {
                Class.forName(anyClassNameFromModule, false, javaClass.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    /**
     * True only while the latest value is Pending, Downloading, Installing or
     * RequiresConfirmation; no processor, no value yet, or a finished state gives false.
     */
    override fun isLoading(moduleName: String): Boolean {
        Log.i("TEST_DFM", "isLoading: ${moduleLoaderProcessor[moduleName]?.value}")
        return when (moduleLoaderProcessor[moduleName]?.value) {
            is DynamicDeliveryProgress.Downloading -> true
            is DynamicDeliveryProgress.Pending -> true
            is DynamicDeliveryProgress.Installing -> true
            is DynamicDeliveryProgress.RequiresConfirmation -> true
            else -> false
        }
    }

    /**
     * Does nothing without a recorded session id; the outcome reaches subscribers through the
     * listener as CANCELED.
     */
    override fun cancelInstall(moduleName: String) {
        sessionIdsMap[moduleName]?.let { splitInstallManager.cancelInstall(it) }
    }
}
