/*
 * Immutable values a story view renders: visibility flags, spanned text, link, nullable image
 * path.
 */
package drug.vokrug.stories.presentation

import android.text.Spanned

data class StoriesViewState(
    val bgVisibility: Int,
    val linkButtonVisibility: Int,
    val imageId: Long,
    val imageVisibility: Int,
    val text: Spanned,
    val link: String,
    val imagePath: String?
)
