/*
 * Display style for a sale: three color keys and three image ids; getStyleConfig falls back to
 * these defaults when no matching entry exists.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SaleStyleConfig(
    val textColor: String = "accent_brown",
    val bgColor: String = "accent_banana",
    val highlightTextColor: String = "accent_red",
    val smallImage: Long = -1,
    val image: Long = -1,
    val bgImage: Long = -1,
) : IJsonConfig {
    /**
     * Valid only if all three color keys are non-blank and contain an underscore, as the defaults
     * such as accent_brown do; image ids are not checked.
     */
    override fun validate(): Boolean =
        with(bgColor) { isNotBlank() && contains("_") } &&
                with(textColor) { isNotBlank() && contains("_") } &&
                with(highlightTextColor) { isNotBlank() && contains("_") }
}
