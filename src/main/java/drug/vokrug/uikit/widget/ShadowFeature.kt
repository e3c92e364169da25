/*
 * Draws a shadow under a view's content by filling a path with a paint that carries a shadow layer
 * before the content is drawn. afterMeasure must run before beforeDraw, because it builds the path
 * from the optional size and shape features. The bounds come from the size feature and the outline
 * from the shape feature, with a plain rectangle when no shape feature is set. afterDraw draws
 * nothing.
 */
package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt

/**
 * Добавляет тень для View
 *
 * - /!\ - для отображения тени требуется программный слой ([useSoftwareLayer])
 */
class ShadowFeature(
    @ColorInt shadowColor: Int,
    shadowRadius: Float,
    shadowDx: Float,
    shadowDy: Float
) : IDependentFeature(), IDrawFeature {

    val path = Path()
    val paint = Paint()
    val rect = RectF()

    init {
        // Конфигурируем
        paint.apply {
            isAntiAlias = true
            setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor
            )
        }
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        sizeFeature?.setContentRect(rect, measuredWidth, measuredHeight)

        path.reset()
        // Without a size feature, rect is never written here, so the fallback rectangle keeps
        // whatever rect already holds.
        shapeFeature?.setShape(path) ?: path.addRect(rect, Path.Direction.CW)

        path.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Returning true asks the host view for a software layer, which the shadow on this paint
     * needs.
     */
    override fun useSoftwareLayer() = true

    override fun beforeDraw(view: View, canvas: Canvas) {
        // Отображаем заранее подготовленный Path
        canvas.drawPath(path, paint)
    }

    override fun afterDraw(view: View, canvas: Canvas) {
        // Ничего не отображаем
    }
}
