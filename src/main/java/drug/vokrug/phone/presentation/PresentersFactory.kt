/*
 * Builds phone presenters through static factory methods that Java can call. The edit presenter is
 * created from initial number info and a new navigator. The add presenter reads optional texts and
 * a confirm flag from a Bundle, then gets a next-button callback that returns the entered number
 * to the calling activity as its result.
 */
package drug.vokrug.phone.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import drug.vokrug.phone.domain.PhoneUseCases

class PresentersFactory {

    companion object {
        @JvmStatic
        fun getPhoneNumberEditPresenter(initType: Int, regionCode: String?, phoneNumber: String?): EditPhoneNumberPresenter {
            // Both branches make the same call, which derives the initial number info from the
            // nullable region code and phone number.
            return EditPhoneNumberPresenter(if (initType == 1) {
                        PhoneUseCases.getInitialPhoneNumberInfo(regionCode, phoneNumber)
                    } else {
                        PhoneUseCases.getInitialPhoneNumberInfo(regionCode, phoneNumber)
                    }, EditPhoneNumberNavigator())
        }

        @JvmStatic
        fun getAddPhonePresenter(bundle: Bundle?): AddPhoneNumberPresenter {
            // With a null bundle, the presenter keeps its own default texts and flag but still
            // gets the result callback.
            if (bundle == null) {
                return addPhoneWithActivityPresenter(bundle)
            }

            return when {
                bundle.getInt("drug.vokrug.phone.presentation.ARGUMENT_PRESENTER_TYPE") == 1 -> addPhoneWithActivityPresenter(bundle)
                else -> addPhoneWithActivityPresenter(bundle)
            }
        }

        @JvmStatic
        private fun addPhoneWithActivityPresenter(bundle: Bundle?): AddPhoneNumberPresenter {
            val addPhoneNumberPresenter = AddPhoneNumberPresenter()
            // Each field is set only when its key is present, so a missing key leaves the
            // presenter's default in place. A key that is present but holds null falls back to an
            // empty string, because Bundle.getString returns the default in that case.
            bundle?.let {
                    run {
                        if (it.containsKey("drug.vokrug.phone.presentation.ARGUMENT_TITLE")) {
                            with(addPhoneNumberPresenter) {
                                actionBarText = it.getString("drug.vokrug.phone.presentation.ARGUMENT_TITLE", "")
                            }
                        }
                        if (it.containsKey("drug.vokrug.phone.presentation.ARGUMENT_ACTION")) {
                            with(addPhoneNumberPresenter) {
                                nextButtonText = it.getString("drug.vokrug.phone.presentation.ARGUMENT_ACTION", "")
                            }
                        }
                        if (it.containsKey("drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION")) {
                            with(addPhoneNumberPresenter) {
                                descriptionText = it.getString("drug.vokrug.phone.presentation.ARGUMENT_DESCRIPTION", "")
                            }
                        }
                        // The key is known to exist here, so the true default applies only when
                        // the stored value is not a boolean.
                        if (it.containsKey("drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM")) {
                            with(addPhoneNumberPresenter) {
                                needConfirm = it.getBoolean("drug.vokrug.phone.presentation.ARGUMENT_NEED_CONFIRM", true)
                            }
                        }
                    }
                }
            with(addPhoneNumberPresenter) {
                // A null argument makes the callback do nothing. Otherwise the callback builds a
                // result intent, sets RESULT_OK and finishes the activity.
                onNextButtonClicked = { it ->
                    it?.let {
                        val resultIntent = Intent()

                        // If there is no phoneNumberInfo, the activity still finishes with
                        // RESULT_OK, but the intent carries no prefix, region or number extras.
                        phoneNumberInfo?.let {
                            resultIntent.putExtra("drug.vokrug.phone.presentation.ARGUMENT_PHONE_PREFIX", it.phoneNumberPrefix)
                            resultIntent.putExtra("drug.vokrug.phone.presentation.ARGUMENT_REGION", it.regionCode)
                            resultIntent.putExtra("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER", it.phoneNumber)
                        }

                        // If lifecycleActivity is null, neither setResult nor finish runs.
                        it.lifecycleActivity?.setResult(Activity.RESULT_OK, resultIntent)
                        it.lifecycleActivity?.finish()

                    }
                }

            }
            return addPhoneNumberPresenter
        }
    }

}
