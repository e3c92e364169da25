/*
 * Draws a chat message bubble as a filled rounded rectangle with an optional drop shadow, with a
 * stroked rounded outline of the same shape on top. The companion factories read theme colors and
 * a corner dimension and pack them into positional arrays. create unpacks those arrays into the
 * private constructor. On every bounds change, onBoundsChange shrinks the rectangle to leave room
 * for the shadow and outline and rebuilds both paths, which draw then paints.
 */
package drug.vokrug.messaging

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import drug.vokrug.getAttrColor

import kotlin.math.max

class ChatBubbleDrawable private constructor(
    private val cornerRadius: Int,
    color: Int,
    shadowColor: Int,
    outlineColor: Int,
    private val shadowRadius: Float,
    private val outlineRadius: Float,
    private val shadowDx: Float,
    private val shadowDy: Float
) : Drawable() {

    /**
     * Fill paint; it is the only paint that carries the shadow layer, alpha and color filter.
     */
    private val paint = Paint()
    /**
     * Stroke paint for the border; setAlpha and setColorFilter leave it unchanged.
     */
    private val paintOutline = Paint()
    private val path = Path()
    private val pathOutline = Path()
    /**
     * Inset bubble rectangle, recomputed on each bounds change and shared by both paths.
     */
    private val rect = RectF()

    init {
        paint.apply {
            isAntiAlias = true
            // A shadowRadius of 0, which every factory except createIncome passes, removes the
            // shadow layer on Android.
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            this.color = color
        }

        paintOutline.apply {
            isAntiAlias = true
            this.color = outlineColor
            // A width of 0 makes Android draw a one-pixel hairline rather than no stroke.
            strokeWidth = outlineRadius
            style = Paint.Style.STROKE
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Each side is inset by how far the shadow reaches toward it plus the outline width,
        // clamped at 0. Example: shadowRadius 4, shadowDx 2 and outlineRadius 0 give a left inset
        // of 2 and a right inset of 6; with shadowDx 6 the left inset would be max(0, -2) = 0.
        val left = bounds.left + max(0f, shadowRadius - shadowDx + outlineRadius)
        val top = bounds.top + max(0f, shadowRadius - shadowDy + outlineRadius)
        val right = bounds.right - max(0f, shadowRadius + shadowDx + outlineRadius)
        val bottom = bounds.bottom - max(0f, shadowRadius + shadowDy + outlineRadius)

        rect.set(left, top, right, bottom)
        // Paths are built only here, so draw shows nothing until bounds have been set at least
        // once.
        makePath()
    }

    private fun makePath() {
        // rewind empties the path before it is rebuilt, so repeated bounds changes do not stack
        // shapes.
        path.rewind()
        path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

        pathOutline.rewind()
        pathOutline.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        // The fill is drawn before the outline so the stroke stays visible on top of it.
        canvas.drawPath(path, paint)
        canvas.drawPath(pathOutline, paintOutline)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the shadow and the rounded corners leave some pixels
        // partly covered.
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        fun createIncome(context: Context): ChatBubbleDrawable {
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius)
            val color = getAttrColor(context, R.attr.themeElevation02dp)
            val outlineColor = getAttrColor(context, R.attr.themeOutline12pc)
            // A 1 px blur with no offset, so onBoundsChange insets every side by 1.
            val shadowRadius = 1f
            return create(
                intArrayOf(cornerRadius, shadowRadius.toInt(), 0, 0),
                arrayOf(color, outlineColor)
            )
        }

        fun createOutcome(context: Context): ChatBubbleDrawable {
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius)
            val color = getAttrColor(context, R.attr.themeAccentMint)
            val outlineColor = getAttrColor(context, R.attr.themeOutline12pc)
            return create(
                intArrayOf(cornerRadius, 0, 0, 0),
                arrayOf(color, outlineColor)
            )
        }

        fun createOutcomeMessageToTop(context: Context): ChatBubbleDrawable {
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius)
            val color = getAttrColor(context, R.attr.themeAccentChatBlue)
            val outlineRadius = context.resources.getDimensionPixelSize(R.dimen.oval_button_padding)
            val shadowColor = getAttrColor(context, R.attr.themeAccentRed)
            val outlineColor = getAttrColor(context, R.attr.themeAccentBlue)
            // This is the only factory that passes all five sizes and three colors, so its outline
            // width comes from the oval_button_padding dimension.
            return create(
                intArrayOf(cornerRadius, 0, 0, 0, outlineRadius),
                arrayOf(color, shadowColor, outlineColor)
            )
        }

        fun createOutcomePhoto(context: Context): ChatBubbleDrawable {
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius)
            val color = getAttrColor(context, R.attr.themeAccentMint)
            val outlineColor = getAttrColor(context, R.attr.themeOutline12pc)
            return create(
                intArrayOf(cornerRadius, 0, 0, 0),
                arrayOf(color, outlineColor)
            )
        }

        // sizes: cornerRadius, shadowRadius, shadowDx, shadowDy, optional outlineRadius;
        // colors: color, shadowColor, optional outlineColor
        private fun create(sizes: IntArray, colors: Array<Int>): ChatBubbleDrawable {
            // Fewer than four sizes or two colors make these fixed indices throw
            // ArrayIndexOutOfBoundsException.
            val cornerRadius = sizes[0]
            val color = colors[0]
            val shadowColor = colors[1]
            // When the optional entries are missing, they default to 0: a zero outline width and
            // color 0.
            val outlineColor = colors.getOrNull(2) ?: 0
            val shadowRadius = sizes[1].toFloat()
            val outlineRadius = sizes.getOrNull(4)?.toFloat() ?: 0f
            val shadowDx = sizes[2].toFloat()
            val shadowDy = sizes[3].toFloat()

            return ChatBubbleDrawable(
                cornerRadius,
                color,
                shadowColor,
                outlineColor,
                shadowRadius,
                outlineRadius,
                shadowDx,
                shadowDy
            )
        }
    }
}
