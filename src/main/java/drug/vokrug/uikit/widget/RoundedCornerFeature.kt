package drug.vokrug.uikit.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

/**
 * Закруглённый угол для View
 *
 * @property radius радиус закругления углов (в пикселях)
 *
 * Вместе с [ShadowFeature]: метод [ShadowFeature.dependsOnShape] используется для передачи фигуры (контура) View
 *
 */
class RoundedCornerFeature(private val radius: Float) : IDependentFeature(), IDrawFeature,
    IContentShapeFeature {

    /**
     * Inverse fill covers everything outside the rounded rect, which is the area to erase.
     */
    private val contentMaskPath = Path()
        .apply { fillType = Path.FillType.INVERSE_EVEN_ODD }
    private var saveCount = 0

    private var contentMaskPaint = Paint().apply {
        // Конфигурируем
        isAntiAlias = true
        // Under DST_OUT only the paint's alpha matters; the colour never shows.
        color = Color.RED
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun setShape(path: Path) {
        // Сообщаем о форме View, если это требуется
        path.set(contentMaskPath)
    }

    override fun afterMeasure(measuredWidth: Int, measuredHeight: Int) {
        // Without a size feature the mask spans the whole measured view.
        contentMaskPath.reset()

        // Если требуется определить размеры View
        val contentRect = sizeFeature?.let { sizeFeature ->
            RectF().also { sizeFeature.setContentRect(it, measuredWidth, measuredHeight) }
        } ?: RectF(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())

        // Создаём фигуру из прямоугольника со скруглёнными углами
        contentMaskPath.addRoundRect(
            contentRect, radius, radius, Path.Direction.CW
        )
    }

    /**
     * Must run before the content is drawn, so that afterDraw can erase corners from the content
     * alone.
     */
    override fun beforeDraw(view: View, canvas: Canvas) {
        // Сохраняем слой для дальнейшего отображения фигуры (контура)
        saveCount = canvas.saveLayer(
            0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
    }

    override fun afterDraw(view: View, canvas: Canvas) {
        // Отображаем заранее подготовленный Path
        canvas.drawPath(contentMaskPath, contentMaskPaint)
        // Merges the masked layer back; skipping it would leave the canvas save stack unbalanced.
        canvas.restoreToCount(saveCount)
    }
}
