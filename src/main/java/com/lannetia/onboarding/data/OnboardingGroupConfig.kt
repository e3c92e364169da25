/*
 * Per-group onboarding flags: by default, choosing a photo is on and every other section is off.
 */
package com.lannetia.onboarding.data

import drug.vokrug.config.GroupConfig

data class OnboardingGroupConfig(
    val choosePhoto: Boolean = true,
    val analyzer: Boolean = false,
    val search: Boolean = false,
    val chats: Boolean = false,
    val streams: Boolean = false,
    val events: Boolean = false,
    val broadcast: Boolean = false,
) : GroupConfig()
