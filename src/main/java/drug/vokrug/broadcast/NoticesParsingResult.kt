/*
 * Holds parsed notices together with the users parsed alongside them.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

data class NoticesParsingResult(
        val notices: List<ContentNotice>,
        val users: List<ExtendedUser>
)
