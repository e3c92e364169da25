/*
 * An abstract base bottom sheet that opens with no frame in the ModalSheetBottom style and calls
 * expandToHeight on itself on every start. Subclasses supply only the view and presenter types.
 */
package drug.vokrug.uikit.bottomsheet

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import drug.vokrug.clean.base.presentation.BaseCleanBottomSheetFragment
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.R

// TODO: Deprecated: Используйте DaggerBaseCleanBottomSheetFragment и ручками делайте expandToHeight
/**
 * BottomSheet, который при старте раскрывается на высоту своего контента.
*/
@Deprecated("Используйте DaggerBaseCleanBottomSheetFragment и ручками делайте expandToHeight")
abstract class WrapContentBottomSheet<V : CleanView, P : BaseCleanPresenter<V>>: BaseCleanBottomSheetFragment<V, P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so it repeats each time the sheet comes back to the
        // foreground.
        expandToHeight(this)
    }
}
