/*
 * Out-of-memory settings passed to ExceptionHandler; dumps are off by default and validate accepts
 * any value.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class OutOfMemoryConfig(
        val dumpEnabled: Boolean = false,
        val dumpForceDelete: Boolean = false,
        val dumpUrl: String = "http://203.0.113.10:8000/upload"
) : IJsonConfig {
    override fun validate(): Boolean = true
}
