/*
 * Provider kinds, each paired with a short lowercase string in type.
 */
package com.lannetia.services.location.domain

enum class LocationProviderTypes(val type: String) {
    GPS_PROVIDER("gps"),
    NETWORK_PROVIDER("network"),
    FUSION_PROVIDER("fusion")
}
