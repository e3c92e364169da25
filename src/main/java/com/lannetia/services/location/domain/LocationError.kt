/*
 * Error kinds carried by LocationState, where NO_ERROR is the default.
 */
package com.lannetia.services.location.domain

enum class LocationError {
    NPE,
    PERMISSION_BLOCKED,
    PERMISSION_DENIED,
    LOCATION_PROVIDER_DISABLED,
    LOCATION_MANAGER_UNAVAILABLE,
    UNDEFINED_ERROR,
    NO_ERROR
}
