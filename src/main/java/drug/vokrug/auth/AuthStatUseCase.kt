/*
 * Reports authorization and registration analytics events to UnifyStatistics and mirrors each call
 * into logStat. Tap and open-screen methods differ only in the event name they pass: tapButton for
 * taps and openScreenFrom for screen openings. Authorization methods go to clientAuthorization and
 * registration methods to clientRegistration. Social authorization and app start use their own
 * UnifyStatistics calls with fewer arguments. The only state is the two event-name constants and
 * the injected context, which LogStatToast reads, so the methods may be called in any order.
 */
package drug.vokrug.auth

import android.content.Context

import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics

import javax.inject.Inject

class AuthStatUseCase @Inject constructor(internal val context: Context) : IAuthStatUseCase {

    /**
     * Event name passed as the first argument for button taps. The same value is both sent and
     * logged, so the two stay in step.
     */
    private val tapButton = "tapButton"
    private val openScreenFrom = "openScreenFrom"

    override fun trackAuthTap(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String) {
        // Argument order differs from this method's own: the event comes first and the screen
        // last, e.g. trackAuthTap("s", "p1", "p2") sends (tapButton, "p1", "p2", "s").
        UnifyStatistics.clientAuthorization(tapButton, param1, param2, screen)
        logStat("clientAuthorization", screen, tapButton, param1, param2)
    }

    override fun trackRegTap(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String) {
        UnifyStatistics.clientRegistration(tapButton, param1, param2, screen)
        logStat("clientRegistration", screen, tapButton, param1, param2)
    }

    override fun trackAuthOpenScreen(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String) {
        UnifyStatistics.clientAuthorization(openScreenFrom, param1, param2, screen)
        logStat("clientAuthorization", screen, openScreenFrom, param1, param2)
    }

    override fun trackRegOpenScreen(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String) {
        UnifyStatistics.clientRegistration(openScreenFrom, param1, param2, screen)
        logStat("clientRegistration", screen, openScreenFrom, param1, param2)
    }

    override fun trackSocialAuth(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.AuthTypeType type: String) {
        UnifyStatistics.clientSocialAuthorization(screen, type)
        logStat("clientSocialAuthorization", screen, type = type)
    }

    override fun trackStartApp() {
        UnifyStatistics.clientStartApp()
        logStat("clientStartApp")
    }

    // Logging of statistics events is switched off.
    private fun logStat(method: String,
                        @UnifyStatistics.ClientAuthScreen screen: String? = null,
                        @UnifyStatistics.ClientAuthEvent event: String? = null,
                        @UnifyStatistics.ClientAuthParam1 param1: String? = null,
                        param2: String? = null,
                        @UnifyStatistics.AuthTypeType type: String? = null) {
    }
}
