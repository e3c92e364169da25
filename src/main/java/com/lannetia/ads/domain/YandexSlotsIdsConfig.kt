/*
 * Carries the ad slot ids for each screen plus two maps of rewarded slot ids; any field left out
 * takes its default string or an empty map.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.IJsonConfig

data class YandexSlotsIdsConfig(
    val wall: String = "YOUR_WALL_SLOT_ID",
    val search: String = "YOUR_SEARCH_SLOT_ID",
    val events: String = "YOUR_EVENTS_SLOT_ID",
    val guestNative: String = "YOUR_GUEST_NATIVE_SLOT_ID",
    val mainPage: String = "YOUR_MAIN_PAGE_SLOT_ID",
    val rewardedVideo: String = "YOUR_REWARDED_VIDEO_SLOT_ID",
    val rewardedSlotsIds: Map<String, String> = emptyMap(),
    val rewardedSlotsIdsV501: Map<String, String> = emptyMap(),
    val rewardedVideoV501: String = "YOUR_REWARDED_VIDEO_V501_SLOT_ID",
) : IJsonConfig {
    /**
     * Always returns true, so any values, including the default strings and empty maps, pass
     * validation.
     */
    override fun validate(): Boolean = true
}
