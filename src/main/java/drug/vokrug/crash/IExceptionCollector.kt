/*
 * Contract each crash-reporting backend implements to receive exceptions, custom keys and the user
 * id.
 */
package drug.vokrug.crash

interface IExceptionCollector {
    fun logException(th: Throwable?)

    fun setString(key: String, value: String)

    fun setInt(key: String, value: Int?)

    fun setBool(key: String, value: Boolean?)

    fun setUserId(userId: Long)
}
