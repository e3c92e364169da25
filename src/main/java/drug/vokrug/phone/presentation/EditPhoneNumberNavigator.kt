/*
 * Starts the region chooser and turns its activity result into a Maybe of PhoneNumberInfo, but
 * only for activities implementing IRxActivity; any other activity gets an empty Maybe. The
 * waitResult flag records that a selection was started, so getChooseRegionResult can be called
 * again later and still listen for the result. The flag is cleared when a matching result arrives
 * or the stream completes.
 */
package drug.vokrug.phone.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IRxActivity
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.phone.domain.PhoneNumberInfo
import io.reactivex.Maybe

class EditPhoneNumberNavigator {

    private var waitResult: Boolean = false

    fun chooseRegion(activity: FragmentActivity, regionCode: String): Maybe<PhoneNumberInfo> =
            when (activity) {
                is IRxActivity -> {
                    RegionActivity.startCountrySelection(activity, regionCode, COUNTRY_CHOICE_REQUEST_CODE)
                    // Set after launching so the following call, or a later one, listens rather
                    // than returning empty.
                    waitResult = true
                    getChooseRegionResult(activity)
                }
                else -> Maybe.empty()
            }

    fun getChooseRegionResult(activity: FragmentActivity): Maybe<PhoneNumberInfo> =
            when (activity) {
                is IRxActivity -> when {
                    // Only the first result with request code 3773, RESULT_OK and a non-null
                    // intent counts; cancelled or unrelated results are skipped and the Maybe
                    // keeps waiting.
                    waitResult -> activity.rxActivityResult
                            .filter { activityResult -> activityResult.requestCode == COUNTRY_CHOICE_REQUEST_CODE && activityResult.resultCode == Activity.RESULT_OK && activityResult.intent != null }
                            .firstElement()
                            .map<PhoneNumberInfo> {
                                val resultIntent = it.intent!!
                                // Missing extras become empty strings and length 0; the number
                                // field is always empty because the chooser supplies only region
                                // data.
                                PhoneNumberInfo(
                                    resultIntent.getStringExtra(RegionActivity.RESULT_REGION).orEmpty(),
                                    resultIntent.getStringExtra(RegionActivity.RESULT_REGION_NAME).orEmpty(),
                                    resultIntent.getStringExtra(RegionActivity.RESULT_PREFIX).orEmpty(),
                                    "",
                                    resultIntent.getIntExtra(RegionActivity.RESULT_PHONE_LEN, 0)
                                )
                            }
                            .doOnSuccess { waitResult = false }
                            .doOnComplete { waitResult = false }
                    else -> Maybe.empty()
                }
                else -> Maybe.empty()
            }

    companion object {
        const val COUNTRY_CHOICE_REQUEST_CODE = 3773
    }
}
