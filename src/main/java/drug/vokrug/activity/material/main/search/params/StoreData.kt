/*
 * Carries the search form's values to a view strategy, which turns them into SearchParameters.
 * Sex, age bounds and the online flag are required; every other filter may be null, and phone,
 * nick and names default to null.
 */
package drug.vokrug.activity.material.main.search.params

import drug.vokrug.activity.material.main.search.cmd.SearchSex

data class StoreData(
    val selectedSex: SearchSex,
    val ageSince: Int,
    val ageTo: Int,
    val online: Boolean,
    val hobbies: String?,
    val maritalStatus: Long?,
    val phoneNumber: String? = null,
    val nick: String? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val alcohol: Long?, // алкоголь
    val smoking: Long?, // курение
    val religion: Long?,
    val education: Long?,
    val heightMin: Long?,
    val heightMax: Long?,
    val children: Long?)
