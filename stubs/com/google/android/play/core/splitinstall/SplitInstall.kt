// Stand-in for Play Core's split install (com.google.android.play:core, not served): the store
// side that delivers dynamic feature modules is a host that is not rebuilt. Only the members the
// app calls. Nothing is installed here: no module is ever installed, and an install request fails
// with MODULE_UNAVAILABLE, as the store answers for a module it can't deliver.
package com.google.android.play.core.splitinstall

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class SplitInstallRequest private constructor() {
    class Builder internal constructor() {
        fun addModule(moduleName: String) = this
        fun build() = SplitInstallRequest()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SplitInstallSessionState(private val sessionId: Int, private val status: Int) {
    fun sessionId() = sessionId
    fun status() = status
    fun totalBytesToDownload() = 0L
    fun bytesDownloaded() = 0L
}

fun interface SplitInstallStateUpdatedListener {
    fun onStateUpdate(state: SplitInstallSessionState)
}

class SplitInstallManager internal constructor() {
    val installedModules: Set<String> = emptySet()

    private val listeners = mutableListOf<SplitInstallStateUpdatedListener>()

    fun registerListener(listener: SplitInstallStateUpdatedListener) { listeners += listener }

    fun unregisterListener(listener: SplitInstallStateUpdatedListener) { listeners -= listener }

    fun startInstall(request: SplitInstallRequest): Task<Int> =
        Task.failure(RuntimeException("Split install error: -2 (MODULE_UNAVAILABLE)"))

    fun startConfirmationDialogForResult(state: SplitInstallSessionState, activity: Activity, requestCode: Int) = false

    fun cancelInstall(sessionId: Int): Task<Void?> = Task.success(null)
}

object SplitInstallManagerFactory {
    @JvmStatic
    fun create(context: Context) = SplitInstallManager()
}
