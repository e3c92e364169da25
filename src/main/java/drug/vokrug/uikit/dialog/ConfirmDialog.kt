/*
 * Shows a confirmation dialog whose optional body text is kept in the fragment's arguments bundle
 * and bound to the layout when the view is built. Companion helpers configure and show a variant
 * with only a positive button.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R

open class ConfirmDialog : DoubleChoiceDialog<ConfirmDialog>() {

    private var text: TextView? = null
    private var textValue: CharSequence = ""

    override val layout get() = R.layout.dialog_confirm
    override val needCanceledOnTouchOutside = true
    override val needRetainInstance = false

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        // The text is read back from the arguments bundle, which survives fragment recreation. A
        // missing key or an explicitly stored null yields the empty default.
        textValue = dialogArguments().getCharSequence(TEXT, TEXT_DEFAULT)
        text = view?.findViewById(R.id.text)
        // An empty value, including one from setText(null), hides the text view entirely.
        if (textValue.isNotEmpty()) {
            text?.text = textValue
            text?.visibility = View.VISIBLE
        } else {
            text?.visibility = View.GONE
        }
    }

    /**
     * This only writes to the arguments bundle, so it takes effect only if called before the
     * dialog view is created. It returns this for chaining.
     */
    fun setText(text: CharSequence?): ConfirmDialog {
        dialogArguments().putCharSequence(TEXT, text)
        return this
    }

    companion object {

        private const val TEXT = "text"
        private val TEXT_DEFAULT: CharSequence = ""
        /**
         * This is the shared setup for both helpers: caption, text and positive label are set, and
         * the negative button is hidden.
         */
        private fun ConfirmDialog.setupTextWithOkButton(positiveText: CharSequence?, caption: CharSequence?, text: CharSequence?) = setCaption(caption)
                .setText(text)
                .setPositiveText(positiveText)
                .setNegativeVisible(false)

        @JvmStatic
        @JvmOverloads
        fun showTextWithOkButton(activity: FragmentActivity?, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence? = null) {
            ConfirmDialog().setupTextWithOkButton(positiveText, caption, text)
                    .show(activity)
        }

        @JvmStatic
        @JvmOverloads
        fun showTextWithFinishButton(activity: FragmentActivity?, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence? = null) {
            ConfirmDialog().setupTextWithOkButton(positiveText, caption, text)
                    .setDismissAction(Runnable { activity?.finish() })
                    .show(activity)
        }
    }
}
