/*
 * Adds each decoration to the RecyclerView in list order; an empty list adds nothing.
 */
package drug.vokrug.uikit

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.applyDecorations(decorations: List<RecyclerView.ItemDecoration>) {
    if (decorations.isNotEmpty()) {
        decorations.forEach { decoration: RecyclerView.ItemDecoration ->
            addItemDecoration(decoration)
        }
    }
}
