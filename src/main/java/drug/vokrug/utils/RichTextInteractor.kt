/*
 * Implements IRichTextInteractor by passing every call unchanged to MessageBuilder.build, so all
 * text building happens there.
 */
package drug.vokrug.utils

import android.content.Context
import android.text.SpannableString
import drug.vokrug.IRichTextInteractor
import javax.inject.Inject

/**
 * The injected context is used only by the overloads that take neither a context nor a padding.
 */
class RichTextInteractor @Inject constructor(private val context: Context) : IRichTextInteractor {

    /**
     * The parameter shadows the injected field, so this overload uses the caller's context.
     */
    override fun build(context: Context, strings: Array<String>, types: Array<out IRichTextInteractor.BuildType>): CharSequence {
        return MessageBuilder.build(context, strings, types)
    }

    /**
     * Padding overloads pass the nullable padding straight through and use no context.
     */
    override fun build(padding: Int?, strings: Array<String>, types: Array<out IRichTextInteractor.BuildType>): CharSequence {
        return MessageBuilder.build(padding, strings, types)
    }

    override fun build(context: Context, s: String?, type: IRichTextInteractor.BuildType): SpannableString {
        return MessageBuilder.build(context, s, type)
    }

    override fun build(padding: Int?, s: String?, type: IRichTextInteractor.BuildType): SpannableString {
        return MessageBuilder.build(padding, s, type)
    }

    override fun build(strings: Array<String>, types: Array<out IRichTextInteractor.BuildType>): CharSequence {
        return MessageBuilder.build(context, strings, types)
    }

    override fun build(s: String?, type: IRichTextInteractor.BuildType): SpannableString {
        return MessageBuilder.build(context, s, type)
    }
}
