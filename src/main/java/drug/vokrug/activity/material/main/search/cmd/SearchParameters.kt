/*
 * Holds one set of user-search filters as immutable values and renders them as text.
 * isFellowsSearch tells a lookup of a particular person, by phone, nick, name or surname, apart
 * from a filter search. SearchManager.defaultSearchParameter always builds a filter search.
 */
package drug.vokrug.activity.material.main.search.cmd

class SearchParameters(
        val phone: String?, val nick: String?, val name: String?, val surName: String?,
        val sex: SearchSex, val city: String?, val interests: String?, val regionCode: String?,
        val online: Boolean, val ageSince: Long, val ageTo: Long, val maritalStatus: Long?, val geoName: String?,
        val geoCode: String?, val alcohol: Long?, val smoking: Long?, val religion: Long?, val education: Long?,
        val heightMin: Long?, val heightMax: Long?, val children: Long?) {

    /**
     * True when any one of the four identity fields is non-null, even if it is an empty string.
     */
    val isFellowsSearch: Boolean
        get() = name != null || surName != null || nick != null || phone != null

    /**
     * String fields are quoted, so a null one prints as 'null' and an empty one as ''.
     */
    override fun toString(): String {
        return "SearchUserParams{" +
                "phone='" + phone + '\''.toString() +
                ", nick='" + nick + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", surName='" + surName + '\''.toString() +
                ", online=" + online +
                ", sex=" + sex +
                ", city='" + city + '\''.toString() +
                ", interests='" + interests + '\''.toString() +
                ", regionCode='" + regionCode + '\''.toString() +
                ", ageSince=" + ageSince +
                ", ageTo=" + ageTo +
                ", maritalStatus=" + maritalStatus +
                ", geoCode = " + geoCode +
                ", alcohol = " + alcohol +
                ", smoking = " + smoking +
                ", religion = " + religion +
                ", education = " + education +
                ", heightMin = " + heightMin +
                ", heightMax = " + heightMax +
                ", children = " + children +
                '}'.toString()
    }

    companion object {

        const val SEARCH_PARAMS = "searchParams"
    }
}
