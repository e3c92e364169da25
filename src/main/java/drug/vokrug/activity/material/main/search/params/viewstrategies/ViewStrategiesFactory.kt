/*
 * Creates a new view strategy for either the fellows or the friends search screen; @JvmStatic lets
 * Java callers use these as static methods.
 */
package drug.vokrug.activity.material.main.search.params.viewstrategies

import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy

object ViewStrategiesFactory {

    @JvmStatic
    fun getSearchFellowsStrategy() : ISearchViewStrategy {
        return SearchFellowsViewStrategyNewImpl()
    }

    @JvmStatic
    fun getSearchFriendsStrategy() : ISearchViewStrategy {
        return SearchFriendsViewStrategyNewImpl()
    }

}
