package drug.vokrug.search

import drug.vokrug.RequestResult
import drug.vokrug.content.ContentUserProfile
import drug.vokrug.datetime.data.DateTimeRepository
import drug.vokrug.datetime.domain.DateTimeUseCases
import drug.vokrug.search.data.datasource.ServerSearchUsersDataSource
import drug.vokrug.search.data.entity.SearchSex
import drug.vokrug.search.data.entity.SearchUserParams
import drug.vokrug.server.data.StandInLink
import drug.vokrug.utils.ServerDataParser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AuthCommands
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The user search over the app's own client (command 307): the filters' sex, ages and region pick
 * the users, and the next page goes on from where the last one ended.
 */
@RunWith(RobolectricTestRunner::class)
class SearchUsersTest {
    private lateinit var link: StandInLink

    @Before
    fun connect() {
        link = StandInLink()
    }

    @After
    fun close() = link.close()

    private fun user(phone: String, nick: String, male: Boolean, age: Int, region: String) =
        AuthCommands.of(link.server).newUser(phone, "secret").apply {
            this.nick = nick
            this.male = male
            this.region = region
            // Birth year is the current year minus the age, with 1 January as the birthday, so
            // each user has already reached the given age this year.
            year = Calendar.getInstance().get(Calendar.YEAR) - age.toLong()
            month = 1
            day = 1
        }

    @Test
    fun theFiltersPickTheUsersPageByPage() {
        val anna = user("79160000001", "Anna", false, 25, "msk")
        // A man, so the female filter excludes him.
        user("79160000002", "Boris", true, 27, "msk")
        // Older than the 35-year upper bound.
        user("79160000003", "Vera", false, 45, "msk")
        // Registered in spb, so the msk region filter excludes her.
        user("79160000004", "Kate", false, 26, "spb")
        val olga = user("79160000005", "Olga", false, 28, "msk")
        val search = ServerSearchUsersDataSource(link.source, ServerDataParser(DateTimeUseCases(DateTimeRepository())))
        val params = SearchUserParams(null, null, null, null, SearchSex.FEMALE, null, null, "msk", false,
            18, 35, null, null, null, null)

        val first = search.requestSearchUser(1, 0, params).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(RequestResult.SUCCESS, first.result)
        // Mapping each profile to its user id checks both which users were found and their order.
        assertEquals(listOf(anna.id), first.content.map { (it as ContentUserProfile).userEx.user.userId })
        assertTrue(first.hasMore)

        val next = search.requestSearchUser(1, -1, params).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf(olga.id), next.content.map { (it as ContentUserProfile).userEx.user.userId })
        // The nick is checked too, so the parser's mapping of profile fields is covered, not only
        // the id.
        assertEquals("Olga", (next.content[0] as ContentUserProfile).userEx.user.nick)
        assertFalse(next.hasMore)
    }
}
