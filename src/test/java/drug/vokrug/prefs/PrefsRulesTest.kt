package drug.vokrug.prefs

import android.os.Looper
import drug.vokrug.R
import drug.vokrug.prefs.data.PreferenceDataSource
import drug.vokrug.prefs.data.PrefsRepository
import drug.vokrug.prefs.domain.PrefsUseCases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings store as the app joins it (use cases over the repository over the default shared
 * preferences): typed values by string and resource key, change flows, absent sets.
 */
@RunWith(RobolectricTestRunner::class)
class PrefsRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PrefsUseCases(PrefsRepository(PreferenceDataSource(app)))

    @Test
    fun valuesReadBackTypedAndFlowsFollowChanges() {
        assertEquals(false, prefs[R.string.show_stickers_hint, false])
        prefs.put(R.string.show_stickers_hint, true)
        assertEquals(true, prefs[app.getString(R.string.show_stickers_hint), false])

        val volume = prefs.getFlow("soundVolume", 50).test()
        prefs.put("soundVolume", 80)
        shadowOf(Looper.getMainLooper()).idle()
        volume.assertValues(50, 80)

        assertTrue(prefs.getSetString("never stored").isEmpty())
        prefs.putStringSet("ids", setOf("1", "2"))
        assertEquals(setOf("1", "2"), prefs.getSetString("ids"))
    }
}
