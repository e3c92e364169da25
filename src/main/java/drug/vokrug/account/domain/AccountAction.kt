/*
 * Account actions, each identified by a numeric id that AccountUseCases compares when filtering.
 */
package drug.vokrug.account.domain

enum class AccountAction(val id: Long) {
    NONE(0),
    FILL_PHONE_NUMBER(1),
    CHECK_HUMANITY(2)
}
