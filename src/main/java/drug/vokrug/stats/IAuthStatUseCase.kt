/*
 * Declares tracking calls for app start and for the authorization and registration flows. Most
 * calls take an annotated screen and first parameter; param2 is optional.
 */
package drug.vokrug.stats

interface IAuthStatUseCase {
    fun trackStartApp()

    fun trackAuthOpenScreen(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackAuthTap(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackRegOpenScreen(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackRegTap(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    /**
     * Social sign-in tracking takes only the screen and an annotated auth type, with no extra
     * parameters.
     */
    fun trackSocialAuth(@UnifyStatistics.ClientAuthScreen screen: String, @UnifyStatistics.AuthTypeType type: String)
}
