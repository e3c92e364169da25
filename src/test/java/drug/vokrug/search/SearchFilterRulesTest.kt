/*
 * Checks two rules that need no server: the legacy calculator's default search range for a user's
 * age and sex, and the geo filter's choice of a record by type from what a repository returns. The
 * repository is an inline object whose location lookup returns a fixed list and whose parameter
 * lookup returns nothing, so only the location path is exercised.
 */
package drug.vokrug.search

import android.location.Location
import drug.vokrug.geofilter.domain.ExtendedGeoRecordInfo
import drug.vokrug.geofilter.domain.GeoFilterUseCases
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordInfoListWithRequest
import drug.vokrug.geofilter.domain.GeoRecordInfoRequestParams
import drug.vokrug.geofilter.domain.GeoRecordParent
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterRepository
import drug.vokrug.geofilter.domain.getParentsNames
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.searchrange.data.SearchRange
import drug.vokrug.search.searchrange.domain.SearchRangeCalculatorLegacy
import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.InvalidParameterException

/** The search filters' rules: the default age/sex range and the geo filter's record choice. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterRulesTest {

    @Test
    fun defaultRangeLooksForTheOtherSexNearTheUsersAge() {
        val calculator = SearchRangeCalculatorLegacy()
        // A 30-year-old man gets women from 27 to 30 and a 30-year-old woman gets men from 30 to
        // 33: the window spans three years below or above the user's age depending on sex.
        assertEquals(SearchRange("f", 27, 30), calculator.getSearchRange(30, SearchSex.MALE))
        assertEquals(SearchRange("m", 30, 33), calculator.getSearchRange(30, SearchSex.FEMALE))
        // unknown age counts as 20; bounds stay within the restriction
        assertEquals(SearchRange("f", 17, 20), calculator.getSearchRange(0, SearchSex.MALE))
        // Age 99 for a woman would give 99 to 102; the upper bound is held at 100.
        assertEquals(SearchRange("m", 99, 100), calculator.getSearchRange(99, SearchSex.FEMALE))
        calculator.setLegacyAgeRestriction(18, 60)
        // With the restriction at 18 to 60, age 15 with any sex is lifted to start at 18 and the
        // window still spans three years.
        assertEquals(SearchRange("a", 18, 21), calculator.getSearchRange(15, SearchSex.ANY))
        try {
            // A restriction whose minimum exceeds its maximum must throw, and the assertion after
            // the catch shows the earlier 18 to 60 restriction stays in force.
            calculator.setLegacyAgeRestriction(30, 20)
            throw AssertionError("a falling restriction is accepted")
        } catch (expected: InvalidParameterException) {
        }
        assertEquals(SearchRange("a", 18, 21), calculator.getSearchRange(15, SearchSex.ANY))
    }

    @Test
    fun geoFilterTakesTheFirstRecordOfTheType() {
        val records = listOf(
            record(GeoRecordType.COUNTRY, "RU", "Country"),
            record(GeoRecordType.CITY, "C1", "First city", listOf(GeoRecordParent(1, "Region"), GeoRecordParent(2, "Country"))),
            record(GeoRecordType.CITY, "C2", "Second city"))
        val useCases = GeoFilterUseCases(object : IGeoFilterRepository {
            override fun getGeoRecords(location: Location): Maybe<List<ExtendedGeoRecordInfo>> = Maybe.just(records)
            override fun getGeoRecords(requestParams: GeoRecordInfoRequestParams): Maybe<GeoRecordInfoListWithRequest> =
                Maybe.empty()
        })
        val here = Location("test")

        // Two records have type CITY; the first in list order wins, and the result carries its
        // name and code with true as its third field.
        assertEquals(GeoRecordInfo("First city", "C1", true), useCases.findGeoRecord(here, GeoRecordType.CITY).blockingGet())
        // No record has the requested type, so the Maybe completes empty and blockingGet returns
        // null.
        assertNull(useCases.findGeoRecord(here, GeoRecordType.CITY_DISTRICT).blockingGet())
        // Without a summary string the parent names are joined in list order with a comma and
        // space; a set summary replaces them entirely.
        assertEquals("Region, Country", records[1].getParentsNames())
        assertEquals("Summary", records[1].copy(parentsSummaryString = "Summary").getParentsNames())
    }

    /**
     * Builds a record with an empty fourth string and both flags false, so records differ only in
     * type, code, name and parents.
     */
    private fun record(type: GeoRecordType, code: String, name: String, parents: List<GeoRecordParent> = emptyList()) =
        ExtendedGeoRecordInfo(type, code, name, "", parents, false, false)
}
