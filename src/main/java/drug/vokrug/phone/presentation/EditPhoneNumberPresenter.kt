/*
 * Drives a phone-number editing screen. Region data from the constructor stream and from
 * region-choice results all flows into one behavior processor. On each start, its latest value
 * sets the view's region name, prefix, phone text and maximum length. Typed text is saved in the
 * state bundle and checked against the current region's length limits, which feeds a validity
 * stream and a done-action stream. A five-second timer shows a load error if the region code is
 * still empty by then.
 */
package drug.vokrug.phone.presentation

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.Irrelevant
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.phone.domain.LoadingState
import drug.vokrug.phone.domain.PhoneNumberInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class EditPhoneNumberPresenter(
    initialPhoneNumberInfo: Flowable<PhoneNumberInfo>,
    private val navigator: EditPhoneNumberNavigator
    ) : BaseCleanPresenter<IEditPhoneNumberView>(), IEditPhoneNumberPresenter {
    
    companion object {
        /**
         * Seconds the init timer waits before checking whether a region code has arrived.
         */
        const val LOAD_REGION_TIMEOUT = 5L
        /**
         * Key for the typed phone text in stateBundle; once present, it takes priority over the
         * region data's phone number in both setPhoneNumberInfo and getPhoneNumberInfo.
         */
        const val BUNDLE_PHONE_NUMBER = "BUNDLE_PHONE_NUMBER"
    }

    /**
     * Latest region data from every source; its current value is null until the first emission,
     * which makes every validity check false meanwhile.
     */
    private val internalPhoneNumberInfo: BehaviorProcessor<PhoneNumberInfo> = BehaviorProcessor.create()
    /**
     * Starts at false, so subscribers see "not valid" before any input arrives.
     */
    private val phoneNumberValidationInfo = BehaviorProcessor.createDefault<Boolean>(false)
    /**
     * Publish rather than behavior, so a done tap is delivered once and not replayed to later
     * subscribers.
     */
    private val editorActionDone = PublishProcessor.create<Irrelevant>()

    private var hintText = L10n.localize("auth_phone_hint")
    private var errorText = L10n.localize("auth_phone_error_hint")

    init {
        // Each initial emission is copied into internalPhoneNumberInfo; an empty region code means
        // the region is still loading.
        initialPhoneNumberInfo.observeOn(UIScheduler.uiThread())
                .doOnNext{internalPhoneNumberInfo.onNext(it)}
                .map { if (it.regionCode.isEmpty()) LoadingState.LOADING else LoadingState.LOADED }
                .subscribe( { loadingState ->
                    view?.setLoadingState(loadingState)
                }, { handleThrowable(it) })
                .also { onCreatePresenterSubscription.add(it) }

        // withLatestFrom drops the timer tick if the initial stream has not emitted within five
        // seconds, so no error is shown in that case; only the initial stream's region code is
        // checked here.
        Flowable.timer(LOAD_REGION_TIMEOUT, TimeUnit.SECONDS)
                .withLatestFrom(initialPhoneNumberInfo) { _, phoneNumberInfo -> phoneNumberInfo }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ info ->
                    if (info.regionCode.isEmpty()) {
                        view?.setLoadingState(LoadingState.ERROR_LOAD)
                    }
                }, { handleThrowable(it) })
                .also { onCreatePresenterSubscription.add(it) }
    }

    override fun onCreate() {
        super.onCreate()
        // With no activity, no region-choice result is listened for; errors are logged and then
        // end the stream instead of reaching subscribe.
        view?.lifecycleActivity?.let {
            navigator.getChooseRegionResult(it)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe{ internalPhoneNumberInfo.onNext(it) }
                    .also { onCreateViewSubscription.add(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The behavior processor replays its latest value, so the view is refilled on every start,
        // including after recreation.
        internalPhoneNumberInfo.observeOn(UIScheduler.uiThread())
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({ this.setPhoneNumberInfo(it) }, { handleThrowable(it) })
                .also { onStartViewSubscription.add(it) }
    }

    override fun getIsPhoneNumberValid(): Flowable<Boolean> {
        return phoneNumberValidationInfo
    }

    override fun onEditorActionDone(): Flowable<Irrelevant> {
        return editorActionDone
    }

    override fun getPhoneNumberInfo(): PhoneNumberInfo? {
        // Returns null until region data exists; the phone field is empty when nothing has been
        // typed.
        return internalPhoneNumberInfo.value?.copy(phoneNumber = stateBundle.getString(BUNDLE_PHONE_NUMBER) ?: "")
    }

    override fun phoneInputChanged(phoneString: String) {
        // Stored before validation so later starts and getPhoneNumberInfo reuse the typed text.
        stateBundle.putString(BUNDLE_PHONE_NUMBER, phoneString)
        phoneNumberValidationInfo.onNext(isValidPhone(phoneString))
    }

    override fun phoneInputDoneAction() {
        if (isValidPhone()) {
            editorActionDone.onNext(Irrelevant.INSTANCE)
        }
    }

    override fun chooseRegion() {
        // take(1) opens the chooser with the current region code, waiting for the first value if
        // none exists yet; the result goes back into internalPhoneNumberInfo, which updates the
        // view through the onStart subscription.
        internalPhoneNumberInfo.take(1)
                .flatMapMaybe { info ->
                    return@flatMapMaybe view?.lifecycleActivity?.let {
                        navigator.chooseRegion(it, info.regionCode)
                    } ?: Maybe.empty()
                }
                .subscribe({
                    internalPhoneNumberInfo.onNext(it)
                }, {
                    handleThrowable(it)
                })
                .also { onCreateViewSubscription.add(it) }

    }


    override fun validateInputLayout(phone: EditText, phone_wrapper: TextInputLayout, hintColor: ColorStateList) {
        val phoneText = phone.text
        val isValid = isValidPhone(phoneText.toString())
        // The error shows only for non-empty, invalid text while the field is unfocused; e.g.
        // "123" typed and focus lost gives the error hint.
        if (TextUtils.isEmpty(phoneText) || isValid || phone.hasFocus()) {
            phone_wrapper.hint = hintText
            phone_wrapper.error = null
            ViewCompat.setBackgroundTintList(phone, hintColor)
        } else {
            phone_wrapper.hint = errorText
            phone_wrapper.error = errorText
        }
    }
    
    private fun setPhoneNumberInfo(phoneNumberInfo: PhoneNumberInfo) {
        // Russian flag emoji in front of the +7 prefix
        val prefix = if (phoneNumberInfo.regionName == "Russia") {
            "\uD83C\uDDF7\uD83C\uDDFA+7"
        } else {
            "+" + phoneNumberInfo.phoneNumberPrefix
        }
        view?.let { view ->
            view.setRegionName(phoneNumberInfo.regionName)
            view.setPrefix(prefix)
            view.setPhone(if (stateBundle.containsKey(BUNDLE_PHONE_NUMBER)) stateBundle.getString(BUNDLE_PHONE_NUMBER, "") else phoneNumberInfo.phoneNumber)
            // The input length excludes the prefix digits, e.g. total length 11 with prefix "7"
            // allows 10 typed characters.
            view.setPhoneLength(phoneNumberInfo.phoneNumberLength - phoneNumberInfo.phoneNumberPrefix.length)
        }

    }

    private fun isValidPhone(): Boolean {
        // With no view, the empty string is checked, which is never valid.
        return isValidPhone(view?.getPhone() ?: "")
    }

    private fun isValidPhone(phoneString: String): Boolean {
        val info = internalPhoneNumberInfo.value
        // Without region data or with an empty region code, every input is invalid.
        if (info != null && info.regionCode.isNotEmpty()) {
            val length = phoneString.length + info.phoneNumberPrefix.length
            // Prefix "7" plus 10 typed digits gives 11, valid if phoneNumberLength is at least 11;
            // 7 digits gives 8, which is below the fixed minimum of 9.
            return length in 9..info.phoneNumberLength
        }
        return false
    }
}
