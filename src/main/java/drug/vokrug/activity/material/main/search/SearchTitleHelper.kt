/*
 * Builds the title and optional subtitle that describe a set of search parameters. help gathers
 * title and subtitle parts, and add drops null or empty parts and capitalizes the rest. Fellows
 * searches use name fields and phone, and other searches use sex, age, place, interests, online
 * and marital status. If no title part is found, the subtitle parts become the title.
 */
package drug.vokrug.activity.material.main.search

import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.config.Config
import drug.vokrug.utils.Joiner

class SearchTitleHelper(internal val regionsUseCases: IRegionUseCases? = null) {

    inner class Title(val title: String, val subtitle: String?)

    /**
     * Age ranges and the online label skip this helper, so they are neither filtered nor
     * capitalized.
     */
    private fun add(ss: MutableList<String>, s: String?) {
        if (s != null && s.isNotEmpty()) ss.add(s.capitalize())
    }

    fun help(search: SearchParameters): Title {
        val titleElements = mutableListOf<String>()
        val subtitleElements = mutableListOf<String>()

        if (search.isFellowsSearch) {
            add(subtitleElements, search.nick)
            add(titleElements, search.name)
            add(titleElements, search.surName)
            add(subtitleElements, search.phone)
        } else {
            add(titleElements, L10n.localize(search.sex.titleL10nKey))
            // The age appears only when both bounds are within the configured limits. Then 18–18
            // gives "18" and 18–25 gives "18-25".
            if (search.ageSince >= Config.BOTTOM_AGE_RESTRICTION.getInt() && search.ageTo <= Config.TOP_AGE_RESTRICTION.getInt()) {
                if (search.ageSince == search.ageTo) {
                    titleElements.add(search.ageSince.toString())
                } else
                    titleElements.add(String.format("%d-%d", search.ageSince, search.ageTo))
            }
            var geo = ""
            when {
                // A place name takes precedence over the short name looked up for the region code.
                // Without a regions use case, the place stays empty.
                !search.geoName.isNullOrEmpty() -> geo = search.geoName ?: ""
                !search.regionCode.isNullOrEmpty() -> geo = regionsUseCases?.getRegionNameShort(search.regionCode) ?: ""
            }
            add(subtitleElements, geo)
            add(subtitleElements, search.interests)
            if (search.online) subtitleElements.add(L10n.localize("online_only"))

            val maritalStatus = search.maritalStatus
            if (maritalStatus != null)
                // A status of -1 gives the any-status text; other values are looked up with a flag
                // for male searches.
                add(subtitleElements, if (maritalStatus.toInt() == -1) L10n.localize("search_any_marital_status") else UserInfoResources.getMaritalStatus(maritalStatus.toInt(), search.sex == SearchSex.MALE))
        }

        if (titleElements.size == 0 && subtitleElements.size == 0)
            // Fails fast when the parameters yield no text at all.
            throw IllegalStateException("what are we searching for?!")

        val joiner = Joiner.on(", ")
        if (titleElements.size == 0) {
            titleElements.addAll(subtitleElements)
            subtitleElements.clear()
        }

        val title = joiner.join(titleElements)
        var subtitle: String? = null
        // The subtitle stays null rather than empty when no subtitle parts remain.
        if (!subtitleElements.isEmpty())
            subtitle = joiner.join(subtitleElements)
        return Title(title, subtitle)
    }
}
