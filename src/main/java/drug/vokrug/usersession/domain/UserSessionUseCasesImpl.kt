package drug.vokrug.usersession.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IUserSessionUseCases
import javax.inject.Inject

/**
 * In-memory flag, one per user graph: it starts false at each sign-in and holds across new main screens until the
 * sign-out drops the graph.
 */
@UserScope
class UserSessionUseCasesImpl @Inject constructor(): IUserSessionUseCases {

    private var userSuccessfullyEnter = false

    override fun onSuccessfullyEnter() {
        userSuccessfullyEnter = true
    }

    override fun isAlreadyEntered() = userSuccessfullyEnter
}
