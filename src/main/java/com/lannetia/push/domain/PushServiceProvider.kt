/*
 * Push providers, each carrying a short lowercase string prefix.
 */
package com.lannetia.push.domain

enum class PushServiceProvider(val prefix: String) {
    GCM("gcm"),
    FCM("fcm"),
    HSM("hms")
}
