/*
 * Function object that maps a User to its userId, for use in mapping calls.
 */
package drug.vokrug.video.presentation.chat

import drug.vokrug.user.User

object UserIdOf : (User) -> Long {
    override operator fun invoke(user: User): Long {
        return user.userId
    }
}
