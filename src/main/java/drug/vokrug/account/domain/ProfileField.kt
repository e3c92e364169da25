/*
 * One profile entry, identified by id and type, with an optional content and value that both
 * default to null.
 */
package drug.vokrug.account.domain

data class ProfileField(
        val id: Long,
        val type: FieldType,
        val content: FieldContent? = null,
        val value: Any? = null
)
