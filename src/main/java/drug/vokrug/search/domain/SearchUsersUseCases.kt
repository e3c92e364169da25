/*
 * Works out the search range for the current user by passing their age and their sex, mapped to a
 * SearchSex value, to the injected range calculator.
 */
package drug.vokrug.search.domain

import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

class SearchUsersUseCases @Inject constructor(
    private val rangeCalculator: ISearchRangeCalculator,
    private val userUseCases: IUserUseCases,
) : ISearchUsersUseCases {

    override fun getSearchRange(): SearchRange {
        val user = userUseCases.getSharedCurrentUser()
        // Any user whose isMale is false is sent as FEMALE.
        return rangeCalculator.getSearchRange(user.age.toInt(), if (user.isMale) SearchSex.MALE else SearchSex.FEMALE)
    }
}
