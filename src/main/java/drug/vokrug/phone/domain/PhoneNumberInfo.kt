/*
 * Holds a region's name, dialing prefix and expected number length together with a phone number.
 */
package drug.vokrug.phone.domain

data class PhoneNumberInfo(val regionCode: String, val regionName: String, val phoneNumberPrefix: String,
                           val phoneNumber: String, val phoneNumberLength: Int)
