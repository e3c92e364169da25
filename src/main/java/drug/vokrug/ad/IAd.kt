/*
 * Declares what each native ad exposes for display: nullable text, banner and icon fields, flags
 * for its source, a holder, and calls that bind it to a container, icon and action view for a zone
 * and then stop showing it.
 */
package drug.vokrug.ad

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * One native ad ready to show, whichever provider loaded it (internal, Yandex, PubNative).
 */
interface IAd {
    val isAppodeal: Boolean
    val isYandex: Boolean
    val isInternal: Boolean

    fun getAppName(): String?

    fun getCallToActionTitle(): CharSequence?

    fun getBannerUrl(): String?

    fun getBannerSize(): IntArray?

    fun getIconUrl(): String?

    fun getAppDescription(): CharSequence?

    fun getHolder(): AdHolder

    fun getAdProvider(): String

    fun registerView(context: Context, container: ViewGroup, icon: ImageView, actionView: TextView, zoneId: String)

    fun stopShowing()
}
