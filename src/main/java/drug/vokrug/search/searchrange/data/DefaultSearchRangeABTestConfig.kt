/*
 * A/B test config over search range groups, with an enabled flag.
 */
package drug.vokrug.search.searchrange.data

import drug.vokrug.config.ABTestConfig

class DefaultSearchRangeABTestConfig(val enabled: Boolean) : ABTestConfig<SearchRangeGroupConfig>()
