/*
 * withSave runs drawing between save and restoreToCount, which also undoes nested saves. Rect.set
 * truncates RectF coordinates toward zero, so 2.9 becomes 2.
 */
package drug.vokrug

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF

inline fun Canvas.withSave(action: Canvas.() -> Unit) {
    val save = save()
    action()
    restoreToCount(save)
}

fun Rect.set(rectF: RectF) = set(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt())
