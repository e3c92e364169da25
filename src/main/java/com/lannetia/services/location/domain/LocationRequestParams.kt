/*
 * Request timing defaults: interval 10000, fastest interval 5000, timeout 60000 ms.
 */
package com.lannetia.services.location.domain

data class LocationRequestParams(
    val interval: Long = 10_000,
    val fastestInterval: Long = 5_000,
    val timeoutMs: Long = 60_000
)
