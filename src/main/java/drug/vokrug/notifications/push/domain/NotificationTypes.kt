/*
 * Enumerates notification kinds, each with a statistics name used when reporting it.
 */
package drug.vokrug.notifications.push.domain

/**
 * statName is not unique, so looking up a kind by its name would be ambiguous.
 */
enum class NotificationTypes(val statName: String) {
    APP_NOTIFICATION("system"),

    /**
     * CHAT, CHAT_WITH_STRANGE and CHAT_TO_TOP all report under "message", so statistics cannot
     * tell them apart.
     */
    CHAT("message"),
    CHAT_WITH_STRANGE("message"),
    CHAT_TO_TOP("message"),

    RETENTION("retention"),
    FRIENDSHIP_REQUEST("friendshipRequest"),
    GUEST("guest"),

    CASINO_INVITE("casinoInvite"),

    VIDEO_STREAM("videoStream"),
    VIDEO_STREAM_END("videoStreamEnd"),

    NEWS_CONTENT("newsPost"),
    NEWS_CONTENT_LIKE("newsPostLike"),
    EVENTS("event"),
    NEWS_COMMENT("newsPostComment"),

    NEW_FAMILIAR("familiar"),
    USER_NEARBY("meeting"),
    NOTIFIER("notifier"),
    UNDEFINED(""),
    DEEP_LINK("deepLink"),
    VOTE("vote"),
    PRESENT("present"),
    NOTICE_REPLY("notice_reply"),
    QUEST_COMPLETED("quest_completed"),
}
