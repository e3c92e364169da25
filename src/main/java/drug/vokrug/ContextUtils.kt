/*
 * Context helpers that convert between dp and pixels using the display density, read theme
 * attributes, look up color resources by name, derive a color from a string hash, detect RTL
 * locales and show or hide the soft keyboard. Each extension with a @JvmName twin is also exposed
 * as a plain static function for Java callers.
 */
package drug.vokrug

import android.content.Context
import android.graphics.Color
import android.os.IBinder
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Px
import androidx.core.text.TextUtilsCompat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Rounds the float result: 3 dp at density 1.5 gives 4.5, which rounds to 5.
 */
fun Context.px(dp: Int): Int = Math.round(pxF(dp))
@JvmName("pxOf")
fun px(context: Context, dp: Int): Int = context.px(dp)
fun Context.pxF(dp: Int): Float = pxF(dp.toFloat())
fun Context.pxF(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        resources.displayMetrics)

fun Context.dp(@Px px: Int) = dpF(px).roundToInt()
fun Context.dpF(@Px px: Int): Float = dpF(px.toFloat())
/**
 * This is the inverse of pxF: 30 px at density 2.0 gives 15 dp, and dp rounds that to the nearest
 * Int.
 */
fun Context.dpF(@Px px: Float): Float = px / resources.displayMetrics.density
@JvmName("dpFOf")
fun dpF(context: Context, @Px px: Float): Float = context.dpF(px)

/**
 * The hue is the hash folded into 0..359: a hash of -725 gives -5, plus 360 is 355. Null is
 * treated as an empty string. Saturation 0.43 and value 1 are fixed.
 */
fun String?.getColor() = Color.HSVToColor(floatArrayOf(((( this ?: "").hashCode() % 360 + 360) % 360).toFloat(), 0.43f,
        1f))

/**
 * Any layout direction other than LTR for the default locale counts as RTL.
 */
fun isRtl(): Boolean = ( TextUtilsCompat.getLayoutDirectionFromLocale( Locale.getDefault()) != View.LAYOUT_DIRECTION_LTR )

fun Context.getAttrColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

@JvmName("attrColorOf")
fun getAttrColor(context: Context, attr: Int): Int = context.getAttrColor(attr)

fun Context.getAttrResId(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * Returns the resource id of the color named key in this package, not a resolved color value, or
 * defaultColor when getIdentifier yields 0.
 */
fun Context.parseColorFromKey(key: String, defaultColor: Int): Int {
    val resIdColor = resources.getIdentifier(key, "color", packageName)
    return if (resIdColor != 0) resIdColor else defaultColor
}

/**
 * toggleSoftInput toggles, so this may hide a keyboard that is already shown; a missing service is
 * ignored.
 */
fun Context.showKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context.hideKeyboard(windowToken: IBinder) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputManager?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("showKeyboardOf")
fun showKeyboard(context: Context) = context.showKeyboard()

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context, windowToken: IBinder) = context.hideKeyboard(windowToken)
