package drug.vokrug.clean.base.presentation.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog whose sheet moves with a [CustomBottomSheetBehavior], set up as the stock
 * behavior was. Hiding the sheet cancels the dialog, as with the stock behavior.
 */
open class CustomBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        installBehavior()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        installBehavior()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        installBehavior()
    }

    private fun installBehavior() {
        val sheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val params = sheet.layoutParams as? CoordinatorLayout.LayoutParams ?: return
        if (params.behavior is CustomBottomSheetBehavior<*>) return
        val stock = params.behavior as? BottomSheetBehavior<*>
        params.behavior = CustomBottomSheetBehavior<FrameLayout>().apply {
            isHideable = stock?.isHideable ?: true
            // the modal sheet's style gives the stock one its peek (auto: the sheet shows from the bottom) and collapsing
            peekHeight = stock?.peekHeight ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO
            skipCollapsed = stock?.skipCollapsed ?: false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
        sheet.requestLayout()
    }
}
