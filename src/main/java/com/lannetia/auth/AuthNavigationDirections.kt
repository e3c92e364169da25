/*
 * Builds navigation actions for the auth graph. The companion's factory methods wrap their
 * arguments in private NavDirections that report an action id and pack their values into a Bundle
 * under fixed keys. Each argument type is checked at runtime for Parcelable first, then
 * Serializable, and stored to match. A type that is neither makes getArguments throw
 * UnsupportedOperationException.
 */
package com.lannetia.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.auth.domain.AuthType
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way in; the class holds no state.
 */
class AuthNavigationDirections private constructor() {
    private data class ShowAgreementBs(
            val type: AuthType,
            val source: String) : NavDirections {
        override fun getArguments(): Bundle = Bundle().apply {
            // Parcelable is checked first, so a type that implements both is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
                putParcelable("type", this@ShowAgreementBs.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
                putSerializable("type", this@ShowAgreementBs.type as Serializable)
            } else {
                throw UnsupportedOperationException(AuthType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("source", this@ShowAgreementBs.source)
        }

        override fun getActionId(): Int = R.id.show_agreement_bs
    }

    companion object {
        public fun showAgreementBs(type: AuthType, source: String): NavDirections {
            return ShowAgreementBs(type, source)
        }

        public fun showAgreementInfo(agreementInfo: PersonalDataLink): NavDirections {
            return ShowAgreementInfo(agreementInfo)
        }
    }

    private data class ShowAgreementInfo(
        val agreementInfo: PersonalDataLink
    ) : NavDirections {
        /**
         * Unlike ShowAgreementBs, this action carries only the one argument, under the key
         * agreementInfo.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(PersonalDataLink::class.java)) {
                putParcelable("agreementInfo", this@ShowAgreementInfo.agreementInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PersonalDataLink::class.java)) {
                putSerializable("agreementInfo", this@ShowAgreementInfo.agreementInfo as Serializable)
            } else {
                throw UnsupportedOperationException(PersonalDataLink::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override fun getActionId(): Int = R.id.show_agreement_info
    }
}
