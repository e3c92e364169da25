/*
 * Hosts the city-selection screen as a single fragment and is launched for a result in either
 * profile or search mode. The mode in the launching intent is copied into the fragment's
 * arguments, where the fragment can read it. If there is no user UI component, the activity skips
 * setup and returns to the launcher. The Up button finishes the screen as cancelled.
 */
package drug.vokrug.geofilter.presentation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics

class GeoFilterActivity : UpdateableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // With no user UI component, super.onCreate gets a null bundle so nothing saved is
        // restored. The user is then sent to the launcher, and nothing is injected or shown.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection runs before super.onCreate, so dependencies are set before the base class's
        // creation logic runs.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one under GeoFilterFragment.TAG, and adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            val extras = Bundle()
            // A missing extra defaults to 0, which matches GeoFilterType.PROFILE.
            extras.putInt(EXTRA_GEO_FILTER_TYPE, intent.getIntExtra(EXTRA_GEO_FILTER_TYPE, 0))
            val fragment = GeoFilterFragment()
            fragment.arguments = extras
            supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, fragment, GeoFilterFragment.TAG)
                    .commit()
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = L10n.localize("geo_record_city_search_title")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up reports RESULT_CANCELED before going back, so the caller sees a cancel rather than a
        // chosen city.
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    enum class GeoFilterType(val value: Int) {
        PROFILE(0),
        SEARCH(1);
    }

    companion object {
        /**
         * Both start methods use this request code, so a caller receives either mode's result
         * under the same code.
         */
        const val GEO_FILTER_REQUEST_CODE = 4736
        const val EXTRA_GEO_FILTER_TYPE = "rug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_TYPE"
        const val EXTRA_GEO_FILTER_NAME = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_NAME"
        const val EXTRA_GEO_FILTER_REF_SHORT_NAME = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_REF_SHORT_NAME"
        const val EXTRA_GEO_FILTER_AUTO_DETECTED = "drug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_IS_AUTO_DETECT"

        /**
         * Only the profile entry point records the city-selection statistics event. The search
         * entry point does not.
         */
        @JvmStatic
        fun startForResult(activity: FragmentActivity) {
            UnifyStatistics.clientScreenCitySelection()
            val intent = Intent(activity, GeoFilterActivity::class.java)
            intent.putExtra(EXTRA_GEO_FILTER_TYPE, GeoFilterType.PROFILE.value)
            activity.startActivityForResult(intent, GEO_FILTER_REQUEST_CODE)
        }

        @JvmStatic
        fun startForSearch(activity: FragmentActivity) {
            val intent = Intent(activity, GeoFilterActivity::class.java)
            intent.putExtra(EXTRA_GEO_FILTER_TYPE, GeoFilterType.SEARCH.value)
            activity.startActivityForResult(intent, GEO_FILTER_REQUEST_CODE)
        }
    }
}
