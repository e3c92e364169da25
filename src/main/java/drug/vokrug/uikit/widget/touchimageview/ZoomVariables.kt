package drug.vokrug.uikit.widget.touchimageview

import android.widget.ImageView

/**
 * Container used to store current zoom data
 */
data class ZoomVariables(
    val scale: Float,
    val focusX: Float,
    val focusY: Float,
    val scaleType: ImageView.ScaleType?
)
