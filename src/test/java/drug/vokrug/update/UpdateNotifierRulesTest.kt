package drug.vokrug.update

import drug.vokrug.ICommonNavigator
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.update.domain.UpdateNotifierUseCases
import drug.vokrug.update.domain.UpdateType
import drug.vokrug.update.domain.Version
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The update notice: only a server version newer than the app's 5.0.8 counts, the app must lie in a
 * config range [since, to), the hard range wins over the soft one, and the notice names the range's
 * "to" version; a disabled config gives none.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateNotifierRulesTest {

    @Test
    fun newerServerVersionInARangeGivesTheNotice() {
        val both = notices(UpdateNotifierConfig(true, "5.1.0", "5.0.8", "5.2.0", "5.0.0"), "5.0.8", "5.3.0")
        assertEquals(listOf(UpdateType.HARD to Version("5.1.0")), both)

        val softOnly = notices(UpdateNotifierConfig(true, "5.0.8", "5.0.0", "5.2.0", "5.0.0"), "5.1.0")
        assertEquals(listOf(UpdateType.SOFT to Version("5.2.0")), softOnly)

        assertEquals(emptyList<Pair<UpdateType, Version>>(), notices(UpdateNotifierConfig(false, "5.1.0", "5.0.0", "5.2.0", "5.0.0"), "5.3.0"))
    }

    /** The notices after the initial empty one, for each server version in turn. */
    private fun notices(config: UpdateNotifierConfig, vararg serverVersions: String): List<Pair<UpdateType, Version>> {
        val configUseCases = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IConfigUseCases::class.java)) { _, method, args ->
            if (method.name == "getJson" && args?.size == 2) config else null
        } as IConfigUseCases
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICommonNavigator::class.java)) { _, _, _ -> null } as ICommonNavigator
        val useCases = UpdateNotifierUseCases(configUseCases, navigator, RuntimeEnvironment.getApplication())
        val updates = useCases.getUpdateFlow().test()
        serverVersions.forEach { useCases.checkUpdate(Version(it)) }
        return updates.values().drop(1)
    }
}
