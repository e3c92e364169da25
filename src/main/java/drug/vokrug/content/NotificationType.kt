/*
 * Notification kinds, each with a numeric id; the ids run from 0 to 13 without gaps, in
 * declaration order.
 */
package drug.vokrug.content

enum class NotificationType(val id: Long) {
    COMMON(0),
    SHOP(1),
    GAME(2),
    GUEST(3),
    WALL_ANSWER(4),
    POST_LIKE(5),
    POST_DELETED(6),
    COMMENT_LIKE(7),
    YOUR_FRIEND_REGISTERED(8),
    CONTRIBUTOR_NEW_POST(9),
    CONTRIBUTOR_GOT_PRESENT(10),
    CONTRIBUTOR_CHANGE_AVATAR(11),
    CONTRIBUTOR_ONLINE(12),
    YOU_GOT_FOLLOWER(13),
}
