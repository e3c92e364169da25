package drug.vokrug.crash

/**
 * Runs block; whatever it throws is reported to the crash collector instead of propagating.
 */
inline fun catchThrowable(block: () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        CrashCollector.logException(throwable)
    }
}
