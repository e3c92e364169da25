/*
 * Receives throwables caught by the notification streams so they can be logged.
 */
package drug.vokrug.notifications.push.domain

interface ICrashConsumer {
    fun logThrowable(throwable: Throwable)
}
