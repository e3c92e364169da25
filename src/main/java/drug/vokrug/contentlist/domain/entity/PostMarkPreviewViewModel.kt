/*
 * Preview of one mark: the user and the mark type.
 */
package drug.vokrug.contentlist.domain.entity

class PostMarkPreviewViewModel(
        val userId: Long,
        val type: Long
)
