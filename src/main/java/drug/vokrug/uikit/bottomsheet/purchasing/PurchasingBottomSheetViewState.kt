/*
 * Holds the values a purchasing bottom sheet renders: background color, image, title and
 * description, the coins button with its purchase type, the ads button and paid info, an optional
 * timer and a price.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import drug.vokrug.billing.PurchaseType

/**
 * The trailing four fields have defaults, so callers that show no timer or price may omit them,
 * leaving timeToFinish at 0 and priceVisible false.
 */
data class PurchasingBottomSheetViewState constructor(
    val colorBg: Int,
    val imageRes: Int,
    val titleText: String,
    val descriptionText: String,
    val purchaseTypeCoinsBtn: PurchaseType,
    val coinsBtnText: CharSequence,
    val orLabelVisible: Boolean,
    val orLabelText: CharSequence,
    val adsBtnVisible: Boolean,
    val adsBtnEnabled: Boolean,
    val adsBtnText: CharSequence,
    val adsBtnTextColor: Int,
    val adsPaidInfoText: CharSequence,
    val paidInfoContainerVisible: Boolean,
    val timerVisible: Boolean,
    val prefixTimerText: String,
    val timeToFinish: Long = 0L,
    val priceText: String = "",
    val priceDrawableRes: Int = 0,
    val priceVisible: Boolean = false
)
