/*
 * Builds the phone number info shown when a number is first entered, trying three sources in turn:
 * the given region and number, then the last phone-based login, then the current user's country
 * with an empty number. Each source looks up its region through getRegionInfo. Where a number is
 * known, the region prefix is stripped from its start. The result is wrapped in a single-item
 * Flowable.
 */
package drug.vokrug.phone.domain

import drug.vokrug.dagger.Components
import drug.vokrug.system.auth.PhoneAuthCredentials
import io.reactivex.Flowable

class PhoneUseCases {
    companion object {
        @JvmStatic
        fun getInitialPhoneNumberInfo(regionCode: String?, phoneNumber: String?): Flowable<PhoneNumberInfo> {
            // Both values must be non-empty; otherwise the stored login is tried instead.
            if (!regionCode.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode!!)
                var correctPhoneNumber = phoneNumber
                // The prefix is stripped only when present; for example, prefix "7" and number
                // "79001234567" give "9001234567".
                if (correctPhoneNumber.startsWith(phonePrefix)) {
                    correctPhoneNumber = correctPhoneNumber.substring(phonePrefix.length)
                }
                return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, correctPhoneNumber, phoneLength))
            }
            return getInitialPhoneNumberInfoFromAuth()
        }

        @JvmStatic
        fun getInitialPhoneNumberInfoFromAuth(): Flowable<PhoneNumberInfo> {
            val authCredentials = Components.getAuthStorage().lastAuth
            if (authCredentials != null && authCredentials is PhoneAuthCredentials) {
                // The credentials' salt field is used as the region code.
                val regionCode = authCredentials.salt
                val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode)
                var phone = authCredentials.phone
                if (phone.startsWith(phonePrefix)) {
                    phone = phone.substring(phonePrefix.length)
                }
                return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, phone, phoneLength))
            }
            return getInitialPhoneNumberInfoFromCui()
        }

        @JvmStatic
        fun getInitialPhoneNumberInfoFromCui(): Flowable<PhoneNumberInfo> {
            // With no current user or no country, an empty code is passed to the region lookup.
            val regionCode = Components.getCurrentUser()?.country ?: ""
            val (regionName, phonePrefix, phoneLength) = getRegionInfo(regionCode)
            return Flowable.just(PhoneNumberInfo(regionCode, regionName, phonePrefix, "", phoneLength))
        }

        @JvmStatic
        private fun getRegionInfo(regionCode: String): Triple<String, String, Int> {
            var regionName = ""
            var phonePrefix = ""
            // These defaults (empty name and prefix, length 14) are kept when the region is
            // unknown; a non-positive stored length also keeps 14.
            var phoneLength = 14
            val regionsComponent = Components.getRegionsComponent()
            val regionInfo = regionsComponent.getRegion(regionCode)
            if (regionInfo != null) {
                regionName = regionsComponent.getRegionName(regionCode, true)
                phonePrefix = regionInfo.phonePrefix
                if (regionInfo.phoneLength > 0) {
                    phoneLength = regionInfo.phoneLength.toInt()
                }
            }
            return Triple(regionName, phonePrefix, phoneLength)
        }
    }
}
