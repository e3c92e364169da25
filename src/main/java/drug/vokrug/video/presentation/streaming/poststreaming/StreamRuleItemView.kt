/*
 * Shows one stream rule as a row with an emoji glyph and a localized line of text, both picked
 * from the Rule passed to setupRule. LABEL shows only its text, with the emoji view hidden, while
 * every other rule shows both.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.L10n
import drug.vokrug.video.databinding.StreamRuleItemViewBinding

class StreamRuleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    private val binding = StreamRuleItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    enum class Rule {
        LABEL,
        PORN,
        DRUGS,
        VIOLENCE,
        ABUSE;
    }

    fun setupRule(rule: Rule) = with(binding) {
        // Character.toChars turns the int code point into one or two UTF-16 chars. LABEL gets code
        // point 0, which still yields a char, but the next line hides the emoji view for it.
        ruleEmoji.text = String(Character.toChars(getEmoji(rule)))
        ruleEmoji.visibility = if (rule != Rule.LABEL) VISIBLE else GONE
        ruleText.text = getRuleText(rule)
    }

    /**
     * Returns a Unicode code point for each rule. LABEL has no emoji and falls into else, so it
     * gets 0.
     */
    private fun getEmoji(rule: Rule) = when (rule) {
        Rule.PORN -> 0x1F51E
        Rule.DRUGS -> 0x1F377
        Rule.VIOLENCE -> 0x1F44A
        Rule.ABUSE -> 0x1F64A
        else -> 0
    }

    /**
     * This when has no else, so a new Rule value will not compile until it gets a text key here.
     */
    private fun getRuleText(rule: Rule) = when (rule) {
        Rule.PORN -> L10n.localize("stream_rules_porn")
        Rule.DRUGS -> L10n.localize("stream_rules_drugs")
        Rule.VIOLENCE -> L10n.localize("stream_rules_violence")
        Rule.ABUSE -> L10n.localize("stream_rules_abuse")
        Rule.LABEL -> L10n.localize("stream_rules_label")
    }
}
