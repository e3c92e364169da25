/*
 * Extension helpers that find the sheet container inside a bottom sheet dialog fragment's dialog
 * by the R.id.design_bottom_sheet id and drive its behavior: expanding, setting the peek height,
 * attaching a state callback, or placing extra views in the surrounding CoordinatorLayout. Each
 * helper exists twice, once for BottomSheetDialogFragment with BottomSheetBehavior and once for
 * CustomBottomSheetDialogFragment with CustomBottomSheetBehavior. All of them do nothing when the
 * dialog or the container is missing, so they only work once the dialog exists. The posted helpers
 * apply their change later through the fragment view's message queue, not at call time.
 */
package drug.vokrug.uikit.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetBehavior
import drug.vokrug.clean.base.presentation.bottomsheet.CustomBottomSheetDialogFragment
import drug.vokrug.uikit.R

fun BottomSheetDialogFragment.expand(){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        view?.post {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

fun CustomBottomSheetDialogFragment.expand(){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        view?.post {
            val behavior = CustomBottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

/**
 * The extension below compiles to a static method with the same name and parameter type, so this
 * wrapper needs another JVM name to avoid a signature clash; Java callers use
 * expandToHeightOf(fragment).
 */
@JvmName("expandToHeightOf")
fun expandToHeight(fragment: BottomSheetDialogFragment) = fragment.expandToHeight()

fun BottomSheetDialogFragment.expandToHeight(){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        view?.let { contentView ->
            contentView.post {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = contentView.measuredHeight
            }
        }
    }
}

fun CustomBottomSheetDialogFragment.expandToHeight(){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        view?.let { contentView ->
            contentView.post {
                val behavior = CustomBottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = contentView.measuredHeight
            }
        }
    }
}

fun BottomSheetDialogFragment.setPeekHeight(height: Int){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        view?.post {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = height
        }
    }
}

fun CustomBottomSheetDialogFragment.setPeekHeight(height: Int){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        view?.post {
            val behavior = CustomBottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = height
        }
    }
}

fun BottomSheetDialogFragment.setBottomSheetBehaviorCallback(callback: BottomSheetBehavior.BottomSheetCallback){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        BottomSheetBehavior.from(bottomSheet)?.setBottomSheetCallback(callback)
    }
}

fun CustomBottomSheetDialogFragment.setBottomSheetBehaviorCallback(callback: BottomSheetBehavior.BottomSheetCallback){
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        CustomBottomSheetBehavior.from(bottomSheet)?.setBottomSheetCallback(callback)
    }
}

fun BottomSheetDialogFragment.addViewToCoordinatorLayout(viewToAdd: View, viewTag: String){
    // drop a view previously added with the same tag
    coordinatorLayout()?.let { coordinatorLayout ->
        coordinatorLayout.findViewWithTag<View>(viewTag)?.let {
            coordinatorLayout()?.removeView(it)
        }
    }

    // The tag lets a later call with the same tag find and remove this view, so repeated calls
    // leave one tagged view rather than stacking copies.
    coordinatorLayout()?.let {
        viewToAdd.tag = viewTag
        it.addView(viewToAdd)
    }
}

fun CustomBottomSheetDialogFragment.addViewToCoordinatorLayout(viewToAdd: View, viewTag: String){
    // drop a view previously added with the same tag
    coordinatorLayout()?.let { coordinatorLayout ->
        coordinatorLayout.findViewWithTag<View>(viewTag)?.let {
            coordinatorLayout()?.removeView(it)
        }
    }

    coordinatorLayout()?.let {
        viewToAdd.tag = viewTag
        it.addView(viewToAdd)
    }
}

/**
 * This walks two levels up from the fragment's view; the as? cast yields null when that ancestor
 * is not a CoordinatorLayout, which turns the add helpers into no-ops.
 */
fun BottomSheetDialogFragment.coordinatorLayout() = view?.parent?.parent as? CoordinatorLayout

fun CustomBottomSheetDialogFragment.coordinatorLayout() = view?.parent?.parent as? CoordinatorLayout

fun CustomBottomSheetDialogFragment.setNestedScrollingChildRef(view: View?){
    // A null view returns early and leaves the behavior untouched.
    view ?: return
    dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        val behavior = CustomBottomSheetBehavior.from(bottomSheet)
        behavior.setNestedScrollingChildRef(view)
    }
}
