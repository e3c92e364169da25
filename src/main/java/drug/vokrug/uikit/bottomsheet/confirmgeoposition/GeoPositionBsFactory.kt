/*
 * Builds and shows the geo confirmation bottom sheet by packing every setting into the fragment's
 * arguments Bundle before showing it. The two public entry points fix the main text, statistics
 * source and loader flag for the search and profile cases. Both delegate to one private builder,
 * which returns the shown sheet.
 */
package drug.vokrug.uikit.bottomsheet.confirmgeoposition

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import drug.vokrug.L10n
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.stats.UnifyStatistics

import kotlin.jvm.JvmStatic

object GeoPositionBsFactory {
    @JvmStatic
    private fun showConfirmCityBs(
            fragmentManager: FragmentManager,
            confirm: Boolean,
            geoRecordInfo: GeoRecordInfo,
            mainText: String,
            infoText: String?,
            @UnifyStatistics.Source source: String,
            loaderEnabled: Boolean,
            tag: String
    ): ConfirmGeoPositionBottomSheet {
        // Arguments are attached before show. The string keys must match exactly wherever these
        // values are read back.
        val bottomSheet = ConfirmGeoPositionBottomSheet()
        val args = Bundle()
        args.putBoolean(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CONFIRM_CITY",
                confirm
        )
        args.putString(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_CODE",
                geoRecordInfo.code
        )
        args.putString(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_CURRENT_GEO_NAME",
                geoRecordInfo.name
        )
        args.putString(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_MAIN_TEXT",
                mainText
        )
        // infoText may be null, and it is stored in the Bundle as null.
        args.putString(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_INFO_TEXT",
                infoText
        )
        args.putString(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_SOURCE",
                source
        )
        args.putBoolean(
                "drug.vokrug.activity.material.main.search.citybottomsheet.presentation.BUNDLE_LOADER_ENABLED",
                loaderEnabled
        )
        bottomSheet.arguments = args
        // show adds the sheet under the given tag. The instance is returned so the caller can keep
        // a reference.
        bottomSheet.show(fragmentManager, tag)
        return bottomSheet
    }

    @JvmStatic
    fun showSearchConfirmBottomSheet(
            fragmentManager: FragmentManager,
            confirm: Boolean,
            geoRecordInfo: GeoRecordInfo,
            tag: String
    ): ConfirmGeoPositionBottomSheet {
        // Search keeps the caller's confirm flag and localizes "search_your_city". It passes no
        // info text, source "SearchResult" and the loader disabled.
        return showConfirmCityBs(
                fragmentManager,
                confirm,
                geoRecordInfo,
                L10n.localize("search_your_city"),
                null,
                "SearchResult",
                false,
                tag
        )
    }

    @JvmStatic
    fun showProfileConfirmBottomSheet(
            fragmentManager: FragmentManager,
            geoRecordInfo: GeoRecordInfo,
            tag: String
    ): ConfirmGeoPositionBottomSheet {
        // Profile always passes confirm true and localizes "profile_your_city". It uses source
        // "CurrentUserProfile" with the loader flag enabled.
        return showConfirmCityBs(
                fragmentManager,
                true,
                geoRecordInfo,
                L10n.localize("profile_your_city"),
                null,
                "CurrentUserProfile",
                true,
                tag
        )
    }
}
