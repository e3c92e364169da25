/*
 * Profile of a registering user; the birth date is split into three Long fields.
 */
package com.lannetia.auth.data

data class RegistrationUserData(
        val nick: String,
        val city: String,
        val language: String,
        val yearOfBirth: Long,
        val monthOfBirth: Long,
        val dayOfBirth: Long,
        val isMale: Boolean
)
