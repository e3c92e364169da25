/*
 * Forwards the landing screen's two navigation actions to the shared AuthNavigationDirections. The
 * private constructor means callers use only these companion functions.
 */
package com.lannetia.auth.presentation

import androidx.navigation.NavDirections

import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.data.PersonalDataLink

import drug.vokrug.auth.domain.AuthType

class LandingAuthFragmentDirections private constructor() {
  companion object {
    fun showAgreementBs(type: AuthType, source: String): NavDirections =
        AuthNavigationDirections.showAgreementBs(type, source)

    fun showAgreementInfo(agreementInfo: PersonalDataLink): NavDirections =
        AuthNavigationDirections.showAgreementInfo(agreementInfo)
  }
}
