/*
 * Read-only value holding device name, model, OS version, user agent and operator code.
 */
package com.lannetia.auth.domain

data class DeviceInfoForSupport(
    val deviceName: String,
    val deviceModel: String,
    val osVersion: String,
    val userAgent: String,
    val operatorCode: String
)
