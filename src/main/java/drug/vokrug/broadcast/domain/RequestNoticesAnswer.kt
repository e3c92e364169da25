/*
 * Pairs a RequestResult with notices, users and a hasMore flag.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

/**
 * Only result is required; the lists default to empty and hasMore to false.
 */
data class RequestNoticesAnswer(
    val result: RequestResult,
    val notices: List<ContentNotice> = emptyList<ContentNotice>(),
    val users: List<ExtendedUser> = emptyList<ExtendedUser>(),
    val hasMore: Boolean = false
)
