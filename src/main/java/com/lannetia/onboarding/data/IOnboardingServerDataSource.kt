/*
 * Sends the list of filled-in profile fields to the server.
 */
package com.lannetia.onboarding.data

import drug.vokrug.profile.ProfileFieldsFillIn

interface IOnboardingServerDataSource {
    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)
}
