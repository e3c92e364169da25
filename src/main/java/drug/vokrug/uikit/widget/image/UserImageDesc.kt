/*
 * Holds a user image's type, numeric id and nick as one value with data-class equality.
 */
package drug.vokrug.uikit.widget.image

data class UserImageDesc(
		val type: String,
		val id: Long,
		val nick: String
)
