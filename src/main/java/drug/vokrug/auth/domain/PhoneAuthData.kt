/*
 * Groups the region code, phone number and password for phone-based authentication.
 */
package drug.vokrug.auth.domain

data class PhoneAuthData(
    val regionCode: String,
    val phone: String,
    val pass: String
)
