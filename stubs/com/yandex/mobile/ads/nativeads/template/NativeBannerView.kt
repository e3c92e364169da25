// Stand-in for the Yandex mobile ads SDK's native template view (not served): see
// ../../common/Common.kt. Shows the ad's title, text and call to action as plain text.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance

class NativeBannerView(context: Context) : TextView(context) {
    fun applyAppearance(appearance: NativeTemplateAppearance) {
        appearance.titleAppearance?.textColor?.let(::setTextColor)
    }

    fun setAd(ad: NativeAd) {
        val assets = ad.getAdAssets()
        text = listOfNotNull(assets.title, assets.body, assets.callToAction).joinToString("\n")
        ad.bound()
    }
}
