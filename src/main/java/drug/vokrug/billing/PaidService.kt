/*
 * Describes a service bought with internal currency by its string code and cost, and maps that
 * code onto the nested Type enum. The lookup needs an exact string match, and any code that
 * matches nothing becomes UNKNOWN.
 */
package drug.vokrug.billing

import drug.vokrug.currency.DvCurrency

import java.io.Serializable

data class PaidService(val code: String, val cost: Int, val currency: DvCurrency = DvCurrency.COIN_PURCHASED,
                       val titleL10nKey: String? = null, val subtitleL10nKey: String? = null,) : Serializable {


    /**
     * Each overload fills the omitted trailing values with the primary constructor's defaults.
     */
    constructor(code: String, cost: Int) : this(code, cost, DvCurrency.COIN_PURCHASED, null,)
    constructor(code: String, cost: Int, currency: DvCurrency) : this(code, cost, currency, null,)
    constructor(code: String, cost: Int, currency: DvCurrency, title: String?) : this(code, cost, currency, title, null,)

    /**
     * Returns false only for the UNBLOCK_AVATAR code "b"; every other code, including unmatched
     * ones, returns true.
     */
    fun useUnique(): Boolean {
        return code != Type.UNBLOCK_AVATAR.code
    }

    /**
     * Shows only code and cost, so code "c" with cost 5 prints "Paid service: code[c], cost[5]".
     */
    override fun toString(): String {
        return "Paid service: code[" + code + "], cost[" + cost + "]"
    }

    fun getPaidServiceType(): Type = Type.values().find { s -> s.code == code } ?: Type.UNKNOWN

    enum class Type(val code: String) {
        WALL_NATIVE("6"),
        WALL_CHOSEN("a"),
        WALL_COMMON("9"),
        VOTE("e"),
        PRESENT("c"),
        MEETINGS("4"),
        UNBLOCK_AVATAR("b"),
        STICKER("f"),
        BADGE("g"),
        COMPLIMENT("h"),
        VIDEO_STREAM_VOTE_UP("i"),
        VIDEO_STREAM_SUPER_LIKE("s"),
        VIDEO_STREAM_GIFT("j"),
        VIP_WEEK("w"),
        VIP_MONTH("m"),
        PHOTOLINE("p"),
        PAY_ACCOUNT("k"),
        COIN_BONUS(""),
        TTS("q"),
        MESSAGE_TO_TOP("u"),
        UNKNOWN("unknown")
    }
}
