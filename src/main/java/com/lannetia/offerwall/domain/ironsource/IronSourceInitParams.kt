/*
 * Identifiers the IronSource repository uses to start listening for ad availability.
 */
package com.lannetia.offerwall.domain.ironsource

data class IronSourceInitParams(
    val appId: String = "IRONSOURCE_APP_KEY",
    val userId: String
)
