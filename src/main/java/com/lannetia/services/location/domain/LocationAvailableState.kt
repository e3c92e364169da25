/*
 * Settings availability flag, with an optional exception that defaults to null.
 */
package com.lannetia.services.location.domain

data class LocationAvailableState(
    val available: Boolean,
    val exception: Exception? = null
)
