/*
 * Gives fixed answers: the locale is always "ru" and the installed-applications check always
 * returns false.
 */
package drug.vokrug.system

import javax.inject.Inject

class SystemInfoUseCases @Inject constructor() : ISystemInfoUseCases {
    override fun getCurrentLocale(): String
        = "ru"

    override fun isHasInstalledApplications(list: List<String>): Boolean {
        return false
    }
}
