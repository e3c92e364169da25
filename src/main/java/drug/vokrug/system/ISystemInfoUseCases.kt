/*
 * Contract reporting the current locale and whether the listed applications are installed.
 */
package drug.vokrug.system

interface ISystemInfoUseCases {

    fun getCurrentLocale(): String
    fun isHasInstalledApplications(list: List<String>): Boolean
}
