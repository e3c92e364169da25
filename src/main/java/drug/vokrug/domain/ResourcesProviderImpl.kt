/*
 * Reads integers, colors and drawables through the injected Context's resources for code that
 * depends on IResourcesProvider.
 */
package drug.vokrug.domain

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import drug.vokrug.uikit.IResourcesProvider
import javax.inject.Inject

class ResourcesProviderImpl @Inject constructor(
    override val context: Context
) : IResourcesProvider {

    override fun <T : Number> getNumber(resId: Int): T {
        // The integer is returned through an unchecked cast to T.
        return context.resources.getInteger(resId) as T
    }

    override fun getColor(resId: Int, theme: Resources.Theme?): Int =
        ContextCompat.getColor(context, resId)

    /**
     * The !! throws a NullPointerException when no drawable is found, instead of returning null.
     */
    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable =
        AppCompatResources.getDrawable(context, resId)!!
}
