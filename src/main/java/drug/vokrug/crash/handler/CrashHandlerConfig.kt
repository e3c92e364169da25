/*
 * Groups the Rx and out-of-memory handler settings read from JSON config; validate accepts every
 * value.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class CrashHandlerConfig(
        val rxHandler: RxHandlerConfig = RxHandlerConfig(),
        val oomHandler: OutOfMemoryConfig = OutOfMemoryConfig()
): IJsonConfig {
    override fun validate(): Boolean = true
}
