/*
 * Shows the same kind of dialog as LiveBlockedDialog, but without arguments or a timer: an
 * optional sticker, the shared link line that opens the rules link, and an OK button that
 * dismisses it.
 */
package drug.vokrug.utils.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class LiveUnblockedDialog : CustomDialog<LiveUnblockedDialog>() {

    private var sticker: ImageView? = null
    private var textUrl: TextView? = null
    private var textOk: View? = null
    /**
     * Reads the same boolean resource as LiveBlockedDialog, so one flag hides the sticker in both
     * dialogs.
     */
    private val hideIcon by lazy { resources.getBoolean(R.bool.hide_icon_in_live_blocked_dialog) }

    override val layout = R.layout.dialog_live_unblocked

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        sticker = root?.findViewById(R.id.sticker)
        if (hideIcon) {
            sticker?.visibility = View.GONE
        } else {
            sticker?.showServerImage(ImageType.STICKER.getMessageRef(161), ShapeProvider.ORIGINAL)
        }
        textUrl = root?.findViewById(R.id.url)
        // Reuses the blocked dialog's getter, so both dialogs show identical link text and
        // coloring.
        textUrl?.text = LiveBlockedDialog.urlText
        textUrl?.setOnClickListener {
            lifecycleActivity?.let { openExternalLink(it, Config.ASK_RULES_URL.string) }
        }

        textOk = root?.findViewById(R.id.ok)
        textOk?.setOnClickListener {
            dismiss()
        }
    }
}
