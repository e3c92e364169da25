/*
 * Reports filled profile fields to the server as one request whose payload is the sum of their
 * bits, and ignores the reply.
 */
package com.lannetia.onboarding.data

import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.server.data.IServerDataSource
import javax.inject.Inject

class OnboardingServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource
) : IOnboardingServerDataSource {

    companion object {
        private const val FILL_PROFILE_STEP = 40
        private const val PUT_SETTING_ON_SERVER = 80
    }

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        serverDataSource.requestWithIgnoreResult(
            PUT_SETTING_ON_SERVER,
            FILL_PROFILE_STEP, getFieldsFilledInBitMask(info), false)
    }

    /**
     * Adds each field's bit into a Long and returns it as a decimal string. Fields with bits 1 and
     * 4 give "5", and an empty list gives "0".
     */
    private fun getFieldsFilledInBitMask(fields: List<ProfileFieldsFillIn>) : String {
        var result = 0L
        fields.forEach {
            result += it.bit
        }
        return result.toString()
    }
}
