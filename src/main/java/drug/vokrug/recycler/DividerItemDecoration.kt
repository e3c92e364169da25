package drug.vokrug.recycler

import android.content.Context

/** The theme's list divider between the items of a list of [orientation] (0 horizontal, 1 vertical). */
class DividerItemDecoration(context: Context, orientation: Int) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation)
