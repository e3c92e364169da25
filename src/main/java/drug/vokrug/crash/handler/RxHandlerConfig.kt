/*
 * Controls whether RxJava errors are intercepted and whether non-I/O errors are swallowed;
 * validation always succeeds.
 */
package drug.vokrug.crash.handler

import drug.vokrug.config.IJsonConfig

data class RxHandlerConfig(
        val enabled: Boolean = false,
        val swallowCrashesInRelease: Boolean = false
) : IJsonConfig {
    override fun validate(): Boolean = true
}
