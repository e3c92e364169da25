/*
 * Holds the A/B test settings for how a chat opens: a style chosen per user, plus texts and
 * present ids that depend on the sender's and opponent's gender pair. The factory parses the
 * config JSON and falls back to a fresh instance. A new instance's init gives every gender pair
 * the default text and present list. getRelation turns two gender flags into a Relation, and its
 * type string is the key for all three maps.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.L10n
import drug.vokrug.config.ABTestConfig
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig

import kotlin.jvm.JvmStatic

class ChatImpressABTestConfig : ABTestConfig<GroupConfig>() {

    companion object Factory {
        @JvmStatic
        fun get(): ChatImpressABTestConfig {
            // When objectFromJson yields null, a new instance is built, so the defaults filled in
            // by init apply.
            return Config.CHAT_IMPRESS_AB_TEST.objectFromJson(ChatImpressABTestConfig::class.java)
                ?: ChatImpressABTestConfig()
        }
    }

    /**
     * Localized once, when the instance is built, and reused for every missing text.
     */
    private val defaultText = L10n.localize("no_history_start_label")
    private val defaultPresents = listOf(743L, 674L, 694L)

    private var textBeforePresent: MutableMap<String, String> = mutableMapOf()
    private var textBeforeVote: MutableMap<String, String> = mutableMapOf()
    private var presents: MutableMap<String, List<Long>> = mutableMapOf()

    /**
     * Seeds all four relation keys, so lookups find a value even for keys the JSON leaves out; the
     * `?:` fallbacks in the getters cover the rest.
     */
    init {
        Relation.values().forEach { relation ->
            textBeforePresent[relation.type] = defaultText
            textBeforeVote[relation.type] = defaultText
            presents[relation.type] = defaultPresents
        }
    }

    enum class Type(val type: String) {
        VOTE("vote"),
        PRESENT("present"),
        VOTE_PRESENT("votePresent"),
        MESSAGE_TO_TOP("messageToTop"),
        NONE("none")
    }

    enum class Relation(val type: String) {
        MALE_TO_FEMALE("mf"),
        FEMALE_TO_MALE("fm"),
        FEMALE_TO_FEMALE("ff"),
        MALE_TO_MALE("mm")
    }

    fun getStyleType(currentUserId: Long): Type {
        // A user with no group config gets an empty GroupConfig instead of a null.
        val config = getConfig(currentUserId) ?: GroupConfig()

        // Matches the group name against the enum's type strings, so name "present" gives PRESENT
        // and any unmatched name gives VOTE_PRESENT.
        return Type.values().find { it.type == config.name } ?: Type.VOTE_PRESENT
    }

    fun textBeforePresentByRelation(senderMale: Boolean, opponentMale: Boolean): String {
        return textBeforePresent[getRelation(senderMale, opponentMale).type] ?: defaultText
    }

    fun textBeforeVoteByRelation(senderMale: Boolean, opponentMale: Boolean): String {
        return textBeforeVote[getRelation(senderMale, opponentMale).type] ?: defaultText
    }

    fun presentList(senderMale: Boolean, opponentMale: Boolean): List<Long> {
        return presents[getRelation(senderMale, opponentMale).type] ?: defaultPresents
    }

    /**
     * Example: senderMale true and opponentMale false match none of the three branches and fall to
     * else, giving MALE_TO_FEMALE with key "mf".
     */
    private fun getRelation(senderMale: Boolean, opponentMale: Boolean): Relation {
        return when {
            senderMale && opponentMale -> Relation.MALE_TO_MALE
            !senderMale && opponentMale -> Relation.FEMALE_TO_MALE
            !senderMale && !opponentMale -> Relation.FEMALE_TO_FEMALE
            else -> Relation.MALE_TO_FEMALE
        }
    }

}
