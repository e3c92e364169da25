package drug.vokrug.account.domain

/**
 * The kind of value a profile field holds, by the id the server's profile dictionary gives it.
 */
enum class FieldType(val id: Long) {
    TEXT(0),
    NUMBER(1),
    DATE(2),
    CHOICE(3)
}
