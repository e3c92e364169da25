/*
 * Rewards panel state; only visibility is required, and the text fields default to empty when the
 * panel is hidden.
 */
package com.lannetia.billing.free.presentation

data class RewardsPanelViewState(
        val visibility: Int,
        val headerText: String = "",
        val progressValue: Int = 0,
        val descriptionText: String = "",
        val coinsCountText: String = "",
        val subText: String = "",
        val buttonText: String = ""
)
