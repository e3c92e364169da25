package drug.vokrug.crash

/**
 * Runs block; running out of memory in it is reported instead of thrown.
 */
inline fun catchOom(block: () -> Unit) {
    try {
        block()
    } catch (e: OutOfMemoryError) {
        CrashCollector.logException(e)
    }
}
