/*
 * Games settings read from the GAMES_V501 JSON config entry; create() returns an all-defaults
 * instance when parsing yields null, and validate() accepts any values.
 */
package drug.vokrug.system.games

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

data class GamesConfig(
        val onMain: Boolean = false,
        val highlightInDrawer: Boolean = true,
        val countryWithCasinoEnabled: List<Int> = emptyList(),
        val androidOsWithCasinoDisabled: List<Int> = emptyList(),
        val gamesOrder: List<Int> = emptyList()
) : IJsonConfig {

    companion object {
        fun create(): GamesConfig = Config.GAMES_V501.objectFromJson(GamesConfig::class.java) ?: GamesConfig()
    }

    override fun validate(): Boolean = true
}
