/*
 * Describes a tooltip anchored to a view id, with optional title.
 */
package drug.vokrug.videostreams

data class ToolTipItemViewState(
        val anchorViewId: Int,
        val title: String?,
        val description: String,
        val visible: Boolean
)
