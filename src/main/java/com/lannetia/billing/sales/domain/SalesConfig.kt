/*
 * Root sales config whose maps are looked up by key in SalesUseCasesKt; with the empty defaults,
 * every lookup falls back to built-in configs, and validation always passes.
 */
package com.lannetia.billing.sales.domain

import drug.vokrug.config.IJsonConfig

class SalesConfig(
    val prompts: Map<String, SaleTextConfig> = emptyMap(),
    val displayStyles: Map<String, SaleStyleConfig> = emptyMap(),
    val appearances: Map<String, SaleAppearanceConfig> = emptyMap(),
    val popup: SalePopupConfig = SalePopupConfig()
) : IJsonConfig {
    override fun validate(): Boolean = true
}
