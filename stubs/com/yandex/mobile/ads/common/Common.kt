// Stand-in for the Yandex mobile ads SDK (com.yandex.android:mobileads, not served): an ad service
// that is not rebuilt. Only the members the app calls. No ad network is reached: every load
// answers "no fill" unless a test's own call sets StandInAdNetwork.fill, and then the ad loads and
// show() reports it shown. Callbacks come on the main thread, as the SDK delivers them.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestError(val code: Int, val description: String) {
    companion object {
        const val NO_FILL = 4
    }
}

interface ImpressionData

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun enableLogging(enabled: Boolean) {}

    @JvmStatic
    fun enableDebugErrorIndicator(enabled: Boolean) {}

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        StandInAdNetwork.post { listener.onInitializationCompleted() }
    }
}

/** The stand-in's side: whether ads fill (set only by a test), and the main-thread delivery. */
object StandInAdNetwork {
    @JvmStatic
    var fill = false

    @JvmStatic
    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /** Answers a load request: [loaded] when ads fill, else [failed] with "no fill". */
    @JvmStatic
    fun load(loaded: () -> Unit, failed: (AdRequestError) -> Unit) = post {
        if (fill) loaded() else failed(AdRequestError(AdRequestError.NO_FILL, "Ad request completed successfully, but there are no ads available."))
    }

    @JvmStatic
    fun impression(): ImpressionData = object : ImpressionData {}
}
