/*
 * Exposes login process state, login state and logged-in status as Flowable streams, alongside the
 * authentication type values.
 */
package drug.vokrug.login

import io.reactivex.Flowable

interface ILoginService {
    enum class AuthType {
        MANUAL, OTHER
    }

    enum class LoginState {
        LOGIN, RELOGIN, LOG_OUT, SIGN_OUT
    }

    fun getLoginProcessState(): Flowable<LoginProcessState>

    fun getLoginState(): Flowable<LoginState>

    fun getLoggedInFlow(): Flowable<Boolean>
}
