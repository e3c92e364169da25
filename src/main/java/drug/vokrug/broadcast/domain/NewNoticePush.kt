/*
 * Groups notices, replies and users under a region code and a theme code.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

/**
 * The three lists default to empty, so only the two codes are required.
 */
data class NewNoticePush(
        val regionCode : String,
        val themeCode : String,
        val notices : List<ContentNotice> = emptyList<ContentNotice>(),
        val noticeReplies : List<ContentNotice> = emptyList<ContentNotice>(),
        val users : List<ExtendedUser> = emptyList<ExtendedUser>()
)
