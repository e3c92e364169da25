package drug.vokrug.uikit.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that fades only its top edge, so the newest items at the bottom stay sharp. */
open class WithoutBottomFadingEdgeRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getBottomFadingEdgeStrength(): Float = 0f
}
