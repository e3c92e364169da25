/*
 * Read-only login payload: an AuthType with string parameters, shared device details, ordered
 * hardware ids, user info, capability flags, a nullable refId and a version code.
 */
package com.lannetia.auth.domain

import drug.vokrug.auth.domain.AuthType

data class LoginRequestData(
    val authType: AuthType,
    val authParams: List<String>,
    val deviceInfo: DeviceInfoForSupport,
    val orderedHardwareIds: List<String>,
    val userInfo: List<String>,
    val capabilities: List<Boolean>,
    val refId: Long?,
    val versionCode: Long
)
