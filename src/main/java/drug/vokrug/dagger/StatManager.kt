/*
 * Adapts the network client's stat manager to the app's IStatManager by forwarding each call and
 * unwrapping the contexts that getContext created.
 */
package drug.vokrug.dagger

import drug.vokrug.stats.IStatManager

class StatManager(private val statMananager: com.ralvilin.net.client.IStatManager) : IStatManager {
    /**
     * Wraps even a null client context, so callers always receive a non-null StatContext.
     */
    override fun getContext(anchor: String): drug.vokrug.stats.IStatManager.IStatContext {
        return StatContext(statMananager.getContext(anchor))
    }

    /**
     * The cast accepts null but throws ClassCastException for a context not created by this
     * adapter.
     */
    override fun registerSuccess(statCtx: drug.vokrug.stats.IStatManager.IStatContext?, operation: String) {
        statMananager.registerSuccess((statCtx as StatContext?)?.wrapped, operation)
    }

    override fun registerFailure(statCtx: drug.vokrug.stats.IStatManager.IStatContext?, operation: String) {
        statMananager.registerFailure((statCtx as StatContext?)?.wrapped, operation)
    }

    override fun registerError(th: Throwable, comment: String) {
        statMananager.registerError(th, comment)
    }

    override fun flush() {
        statMananager.flush()
    }

    override fun dispose() {
        statMananager.dispose()
    }
}
