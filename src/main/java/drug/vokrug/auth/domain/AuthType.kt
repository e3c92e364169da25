/*
 * Gives each auth method its type code and a relogin code it shares with its _ID sibling, so VK
 * and VK_ID both use 9. UNDEFINED and PHONE_NUMBER_OLD share type code 0.
 */
package drug.vokrug.auth.domain

enum class AuthType(val type: Long, val reloginType: Long) {
    PHONE_NUMBER_OLD(0, 6),
    FB(1, 4),
    FB_ID(2, 4),
    PHONE_NUMBER(5, 6),
    VK(7, 9),
    VK_ID(8, 9),
    OK(10, 12),
    OK_ID(11, 12),
    GOOGLE(15, 17),
    GOOGLE_ID(16, 17),
    HUAWEI(18, 20),
    HUAWEI_ID(19, 20),
    YANDEX(21, 23),
    YANDEX_ID(22, 23),
    UNDEFINED(0, 0)
}
