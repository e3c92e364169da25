/*
 * Resolves a sale's appearance, text and style from SalesConfig; each lookup tries the requested
 * id, then the DEFAULT entry, then a freshly built default config.
 */
@file:JvmName("SalesUseCasesKt")

package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.SalePlacement

fun SalesConfig.getTextConfig(appearanceId: String?): SaleTextConfig {
    val appearanceConfig = appearanceConfig(appearanceId)
    // The appearance's prompt key selects the text; a prompt that is absent from prompts falls
    // back to prompts[DEFAULT].
    return prompts[appearanceConfig.prompt] ?: prompts[DEFAULT] ?: SaleTextConfig()
}

/**
 * Example: if the placement is missing from the appearance's map, the style id becomes DEFAULT; if
 * displayStyles has no DEFAULT entry either, a new SaleStyleConfig is returned.
 */
fun SalesConfig.getStyleConfig(appearanceId: String?, placement: SalePlacement): SaleStyleConfig {
    val styleId = appearanceConfig(appearanceId).zoneAndStyles[placement.placementName] ?: DEFAULT
    return displayStyles[styleId] ?: displayStyles[DEFAULT] ?: SaleStyleConfig()
}

/**
 * A missing entry and a NONE entry both mean disabled; any other style id enables the placement.
 */
fun SaleAppearanceConfig.isPlacementEnabled(placement: SalePlacement): Boolean =
    zoneAndStyles[placement.placementName].let { it != null && it != NONE }

fun SalesConfig.getAppearance(appearanceId: String?): SaleAppearanceConfig =
    appearances[appearanceId] ?: appearances[DEFAULT] ?: SaleAppearanceConfig()

private fun SalesConfig.appearanceConfig(appearanceId: String?): SaleAppearanceConfig =
    appearances[appearanceId] ?: appearances[DEFAULT] ?: SaleAppearanceConfig()
