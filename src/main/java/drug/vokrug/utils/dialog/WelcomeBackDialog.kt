/*
 * Shows a dialog with one server sticker and an OK button that dismisses it. The button background
 * is built in code rather than taken from the layout.
 */
package drug.vokrug.utils.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class WelcomeBackDialog : CustomDialog<WelcomeBackDialog>() {

    private var image: ImageView? = null
    private var buttonOk: View? = null

    override val layout = R.layout.dialog_welcome_back_deleted_user

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)

        image = root?.findViewById(R.id.img)
        // Unlike the live dialogs, no resource flag hides this image, so it is always requested.
        image?.showServerImage(ImageType.STICKER.getMessageRef(167), ShapeProvider.ORIGINAL)

        buttonOk = root?.findViewById(R.id.good)
        buttonOk?.background = DrawableFactory.createButton(lifecycleActivity!!, Color.WHITE)
        buttonOk?.setOnClickListener {
            dismiss()
        }
    }
}
