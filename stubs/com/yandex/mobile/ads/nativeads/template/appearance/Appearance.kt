// Stand-in for the Yandex mobile ads SDK's template appearance builders (not served): see
// ../../../common/Common.kt.
package com.yandex.mobile.ads.nativeads.template.appearance

class TextAppearance private constructor(val textColor: Int?) {
    class Builder {
        private var textColor: Int? = null
        fun setTextColor(color: Int) = apply { textColor = color }
        fun build() = TextAppearance(textColor)
    }
}

class BannerAppearance private constructor(val backgroundColor: Int?, val borderColor: Int?) {
    class Builder {
        private var backgroundColor: Int? = null
        private var borderColor: Int? = null
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setBorderColor(color: Int) = apply { borderColor = color }
        fun build() = BannerAppearance(backgroundColor, borderColor)
    }
}

class ButtonAppearance private constructor(val textAppearance: TextAppearance?, val normalColor: Int?,
                                           val borderColor: Int?, val pressedColor: Int?) {
    class Builder {
        private var textAppearance: TextAppearance? = null
        private var normalColor: Int? = null
        private var borderColor: Int? = null
        private var pressedColor: Int? = null
        fun setTextAppearance(appearance: TextAppearance) = apply { textAppearance = appearance }
        fun setNormalColor(color: Int) = apply { normalColor = color }
        fun setBorderColor(color: Int) = apply { borderColor = color }
        fun setPressedColor(color: Int) = apply { pressedColor = color }
        fun build() = ButtonAppearance(textAppearance, normalColor, borderColor, pressedColor)
    }
}

class NativeTemplateAppearance private constructor(val bannerAppearance: BannerAppearance?, val titleAppearance: TextAppearance?,
                                                   val bodyAppearance: TextAppearance?, val callToActionAppearance: ButtonAppearance?) {
    class Builder {
        private var banner: BannerAppearance? = null
        private var title: TextAppearance? = null
        private var body: TextAppearance? = null
        private var callToAction: ButtonAppearance? = null
        fun withBannerAppearance(appearance: BannerAppearance) = apply { banner = appearance }
        fun withTitleAppearance(appearance: TextAppearance) = apply { title = appearance }
        fun withBodyAppearance(appearance: TextAppearance) = apply { body = appearance }
        fun withCallToActionAppearance(appearance: ButtonAppearance) = apply { callToAction = appearance }
        fun build() = NativeTemplateAppearance(banner, title, body, callToAction)
    }
}
