/*
 * Abstracts Android resource lookups behind a context, so that drawables, colors and numeric
 * resources can be fetched with an optional theme and without a direct Resources dependency.
 */
package drug.vokrug.uikit

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes

interface IResourcesProvider {
    val context: Context
    fun getDrawable(@DrawableRes resId: Int, theme: Resources.Theme? = null): Drawable
    @ColorInt
    fun getColor(@ColorRes resId: Int, theme: Resources.Theme? = null): Int
    fun <T : Number> getNumber(@IntegerRes resId: Int): T
}
