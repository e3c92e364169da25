/*
 * Shows a dialog with an optional sticker, a tappable line that opens the rules link from Config,
 * a plural-aware count of minutes and an OK button that dismisses it. The minutes value travels
 * through the dialog arguments: setMinutesToUnblock stores it before the dialog is shown, and
 * onViewCreated reads it back when the views are built. The shared urlText getter supplies the
 * link line both here and in LiveUnblockedDialog.
 */
package drug.vokrug.utils.dialog

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class LiveBlockedDialog : CustomDialog<LiveBlockedDialog>() {

    private var sticker: ImageView? = null
    private var textUrl: TextView? = null
    private var textTimer: TextView? = null
    private var textOk: View? = null
    private var minutesToUnblock: Int = 0
    /**
     * Lazy, so the boolean resource is read on first use inside onViewCreated rather than when the
     * dialog is constructed.
     */
    private val hideIcon by lazy { resources.getBoolean(R.bool.hide_icon_in_live_blocked_dialog) }

    override val layout = R.layout.dialog_live_blocked

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        // A missing argument falls back to 0, so the timer text is then pluralized for zero
        // minutes.
        minutesToUnblock = dialogArguments().getInt(MINUTES_TO_UNBLOCK, MINUTES_TO_UNBLOCK_DEFAULT)
        sticker = root?.findViewById(R.id.sticker)
        if (hideIcon) {
            sticker?.visibility = View.GONE
        } else {
            sticker?.showServerImage(ImageType.STICKER.getMessageRef(164), ShapeProvider.ORIGINAL)
        }
        textUrl = root?.findViewById(R.id.url)
        textUrl?.text = urlText
        textUrl?.setOnClickListener {
            // With no activity attached, the tap does nothing.
            lifecycleActivity?.let { openExternalLink(it, Config.ASK_RULES_URL.string) }
        }
        textTimer = root?.findViewById(R.id.timer)
        textTimer?.text = L10n.localizePlural("live_chat_blocked_dialog_url_timer", minutesToUnblock)

        textOk = root?.findViewById(R.id.ok)
        textOk?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only takes effect if called before onViewCreated runs, and returns the same dialog so calls
     * can be chained.
     */
    fun setMinutesToUnblock(minutes: Int): LiveBlockedDialog {
        dialogArguments().putInt(MINUTES_TO_UNBLOCK, minutes)
        return this
    }

    companion object {
        private const val MINUTES_TO_UNBLOCK = "minutesToUnblock"
        private const val MINUTES_TO_UNBLOCK_DEFAULT = 0

        /**
         * Builds a new builder on every read: the plain prefix, one space, then the link text
         * colored over its full length.
         */
        val urlText: SpannableStringBuilder
            get() {
                val url = SpannableString(L10n.localize("live_chat_blocked_dialog_url"))
                url.setSpan(ForegroundColorSpan(0xFF009A42.toInt()), 0, url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val builder = SpannableStringBuilder()
                builder.append(L10n.localize("live_chat_blocked_dialog_link"))
                        .append(" ")
                        .append(url)
                return builder
            }
    }
}
