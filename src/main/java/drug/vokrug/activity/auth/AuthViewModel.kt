/*
 * Keeps the sign-up answers (city, nick, birthday, photo and sex) in a SavedStateHandle through
 * property delegates, so the values are restored with the saved state. AuthFragmentPhoto writes
 * photoInput once a chosen photo's thumbnail has loaded.
 */
package drug.vokrug.activity.auth

import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import drug.vokrug.clean.base.presentation.savedstatehandle.SavedStateItemDelegate
import drug.vokrug.clean.base.presentation.savedstatehandle.SavedStateRequireItemDelegate
import drug.vokrug.geofilter.domain.GeoRecordInfo

import java.util.Calendar

class AuthViewModel(
        handle: SavedStateHandle
) : ViewModel() {
    /**
     * Only cityInput is given a default, a GeoRecordInfo built from two empty strings; the other
     * delegates take just the handle.
     */
    var cityInput by SavedStateRequireItemDelegate(handle, GeoRecordInfo("", ""))
    var nickInput by SavedStateItemDelegate<String>(handle)
    var birthdayInput by SavedStateItemDelegate<Calendar>(handle)
    var photoInput by SavedStateItemDelegate<Uri>(handle)
    var sexInput by SavedStateItemDelegate<Boolean>(handle)
}
