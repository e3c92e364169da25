/*
 * Classifies the device's current connection from the active network that ConnectivityManager
 * reports, and turns a TelephonyManager subtype number into a generation label. The extension and
 * the plain getConnectionType both end in the same check, since the plain one only forwards its
 * argument.
 */
package drug.vokrug

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * The kind of connection the device uses now.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    OTHER,
    NONE
}

/**
 * Both functions would compile to a static getConnectionType(Context) in the same file class, so
 * Java sees the extension as connectionTypeOf to keep the two signatures apart.
 */
@JvmName("connectionTypeOf")
fun Context.getConnectionType(): NetworkType {
    // The cast is nullable, so a missing service leaves info null and the result is NONE instead
    // of a crash.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val info = manager?.activeNetworkInfo
    return when {
        // A network that exists but is not yet connected, for example while connecting, counts as
        // NONE.
        info == null || !info.isConnected -> NetworkType.NONE
        info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
        info.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
        else -> NetworkType.OTHER
    }
}

fun getConnectionType(context: Context): NetworkType = context.getConnectionType()

/**
 * The generation of a mobile network subtype (TelephonyManager.NETWORK_TYPE_*), e.g. "3G".
 */
fun getNetworkClass(networkType: Int): String = when (networkType) {
    // An unlisted code, such as NETWORK_TYPE_UNKNOWN, falls to "Unknown"; NETWORK_TYPE_LTE, for
    // example, gives "4G".
    TelephonyManager.NETWORK_TYPE_GPRS,
    TelephonyManager.NETWORK_TYPE_EDGE,
    TelephonyManager.NETWORK_TYPE_CDMA,
    TelephonyManager.NETWORK_TYPE_1xRTT,
    TelephonyManager.NETWORK_TYPE_IDEN,
    TelephonyManager.NETWORK_TYPE_GSM -> "2G"
    TelephonyManager.NETWORK_TYPE_UMTS,
    TelephonyManager.NETWORK_TYPE_EVDO_0,
    TelephonyManager.NETWORK_TYPE_EVDO_A,
    TelephonyManager.NETWORK_TYPE_HSDPA,
    TelephonyManager.NETWORK_TYPE_HSUPA,
    TelephonyManager.NETWORK_TYPE_HSPA,
    TelephonyManager.NETWORK_TYPE_EVDO_B,
    TelephonyManager.NETWORK_TYPE_EHRPD,
    TelephonyManager.NETWORK_TYPE_HSPAP,
    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
    TelephonyManager.NETWORK_TYPE_LTE,
    TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
    TelephonyManager.NETWORK_TYPE_NR -> "5G"
    else -> "Unknown"
}
