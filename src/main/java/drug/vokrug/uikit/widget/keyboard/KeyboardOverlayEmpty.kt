/*
 * Overlay with a fixed layout and no permission handling: at construction it inflates its layout,
 * keeps the icon button found in it, and installs that layout as the content view.
 */
package drug.vokrug.uikit.widget.keyboard

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton

class KeyboardOverlayEmpty(messagePanel: MessagePanel) : KeyboardOverlayBase(messagePanel) {

    private var iconTextButtonView: VerticalIconTextButton? = null

    init {
        // Building the view in init means it exists and is installed as soon as the constructor
        // returns.
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View {
        // Inflating with a null root applies no parent layout params to the layout's root view.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_keyboard_overlay_empty,
                null)
        // The cast throws if the id is missing or the view with that id is not a
        // VerticalIconTextButton.
        iconTextButtonView = contentView.findViewById<View>(R.id.icon_text_button_view) as VerticalIconTextButton
        return contentView
    }

    /**
     * Permission results are ignored because this overlay requests nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {}
}
