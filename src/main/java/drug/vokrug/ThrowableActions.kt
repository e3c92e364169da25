package drug.vokrug

import drug.vokrug.crash.CrashCollector

import io.reactivex.functions.Consumer

/**
 * An error handler that reports the error to the crash collectors.
 */
enum class LogThrowableAction : Consumer<Throwable> {
    INSTANCE;

    override fun accept(throwable: Throwable) = CrashCollector.logException(throwable)
}

/**
 * An error handler that drops the error.
 */
enum class IgnoreThrowableAction : Consumer<Throwable> {
    INSTANCE;

    override fun accept(throwable: Throwable) = Unit
}
