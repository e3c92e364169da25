/*
 * Registration outcomes, each carrying the Long code it is identified by.
 */
package com.lannetia.auth.data

enum class RegistrationCode(val code: Long) {
    INCORRECT_PHONE_NUMBER(1),
    ALREADY_REGISTERED(2),
    REGISTERED_NEVER_LOGINED(3),
    TELESIGN_VERIFICATION(6),
    SMS_VERIFICATION(7)
}
