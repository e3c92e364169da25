/*
 * Read-only value joining phone, region and operator codes, device id, RegistrationUserData,
 * shared device details and ordered ids; data-class equality compares every field.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.RegistrationUserData

data class RegistrationRequestData(
    val phoneNumber: String,
    val regionCode: String,
    val operatorCode: String,
    val deviceId: String,
    val userData: RegistrationUserData,
    val deviceInfo: DeviceInfoForSupport,
    val orderedIds: List<String>
)
