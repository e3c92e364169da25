/*
 * Names profile fill-in flags, each holding a distinct single bit of a Long.
 */
package drug.vokrug.profile

enum class ProfileFieldsFillIn(val bit: Long) {

    /**
     * The bits can be OR-ed into one mask: NICK combined with CITY gives 1 or 4, which is 5.
     */
    NICK(1L shl 0),
    BIRTHDAY(1L shl 1),
    CITY(1L shl 2),
    SEX(1L shl 3),
    FIELD_1(1L shl 4),
    FIELD_2(1L shl 5),
    FIELD_3(1L shl 6),
    FIELD_4(1L shl 7),
    AVATAR(1L shl 8),
    PHONE_BOOK_ANALYZED(1L shl 9),
    INVITES_SENT(1L shl 10),
    VIP_SHOWN(1L shl 11)

}
