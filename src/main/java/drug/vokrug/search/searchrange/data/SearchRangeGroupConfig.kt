/*
 * Group config holding a search range config, with ranging off by default.
 */
package drug.vokrug.search.searchrange.data

import drug.vokrug.config.GroupConfig

data class SearchRangeGroupConfig(
        val searchRangeConfig: SearchRangeConfig = SearchRangeConfig(false)
): GroupConfig()
