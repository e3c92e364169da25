/*
 * Holds a list of Long and String pairs that share one type string.
 */
package drug.vokrug.imageloader.domain

data class MultipleImagesReference (val ids: List<Pair<Long, String>>, val type: String)
