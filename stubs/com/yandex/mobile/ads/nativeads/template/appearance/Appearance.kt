// Stand-in for the Yandex mobile ads SDK's template appearance builders (not served): see
// ../../../common/Common.kt. The plain-text template takes only its title's text colour.
package com.yandex.mobile.ads.nativeads.template.appearance

class TextAppearance private constructor(val textColor: Int?) {
    class Builder {
        private var textColor: Int? = null
        fun setTextColor(color: Int) = apply { textColor = color }
        fun build() = TextAppearance(textColor)
    }
}

/**
 * Each setter of this builder ignores its colour and returns the builder unchanged, while in the
 * SDK these colours style the banner.
 */
class BannerAppearance private constructor() {
    class Builder {
        fun setBackgroundColor(color: Int) = this
        fun setBorderColor(color: Int) = this
        fun build() = BannerAppearance()
    }
}

class ButtonAppearance private constructor() {
    class Builder {
        fun setTextAppearance(appearance: TextAppearance) = this
        fun setNormalColor(color: Int) = this
        fun setBorderColor(color: Int) = this
        fun setPressedColor(color: Int) = this
        fun build() = ButtonAppearance()
    }
}

class NativeTemplateAppearance private constructor(val titleAppearance: TextAppearance?) {
    class Builder {
        private var title: TextAppearance? = null
        fun withBannerAppearance(appearance: BannerAppearance) = this
        fun withTitleAppearance(appearance: TextAppearance) = apply { title = appearance }
        fun withBodyAppearance(appearance: TextAppearance) = this
        fun withCallToActionAppearance(appearance: ButtonAppearance) = this
        fun build() = NativeTemplateAppearance(title)
    }
}
