/*
 * Routes crash reporting. init registers the collector from CrashCollectorProvider and installs an
 * ExceptionHandler as the default uncaught-exception handler, chained to the one that was
 * installed before. Later log and set calls fan out to every registered collector. init also
 * records the memory class and locale, and, when the config enables it, sends RxJava plugin errors
 * through handleRxJavaPluginsError. Before init, these calls reach no collector.
 */
package drug.vokrug.crash

import android.app.ActivityManager
import android.app.Application
import android.content.Context

import drug.vokrug.stats.IStatManager

import drug.vokrug.CrashCollectorProvider
import drug.vokrug.config.Config
import drug.vokrug.crash.filelog.DebugFileLog
import drug.vokrug.crash.filelog.IFileLog
import drug.vokrug.crash.filelog.NoOpFileLog
import drug.vokrug.crash.handler.CrashHandlerConfig
import drug.vokrug.crash.handler.ExceptionHandler

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.IOException
import java.net.SocketException
import kotlin.system.exitProcess

object CrashCollector {
    const val TAG="CrashCollector"

    /**
     * Null until init runs; sendExceptions does nothing while it is null.
     */
    private var handler: ExceptionHandler?=null
    /**
     * Targets of every log and set call; it is empty before init, so earlier calls are dropped.
     */
    private val collectors: MutableList<IExceptionCollector> = ArrayList()

    @JvmStatic
    fun init(application: Application,
             developerBuild: Boolean,
             onUnhandledExceptionAction: Runnable,
             version: String,
             buildFlavour: String) {

        // Until the real handler is installed, a crash goes to the previous handler, or terminates
        // the process if there is none
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> previousHandler?.uncaughtException(t, e) ?: exitProcess(-1) }

        // Registered before the memory class and locale are set below, so those values reach this
        // collector.
        collectors += CrashCollectorProvider.getCollector(application)
        // This captures the temporary handler set just above, which passes crashes on to the
        // handler that was installed before init.
        val defaultHandler=Thread.getDefaultUncaughtExceptionHandler()

        val fileLog=newFileLog(developerBuild, application)

        // A null result from the config falls back to defaults, which leave Rx error handling and
        // heap dumps disabled.
        val crashHandlerConfig=Config.CRASH_COLLECTOR.objectFromJson(CrashHandlerConfig::class.java) ?: CrashHandlerConfig()

        this.handler=ExceptionHandler(
                application,
                defaultHandler,
                crashHandlerConfig.oomHandler,
                fileLog,
                onUnhandledExceptionAction,
                version,
                buildFlavour
        )

        Thread.setDefaultUncaughtExceptionHandler(this.handler)

        val activityManager=application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        CrashCollector.setInt("Memory class", activityManager.memoryClass)

        val locale=application.resources.configuration.locale
        locale?.let {
            setString("phone.lang", it.language)
            setString("phone.country", it.country)
        }

        if (crashHandlerConfig.rxHandler.enabled) {
            RxJavaPlugins.setErrorHandler { throwable -> handleRxJavaPluginsError(throwable, crashHandlerConfig.rxHandler.swallowCrashesInRelease) }
        }
    }

    private fun handleRxJavaPluginsError(throwable: Throwable, swallowCrashesInRelease: Boolean) {
        // RxJava wraps errors it cannot deliver in UndeliverableException, so the cause is what
        // gets logged and classified.
        val cause = if (throwable is UndeliverableException) throwable.cause else throwable
        logException(cause)

        // For example, an UndeliverableException around a SocketException is only logged, while
        // one around an IllegalStateException reaches the thread's handler unless
        // swallowCrashesInRelease is set.
        val isCrashesCanBeSwallowed = cause is IOException || cause is SocketException || cause is InterruptedException

        // Crashes can be swallowed by config
        if (!isCrashesCanBeSwallowed && !swallowCrashesInRelease) {
            // Forwards the original wrapper, not the unwrapped cause.
            throwException(throwable)
        }
    }

    /**
     * Hands the error to the current thread's handler instead of throwing it; a thread without its
     * own handler reports its ThreadGroup, which forwards to the default handler set in init.
     */
    private fun throwException(e: Throwable) {
        val handler = Thread.currentThread().uncaughtExceptionHandler
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), e)
        }
    }

    private fun newFileLog(developerBuild: Boolean, application: Application): IFileLog {
        // getExternalFilesDir can return null when shared storage is unavailable, and that case
        // falls through to the no-op log.
        val dir=if (developerBuild) application.getExternalFilesDir(null) else null

        return when {
            developerBuild && dir!=null -> {
                dir.mkdir()
                val file=File(dir, "exception_handler.log")
                DebugFileLog(file)
            }
            else -> NoOpFileLog()
        }

    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        throwable?.let {
            collectors.forEach { it.logException(throwable) }
        }
    }


    @JvmStatic
    fun setString(key: String, value: String) = collectors.forEach {it.setString(key, value)}

    @JvmStatic
    fun setUserId(userId: Long) = collectors.forEach { it.setUserId(userId) }

    @JvmStatic
    fun setInt(key: String, value: Int?) = collectors.forEach { it.setInt(key, value) }

    @JvmStatic
    fun setBool(key: String, value: Boolean?) = collectors.forEach { it.setBool(key, value) }

    @JvmStatic
    fun sendExceptions(application: Application, statManager: IStatManager?) {
        handler?.sendExceptionStats(application)
        if (statManager!=null) {
            handler?.sendExceptionStackTrace(application, statManager)
        }
    }

}
