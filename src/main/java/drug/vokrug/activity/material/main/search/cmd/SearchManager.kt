/*
 * Keeps a user's search filter defaults in a private SharedPreferences file and turns them into a
 * SearchParameters object. The constructor opens the file, copies the lifestyle filters into
 * read-only fields and sets fallback ages from the optional search range, clamped to the
 * configured limits. The getters read the file on every access, so defaultSearchParameter reflects
 * whatever store or storeGeo last wrote. A stored geo name or code takes precedence over the
 * region.
 */
package drug.vokrug.activity.material.main.search.cmd

import android.content.Context
import android.content.SharedPreferences

import drug.vokrug.activity.SearchParams
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.search.domain.ISearchUsersUseCases
import drug.vokrug.search.searchrange.data.SearchRange

/**
 * userMale sets the default search sex; userRegionId is the fallback region.
 */
class SearchManager(c: Context, private val userMale: Boolean, private val userRegionId: String) {
    private val searchUseCases: ISearchUsersUseCases?
    private val defaultValues: SharedPreferences
    /**
     * Read once at construction, with 0 when absent; later store calls do not refresh these
     * fields.
     */
    val alcohol: Long
    val smoking: Long
    val religion: Long
    val education: Long
    val heightMin: Long
    val heightMax: Long
    val children: Long

    /**
     * Fallback ages for when no age is stored; they stay 0 unless init finds a search range.
     */
    var defaultValueSince: Int = 0
        private set
    var defaultValueTo: Int = 0
        private set

    val geoName: String
        get() = defaultValues.getString(PREF_SEARCH_GEO_NAME, "") ?: ""

    val geoCode: String
        get() = defaultValues.getString(PREF_SEARCH_GEO_CODE, "") ?: ""

    private val isGeoCodeEmpty: Boolean
        get() = geoCode.isEmpty() && geoName.isEmpty()

    /**
     * Null while either geo value is non-empty, so geo and region are never returned together;
     * otherwise the stored region, falling back to userRegionId.
     */
    val regionCode: String?
        get() = if (isGeoCodeEmpty) defaultValues.getString(PREF_REGION, userRegionId) else null

    /**
     * Builds a new object on each access. Phone, nick, name, surname and interests are null, so
     * isFellowsSearch is false for the result. Stored lifestyle values of 0 become null, meaning
     * the filter is unset.
     */
    val defaultSearchParameter: SearchParameters
        get() {
            val sex = sex
            val regionCode = regionCode
            val online = online
            val ageSince = ageSince.toLong()
            val ageTo = ageTo.toLong()
            val maritalStatus = maritalStatus
            val name = geoName
            val code = geoCode
            val alcohol = defaultValues.getLong(PREF_ALCOHOL, 0).takeIf { it != 0L }
            val smoking = defaultValues.getLong(PREF_SMOKING, 0).takeIf { it != 0L  }
            val religion = defaultValues.getLong(PREF_RELIGION, 0).takeIf { it != 0L  }
            val education = defaultValues.getLong(PREF_EDUCATION, 0).takeIf { it != 0L  }
            val heightMin = defaultValues.getLong(PREF_HEIGHT_MIN, 0).takeIf { it != 0L }
            val heightMax = defaultValues.getLong(PREF_HEIGHT_MAX, 0).takeIf { it != 0L }
            val children = defaultValues.getLong(PREF_CHILDREN, 0).takeIf { it != 0L  }

            return SearchParameters(null, null, null, null, sex, "", null, regionCode, online, ageSince, ageTo, maritalStatus, name, code, alcohol, smoking, religion, education, heightMin, heightMax, children)
        }

    /**
     * The clamped fallback applies only when no age is stored; a stored age is returned unclamped.
     */
    val ageSince: Int
        get() = defaultValues.getInt(PREF_AGE_SINCE, defaultValueSince)

    val ageTo: Int
        get() = defaultValues.getInt(PREF_AGE_TO, defaultValueTo)

    val maritalStatus: Long?
        get() {
            // -1 marks an absent status, because store removes the key when given null.
            val status = defaultValues.getLong(PREF_MARITAL_STATUS, -1)
            return if (status == -1L) null else status
        }

    /**
     * With no stored choice the default is the opposite sex: a male user searches for females.
     */
    val sex: SearchSex
        get() = SearchSex.findByPref(defaultValues.getString(PREF_SEX, if (userMale) SearchParams.Sex.FEMALE.prefKey else SearchParams.Sex.MALE.prefKey))

    val online: Boolean
        get() = defaultValues.getBoolean(PREF_ONLINE, true)

