/*
 * Forwards to MessageBuilder.build, passing a padding computed once from the context at
 * construction so every build call reuses it.
 */
package drug.vokrug.common.presentation

import android.content.Context
import android.text.SpannableString

import drug.vokrug.IRichTextInteractor
import drug.vokrug.utils.MessageBuilder

@Deprecated("Use IRichTextInteractor")
class SpannableMessageBuilder(context: Context) {

    /**
     * Computed in the constructor; the context itself is not kept afterwards.
     */
    val padding: Int = MessageBuilder.getDimensionPixelSize(context)

    fun build(strings: Array<String>, types: Array<IRichTextInteractor.BuildType>): CharSequence {
        return MessageBuilder.build(padding, strings, types)
    }

    fun build(string: String, type: IRichTextInteractor.BuildType): SpannableString {
        return MessageBuilder.build(padding, string, type)
    }
}
