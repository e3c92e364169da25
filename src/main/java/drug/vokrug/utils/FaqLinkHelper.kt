/*
 * Turns a help-page link into one that carries the current user's id, locale, app and device data,
 * network type and a comma-separated labels string as query parameters. All values are read from
 * the user and account components, the localization and the connectivity service at call time, so
 * two calls can give different links. If building the final URI fails, the link comes back
 * unchanged.
 */
package drug.vokrug.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import drug.vokrug.DistributionFlavor
import drug.vokrug.L10n
import drug.vokrug.LangFlavor
import drug.vokrug.app.DVApplication
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getDistributionFlavor
import drug.vokrug.getLangFlavor

object FaqLinkHelper {

    private val UID = "uid"
    private val CONNECTION_TYPE = "connection"
    private val ACCOUNT_ID = "account_id"

    @JvmStatic
    fun generateFaqLink(sourceLink: String): String {
        val uriBuilder = Uri.parse(sourceLink)
                .buildUpon()

        val authUser = Components.getCurrentUser()
        val currentUserForId = Components.getCurrentUser()
        // With no signed-in user, the literal text "null" is sent as both uid and account_id.
        val userId = if (currentUserForId != null) currentUserForId.id.toString() else "null"
        uriBuilder.appendQueryParameter(UID, userId)
                .appendQueryParameter(ACCOUNT_ID, userId)
                .appendQueryParameter("locale", L10n.getLocalization()?.language ?: "")
                .appendQueryParameter("language", L10n.getLocalization()?.language ?: "")
                .appendQueryParameter("app_version", "5.0.8")
                .appendQueryParameter("code_version", "1927")
                .appendQueryParameter("device_model", android.os.Build.MODEL)
                .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                .appendQueryParameter("bundle_id", "fr.im")
        val requestHashSecret = Components.getSupportUseCasesNullable()?.getRequestHashSecret()
        // A missing or empty value adds no hash parameter at all.
        if (requestHashSecret != null && requestHashSecret.isNotEmpty()) {
            uriBuilder.appendQueryParameter("hash", requestHashSecret)
        }
        // Wi-Fi is checked first, so exactly one connection value is added; with no connected
        // Wi-Fi or mobile network the value is "offline".
        if (isConnectedWifi()) {
            uriBuilder.appendQueryParameter(CONNECTION_TYPE, "ReachableViaLocalAreaNetwork")
        } else if (isConnectedMobile()) {
            uriBuilder.appendQueryParameter(CONNECTION_TYPE, "ReachableViaCarrierDataNetwork")
        } else {
            uriBuilder.appendQueryParameter(CONNECTION_TYPE, "offline")
        }
        var labelsString = "os_android"
        // Finds the AuthType whose type equals the credential type taken as a Long; a missing
        // user, missing credentials or an unmatched type all fall to the else branch and give
        // ",l_phone".
        labelsString += when (authUser?.credentials?.let { c -> AuthType.values().firstOrNull { it.type == c.type.toLong() } }) {
            AuthType.FB_ID, AuthType.FB -> ",l_fb"
            AuthType.VK_ID, AuthType.VK -> ",l_vk"
            AuthType.OK_ID, AuthType.OK -> ",l_ok"
            AuthType.GOOGLE_ID, AuthType.GOOGLE -> ",l_google"
            else -> ",l_phone"
        }
        if (Components.getAccountUseCasesNullable()?.isModerator == true) {
            labelsString += ",s_moder"
        }
        if (authUser?.vip == 1L) {
            labelsString += ",s_vip"
        }
        if (Components.getGamesUseCases()?.isGamesAvailable() == true) {
            labelsString += ",s_casino"
        }
        // Adds ",s_pay" when there is no user, or when its payerType is anything but 0.
        if (authUser == null || authUser.payerType != 0L) {
            labelsString += ",s_pay"
        }
        // This when lists every enum value with no else branch, so adding a value to
        // DistributionFlavor or LangFlavor will stop it compiling until a label is added.
        labelsString += when ("market".getDistributionFlavor()) {
            DistributionFlavor.HUAWEI -> ",m_huawei"
            DistributionFlavor.MARKET -> ",m_google_play"
            DistributionFlavor.DIRECT -> ",m_direct"
            DistributionFlavor.XMSTORE -> ",m_xmstore"
        }
        labelsString += when ("frim".getLangFlavor()) {
            LangFlavor.DGVG -> ",d_dgvg"
            LangFlavor.FRIM -> ",d_frim"
        }
        uriBuilder.appendQueryParameter("labels", labelsString)
        // Only UnsupportedOperationException is caught: it is logged, and the caller gets the
        // original sourceLink.
        return try {
            uriBuilder.build().toString()
        } catch (e: UnsupportedOperationException) {
            CrashCollector.logException(e)
            sourceLink
        }
    }

    /**
     * A null activeNetworkInfo, which means there is no active network, gives false, as in
     * isConnectedMobile.
     */
    private fun isConnectedWifi(): Boolean {
        val cm = DVApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_WIFI
    }

    private fun isConnectedMobile(): Boolean {
        val cm = DVApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected && ni.type == ConnectivityManager.TYPE_MOBILE
    }
}
