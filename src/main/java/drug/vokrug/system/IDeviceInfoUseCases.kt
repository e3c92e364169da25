/*
 * Contract for device details: OS version, name and model, MCC, MNC and operator code, language,
 * market reference id, screen density and user agent. update takes a Context.
 */
package drug.vokrug.system

import android.content.Context
import drug.vokrug.ScreenDensity

interface IDeviceInfoUseCases {

    fun getOSVersion(): String

    fun getDeviceName(): String

    fun getMcc(): String

    fun getMnc(): String

    fun getDefaultLanguage(): String

    fun getMarketRefId(): Long?

    fun hasOperatorCode(): Boolean

    fun getOperatorCode(): String

    fun getDeviceModel(): String

    fun getScreenDensity(): ScreenDensity

    fun getUserAgent(): String

    fun update(context: Context)
}
