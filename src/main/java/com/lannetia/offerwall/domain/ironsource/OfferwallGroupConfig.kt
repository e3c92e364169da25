/*
 * Per-group offerwall options; the default notice delay is 24*60*60 = 86400 seconds, one day.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.GroupConfig

class OfferwallGroupConfig(
    val enabled: Boolean = false,
    val showOnExit: Boolean = false,
    val noticeDelaySec: Long = 24 * 60 * 60L
) : GroupConfig()
