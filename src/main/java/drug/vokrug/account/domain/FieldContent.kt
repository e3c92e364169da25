package drug.vokrug.account.domain

/**
 * Whether the user may change a profile field, by the id the server's profile dictionary gives it.
 */
enum class FieldContent(val id: Long) {
    READ_ONLY(0),
    EDITABLE(1)
}
