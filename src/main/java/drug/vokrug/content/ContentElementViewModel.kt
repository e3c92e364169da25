/*
 * Describes one layout element: its kind, size, alignment to other elements by id, margins, and
 * display data such as color, time, url and text.
 */
package drug.vokrug.content

/**
 * Only type, width and height are non-null; every other property may be absent.
 */
data class ContentElementViewModel(
    val type: String,
    val id: Int?,
    val deeplink: String?,
    val width: String,
    val height: String,
    val align_in_parent: String?,
    val align_right_id: Int?,
    val align_left_id: Int?,
    val align_top_id: Int?,
    val align_bottom_id: Int?,
    val margin_left: String?,
    val margin_right: String?,
    val margin_top: String?,
    val margin_bottom: String?,
    val res_id: Map<String, Long>?,
    val color: String?,
    val time: Long?,
    val url: String?,
    val text: Map<String, String>?,
    val text_color: String?,
    val text_size: String?

)
