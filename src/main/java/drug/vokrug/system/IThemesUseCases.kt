/*
 * Contract for reading and changing the night mode setting.
 */
package drug.vokrug.system

interface IThemesUseCases {

    fun getNightModeSetting(): NightModeSetting

    fun setNightMode(setting: NightModeSetting)
}
