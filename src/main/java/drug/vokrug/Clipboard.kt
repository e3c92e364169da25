/*
 * Copies text to the system clipboard under a label, shows a localized toast and records a
 * statistics action.
 */
package drug.vokrug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import drug.vokrug.stats.Statistics

object Clipboard {

    @JvmStatic
    fun copyToClipBoard(label: CharSequence, text: CharSequence, context: Context) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
            val clip = ClipData.newPlainText(label, text)
            it.setPrimaryClip(clip)
            Toast.makeText(context, L10n.localize("text_copied_to_clipboard"), Toast.LENGTH_SHORT).show()
        }
        // Tracked on every call, even when the clipboard service was null and nothing was copied.
        Statistics.trackAction("user.action", "text copy")
    }
}
