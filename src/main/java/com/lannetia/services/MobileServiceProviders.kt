/*
 * Mobile services platforms that a token or service can be tied to.
 */
package com.lannetia.services

enum class MobileServiceProviders {
    GOOGLE,
    HUAWEI
}
