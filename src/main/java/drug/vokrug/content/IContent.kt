/*
 * Common contract for feed items: each has an id, a Type, a Featured level and a preset height.
 */
package drug.vokrug.content

interface IContent {
    val id: Long
    val type: IContent.Type
    val featured: Featured

    /**
     * Each constant carries a numeric id, and the ids run from 0 to 9 in declaration order.
     */
    enum class Type(val id: Long) {
        UNSET(0),
        POST(1),
        USER_PROFILE(2),
        NATIVE_PARTNER(3),
        NATIVE_INNER(4),
        NOTIFICATION(5),
        NOTICE(6),
        AD_INNER(7),
        AD_APPODEAL(8),
        AD_YANDEX(9)
    }

    enum class Featured(val id: Long) {
        STANDARD(0),
        FEATURED(1),
        EXTRA_FEATURED(2),
    }

    val presetHeight: Int
}
