/*
 * Exposes the agreement bottom sheet's navigation actions, each forwarding its arguments to the
 * matching AuthNavigationDirections factory. The private constructor leaves only the companion
 * functions usable.
 */
package com.lannetia.auth.presentation

import androidx.navigation.NavDirections
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.auth.domain.AuthType

class AuthAgreementBottomSheetDirections private constructor() {
    companion object {
        fun showAgreementBs(type: AuthType, source: String): NavDirections {
            return AuthNavigationDirections.showAgreementBs(type, source)
        }

        fun showAgreementInfo(agreementInfo: PersonalDataLink): NavDirections {
            return AuthNavigationDirections.showAgreementInfo(agreementInfo)
        }
    }
}
