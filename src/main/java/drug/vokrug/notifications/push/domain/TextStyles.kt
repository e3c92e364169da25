/*
 * Text layout styles; two of them select legacy group joining.
 */
package drug.vokrug.notifications.push.domain

enum class TextStyles {
    DEFAULT,
    ALL_TEXTS_IN_ONE,
    TEXT_WITH_NICK,
    SUMMARY,
    NICK_WITH_SUMMARY,
    SPECIAL_FOR_TEST_GROUP
}
