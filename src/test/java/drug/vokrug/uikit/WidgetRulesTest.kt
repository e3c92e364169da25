/*
 * Builds uikit widgets directly against a themed application context and measures, lays out,
 * touches or draws them. An activity is used only where a widget must sit in a window. Each test
 * pins one rule: a square layout takes its height from its width, a text view shrinks to its line,
 * a drag dismisses only past a threshold, a pressed button darkens, an avatar rebinds after it is
 * attached again, and a gradient repaints once laid out. `drag` sends a whole gesture and puts the
 * view back at rest.
 */
package drug.vokrug.uikit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import drug.vokrug.uikit.swipetodismiss.DragDirection
import drug.vokrug.uikit.swipetodismiss.HaulerView
import drug.vokrug.uikit.widget.AvatarView
import drug.vokrug.uikit.widget.SquareFrameLayout
import drug.vokrug.uikit.widget.text.LocalizedGradientTextView
import drug.vokrug.uikit.widget.wrapcontenttextview.WrapContentTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
    /**
     * The wrapper gives these widgets the app theme, so the theme attributes they read resolve
     * without an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * EXACTLY asks for precisely `px`, while AT_MOST only caps the size at `px`.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
    private fun atMost(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.AT_MOST)

    @Test
    fun squareFrameLayoutTakesItsHeightFromItsWidth() {
        val square = SquareFrameLayout(context)
        // The height spec asks for exactly 120, yet the result is 300 × 300: the width alone sets
        // both sides.
        square.measure(exactly(300), exactly(120))
        assertEquals(300, square.measuredWidth)
        assertEquals(300, square.measuredHeight)
    }

    @Test
    fun wrapContentTextViewShrinksToItsSingleLine() {
        val text = WrapContentTextView(context).apply {
            text = "Hi"
            setPadding(8, 0, 8, 0)
        }
        text.measure(exactly(1000), atMost(1000))
        // `getLineWidth` is a float, and a measured width is whole pixels, so it is rounded up.
        val line = Math.ceil(text.layout.getLineWidth(0).toDouble()).toInt()
        assertEquals(line + 16, text.measuredWidth)
    }

    @Test
    fun haulerViewDismissesOnlyPastAQuarterOfItsHeight() {
        val dismissed = mutableListOf<DragDirection>()
        val hauler = HaulerView(context).apply {
            setOnDragDismissedListener { dismissed += it }
            // At 800 px high, a quarter is 200. A drag of 150 stays under it, while drags of 250
            // down and of 250 up pass it and report DOWN and then UP.
            measure(exactly(400), exactly(800))
            layout(0, 0, 400, 800)
        }
        drag(hauler, 150f)
        assertEquals(emptyList<DragDirection>(), dismissed)
        drag(hauler, 250f)
        assertEquals(listOf(DragDirection.DOWN), dismissed)
        drag(hauler, -250f)
        assertEquals(listOf(DragDirection.DOWN, DragDirection.UP), dismissed)

        // With drag switched off, even 400 px, twice the threshold, adds no dismissal, so the
        // count stays 2.
        hauler.setDragEnabled(false)
        drag(hauler, 400f)
        assertEquals(2, dismissed.size)
    }

    @Test
    fun buttonBackgroundIsDarkerWhilePressed() {
        val button = View(context).apply { background = DrawableFactory.createButton(0xFF3366FF.toInt(), 0) }
        // `current` is the drawable chosen for the view's present state, so reading it before and
        // after `isPressed` compares the normal and pressed fills.
        val normal = (button.background.current as GradientDrawable).color!!.defaultColor
        button.isPressed = true
        val pressed = (button.background.current as GradientDrawable).color!!.defaultColor
        assertEquals(0xFF3366FF.toInt(), normal)
        assertNotEquals(normal, pressed)
        assert(android.graphics.Color.blue(pressed) < android.graphics.Color.blue(normal))
    }

    @Test
    fun avatarViewTintsItsOnlineRingAfterItIsAttachedAgain() {
        // A real activity gives the frame a window, so the avatar's attach and detach callbacks
        // actually run.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val avatar = AvatarView(ContextThemeWrapper(activity, R.style.AppTheme), Robolectric.buildAttributeSet().addAttribute(R.attr.showOnline, "true").build())
        // Attached, detached and attached again before `setOnline`, so the image must still get
        // its drawable after a reattach.
        frame.addView(avatar)
        frame.removeView(avatar)
        frame.addView(avatar)
        avatar.setOnline(true)
        assertNotNull(avatar.findViewById<ImageView>(R.id.avatar_binding).drawable)
    }

    /**
     * NATIVE graphics mode rasterizes real pixels, which the pixel scan below depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gradientTextShowsNewColoursOnceItIsLaidOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val text = LocalizedGradientTextView(ContextThemeWrapper(activity, R.style.AppTheme)).apply {
            textSize = 40f
            setTextColor(Color.BLACK) // the shader takes the text colour's alpha
            setTextWithoutLocalization("WWWW")
        }
        frame.addView(text)
        // Lets the view be laid out before new colours arrive, so the test covers colours set
        // after layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Start and end are both red, so every opaque pixel must be pure red wherever it lies
        // along the gradient.
        text.setGradientColors(Color.RED, colorEnd = Color.RED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val picture = Bitmap.createBitmap(text.width, text.height, Bitmap.Config.ARGB_8888).also { text.draw(Canvas(it)) }
        // Keeps only fully opaque pixels, so the anti-aliased, partly transparent glyph edges are
        // left out.
        val inked = (0 until picture.width).flatMap { x -> (0 until picture.height).map { y -> picture.getPixel(x, y) } }.filter { Color.alpha(it) == 255 }
        assertTrue("the text drawn", inked.isNotEmpty())
        assertEquals(listOf(Color.RED), inked.distinct())
    }

    private fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // The arguments are down time, event time, action, x, y and meta state. The move and the
        // up land `dy` below the down point, 10 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100f, 300f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100f, 300f + dy, 0))
        // Resets any translation the gesture left, so each drag starts from an unmoved view.
        view.translationY = 0f
    }
}
