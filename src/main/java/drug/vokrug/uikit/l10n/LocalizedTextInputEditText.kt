/*
 * An edit text that treats its hint and any nonempty text as L10n keys and shows what
 * L10n.localize returns, except in the layout editor. Each constructor localizes the XML hint
 * once. setTextWithoutLocalization sets text through the parent class, which skips the override
 * and so skips the lookup.
 */
package drug.vokrug.uikit.l10n

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import drug.vokrug.L10n

class LocalizedTextInputEditText : TextInputEditText {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        localizeHint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        localizeHint()
    }

    constructor(context: Context) : super(context) {
        localizeHint()
    }

    /**
     * The string resource is fetched first, then passed to the overridden setText, so it is also
     * run through L10n.localize.
     */
    fun setL10Text(l10nKey: Int) {
        val localizedText = resources.getString(l10nKey)
        setText(localizedText)
    }

    fun setTextWithoutLocalization(text: CharSequence) {
        super.setText(text, TextView.BufferType.NORMAL)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Empty text is passed through as it is, since there is nothing to look up.
        super.setText(if (TextUtils.isEmpty(text) || isInEditMode) text else L10n.localize(text.toString()), type)
    }

    private fun localizeHint() {
        if (isInEditMode) {
            return
        }
        hint?.let { hint = L10n.localize(it.toString()) }
    }
}