    init {
        searchUseCases = Components.getSearchUsersUseCases()
        defaultValues = c.getSharedPreferences(DEFAULTS_NAME, Context.MODE_PRIVATE)

        alcohol = defaultValues.getLong(PREF_ALCOHOL, 0L)
        smoking = defaultValues.getLong(PREF_SMOKING, 0L)
        religion = defaultValues.getLong(PREF_RELIGION, 0L)
        education = defaultValues.getLong(PREF_EDUCATION, 0L)
        heightMin = defaultValues.getLong(PREF_HEIGHT_MIN, 0L)
        heightMax = defaultValues.getLong(PREF_HEIGHT_MAX, 0L)
        children = defaultValues.getLong(PREF_CHILDREN, 0L)
        // If the use cases or their range are null, both fallback ages stay 0.
        searchUseCases?.getSearchRange()?.let {
            val range: SearchRange = it
            defaultValueSince = validateAge(range.ageStart)
            defaultValueTo = validateAge(range.ageEnd)
        }
    }

    fun store(selectedSex: SearchSex, ageSince: Int, ageTo: Int,
              online: Boolean, maritalStatus: Long?, geoName: String?, geoCode: String?,
              alcohol: Long?, smoking: Long?, religion: Long?, education: Long?,
              heightMin: Long?, heightMax: Long?, children: Long?) {
        // regionCode is read before the new geo values are written, so it reflects the previously
        // stored geo; when it is null, SharedPreferences treats putString with null as removing
        // the region key.
        val editor = defaultValues.edit().putString(PREF_SEX, selectedSex.prefKey).putInt(PREF_AGE_TO, ageTo).putInt(PREF_AGE_SINCE, ageSince).putString(PREF_REGION, regionCode).putString(PREF_SEARCH_GEO_NAME, geoName).putString(PREF_SEARCH_GEO_CODE, geoCode).putBoolean(PREF_ONLINE, online)
        // Each optional filter is written when present and removed when null, so a cleared filter
        // reads back as the getter's default and then as null.
        maritalStatus?.let { editor.putLong(PREF_MARITAL_STATUS, it) } ?: editor.remove(PREF_MARITAL_STATUS)
        alcohol?.let { editor.putLong(PREF_ALCOHOL, it)  } ?: editor.remove(PREF_ALCOHOL)
        smoking?.let { editor.putLong(PREF_SMOKING, it)  } ?: editor.remove(PREF_SMOKING)
        religion?.let { editor.putLong(PREF_RELIGION, it)  } ?: editor.remove(PREF_RELIGION)
        education?.let { editor.putLong(PREF_EDUCATION, it)  } ?: editor.remove(PREF_EDUCATION)
        heightMin?.let { editor.putLong(PREF_HEIGHT_MIN, it)  } ?: editor.remove(PREF_HEIGHT_MIN)
        heightMax?.let { editor.putLong(PREF_HEIGHT_MAX, it)  } ?: editor.remove(PREF_HEIGHT_MAX)
        children?.let { editor.putLong(PREF_CHILDREN, it)  } ?: editor.remove(PREF_CHILDREN)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // the getters see the new values immediately.
        editor.apply()
    }

    /**
     * Leaves the region key untouched; regionCode still reads null while either geo value is
     * non-empty.
     */
    fun storeGeo(geoName: String?, geoCode: String?) {
        defaultValues.edit().putString(PREF_SEARCH_GEO_NAME, geoName).putString(PREF_SEARCH_GEO_CODE, geoCode).apply()
    }

    /**
     * With a bottom of 18 and a top of 80, 100 becomes 80 and 10 becomes 18.
     */
    private fun validateAge(value: Int): Int {
        return Math.max(Math.min(value, Config.TOP_AGE_RESTRICTION.getInt()), Config.BOTTOM_AGE_RESTRICTION.getInt())
    }

    companion object {
        const val PREF_REGION = "searchParamRegion"
        const val DEFAULTS_NAME = "searchDefaultsPrefs"
        private const val PREF_AGE_SINCE = "searchParamAgeSince"
        private const val PREF_AGE_TO = "searchParamAgeTo"
        private const val PREF_SEARCH_GEO_NAME = "searchParamGeoName"
        private const val PREF_SEARCH_GEO_CODE = "searchParamGeoCode"
        private const val PREF_SEX = "searchParamSex"
        private const val PREF_CITY = "searchParamCity"
        private const val PREF_ONLINE = "searchParamOnline"
        private const val PREF_MARITAL_STATUS = "searchParamMaritalStatus"
        private const val PREF_ALCOHOL = "searchAlcohol"
        private const val PREF_SMOKING = "searchSmoking"
        private const val PREF_RELIGION = "searchReligion"
        private const val PREF_EDUCATION = "searchEducation"
        private const val PREF_HEIGHT_MIN = "searchHeightMin"
        private const val PREF_HEIGHT_MAX = "searchHeightMax"
        private const val PREF_CHILDREN = "searchChildren"
    }
}
