/*
 * Pairs a numeric id with the display name of an interest tag.
 */
package drug.vokrug.profile

data class InterestTag(val id: Long, val tagName: String)
