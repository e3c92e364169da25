/*
 * Appearance of a sale: placement names mapped to style ids, plus a prompt key; by default every
 * placement maps to NONE, which isPlacementEnabled treats as off.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.SalePlacement

import drug.vokrug.config.IJsonConfig

class SaleAppearanceConfig(
    val zoneAndStyles: Map<String, String> = SalePlacement.values().map { it.placementName to NONE }.toMap(),
    val prompt: String = DEFAULT
) : IJsonConfig {
    // Rejects a blank prompt or an empty map.
    override fun validate(): Boolean {
        return prompt.isNotBlank() && zoneAndStyles.isNotEmpty()
    }
}
