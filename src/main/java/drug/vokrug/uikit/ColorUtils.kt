package drug.vokrug.uikit

/** Colour helpers of the ui kit. */
object ColorUtils {
    private val NICK_COLORS = intArrayOf(
        0xFFE57373.toInt(), 0xFFF06292.toInt(), 0xFFBA68C8.toInt(), 0xFF7986CB.toInt(),
        0xFF4FC3F7.toInt(), 0xFF4DB6AC.toInt(), 0xFF81C784.toInt(), 0xFFFFB74D.toInt()
    )

    /** A background colour that stays the same for the same nick, so a user keeps one colour. */
    @JvmStatic
    fun getColorByNick(nick: String?): Int =
        NICK_COLORS[Math.floorMod((nick ?: "").hashCode(), NICK_COLORS.size)]
}
