package drug.vokrug.clean.base.presentation.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

/**
 * A bottom sheet behavior whose nested scrolling child can be named by the caller, for content
 * (pagers, several lists) where the behavior cannot find the scrolling view itself.
 */
open class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The behavior keeps only a weak reference, like the one it finds on layout.
     */
    fun setNestedScrollingChildRef(view: View) {
        nestedScrollingChildField?.set(this, WeakReference(view))
    }

    companion object {
        private val nestedScrollingChildField = try {
            BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            null
        }

        /**
         * The behavior of a view inside a CoordinatorLayout; throws when it has another one.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): CustomBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? CustomBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with CustomBottomSheetBehavior")
        }
    }
}
