/*
 * Defines a statistics manager that records successes, failures and errors against an optional
 * context looked up by anchor, plus flush and dispose.
 */
package drug.vokrug.stats

interface IStatManager {

    fun getContext(anchor: String): IStatContext?
    fun registerSuccess(statCtx: IStatContext?, operation: String)
    fun registerFailure(statCtx: IStatContext?, operation: String)
    fun flush()
    fun dispose()
    fun registerError(th: Throwable, comment: String)

    interface IStatContext {}

    companion object {
        /**
         * Shared holder; it stays null until some code assigns it.
         */
        var instance: IStatManager? = null
    }
}
