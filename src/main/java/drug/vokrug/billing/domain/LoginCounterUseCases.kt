/*
 * Counts logins in preferences. Building an instance increments a since-install counter and a
 * counter stored under a suffixed key. The getters read these values back and default to 0, while
 * the overall count comes from CurrentUserInfo.
 */
package drug.vokrug.billing.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases

import javax.inject.Inject

class LoginCounterUseCases @Inject constructor(
    private val currentUserInfo: CurrentUserInfo,
    private val preferences: IPrefsUseCases
) : ILoginCounterUseCases, IDestroyable {

    init {
        // Each getter reads before put writes, so a stored 3 becomes 4, and a missing value reads
        // as 0 and becomes 1.
        preferences.put(LOGIN_COUNTER_AFTER_INSTALL, getLoginCounterAfterInstall() + 1)
        preferences.put(getVersionPreferenceKey(), getLoginCounterAfterUpdate() + 1)
    }

    override fun getOverallLoginCounter(): Long {
        return currentUserInfo.loginCount
    }

    override fun getLoginCounterAfterInstall(): Long {
        return preferences.get(LOGIN_COUNTER_AFTER_INSTALL, 0L).toLong()
    }

    override fun getLoginCounterAfterUpdate(): Long {
        return preferences.get(getVersionPreferenceKey(), 0L).toLong()
    }

    private fun getVersionPreferenceKey(): String {
        // Changing this suffix gives a key with no stored value, so the after-update count
        // restarts from 0.
        return "$LOGIN_COUNTER_AFTER_UPDATE.5.0.8"
    }

    override fun destroy() {}

    companion object {

        const val LOGIN_COUNTER_AFTER_INSTALL = "login.counter.after_install"
        const val LOGIN_COUNTER_AFTER_UPDATE = "login.counter.after_update"
    }
}
