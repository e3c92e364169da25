/*
 * Pairs one image type name with its alternative type names.
 */
package drug.vokrug.imageloader.domain

data class TypeWithAlternatives(val type: String, val alternatives: List<String>)
