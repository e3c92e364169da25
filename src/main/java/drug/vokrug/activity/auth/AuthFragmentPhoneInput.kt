/*
 * Base fragment for auth screens that collect a phone number: a read-only country field opens
 * region selection, and a phone field forwards its digits to authUseCases. onViewCreated wires
 * both views and leaves the phone field disabled. onStart restores the last input and subscribes
 * to the region and validity flows. The chosen region comes back through onActivityResult and
 * setCurrentRegionCode, and the region flow then updates the prefix text and the length limit. The
 * validity flag set from isValidPhoneNumberFlow decides whether phoneErrorHandler shows a
 * checkmark or an error.
 */
package drug.vokrug.activity.auth

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.Locale
import javax.inject.Inject

abstract class AuthFragmentPhoneInput : AuthFragment {

    constructor() : super()

    constructor(@LayoutRes resId: Int) : super(resId)

    /**
     * Moves the cursor to the end, logging rather than throwing any failure, then after
     * FOCUS_DELAY_MILLIS (100 ms) focuses the field and shows the keyboard on a later pass of the
     * view's message queue.
     */
    protected open fun requestKeyboardForView(view: EditText) {
        try {
            view.setSelection(view.text.length)
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
        view.postDelayed({
            view.requestFocus()
            KeyboardUtils.showKeyboard(view)
        }, FOCUS_DELAY_MILLIS)
    }

    @Inject
    lateinit var regionUseCases: IRegionUseCases

    /**
     * Passed to region selection as the current choice, null included.
     */
    protected var regionCode: String? = null
    protected lateinit var phoneView: FilledOutlinedTextInput
    private lateinit var prefixView: FilledOutlinedTextInput
    /**
     * When false, onStart neither attaches the digit watcher nor restores the saved input.
     */
    protected var editPhoneMode = true

    /**
     * Forwards only the digits, so "(912) 345-6" is stored as "9123456", before the base watcher
     * runs.
     */
    private val phoneTextChangeListener = object : OptionalTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            val value = s.filter { it.isDigit() }.toString()
            authUseCases.setCurrentPhoneNumberInput(value)
            super.afterTextChanged(s)
        }
    }

    /**
     * Written from the validity subscription, which has no observeOn and so runs on an io thread;
     * read by phoneErrorHandler.
     */
    internal var isValidPhoneNumber = false

    /**
     * Returning true consumes the keyboard's Done action; false lets default handling proceed.
     */
    protected abstract fun phoneInputDone(): Boolean

    internal var phoneInputFocusedOnCreate = true

    override fun getActionBarState(): AuthActionBarState {
        return super.getActionBarState().copy(
                backIcon = R.drawable.ic_auth_back,
                actionBarColorAttr = R.attr.themeElevation01dp,
                actionBarElevation = R.dimen.auth_flat_ab_elevation,
                contentColor = R.attr.themeOnSurfaceDisabled,
                abVisible = true
        )
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Restored only when there is saved state; a missing key falls back to true.
        savedInstanceState?.let {
            phoneInputFocusedOnCreate = it.getBoolean(
                    PHONE_INPUT_FOCUSED,
                    PHONE_INPUT_FOCUSED_DEFAULT
            )
        }

        prefixView = root.findViewById(fr.im.R.id.prefix)
        phoneView = root.findViewById(fr.im.R.id.phone)

        val countriesClickListener = View.OnClickListener {
            KeyboardUtils.hideKeyboard(it)
            RegionActivity.startCountrySelection(this@AuthFragmentPhoneInput, regionCode, COUNTRY_CHOICE_REQUEST_CODE)
        }

        // The field, its text box and its end icon all share one listener, which hides the
        // keyboard and starts region selection with request code 3773.
        prefixView.editText?.setOnClickListener(countriesClickListener)
        prefixView.setOnClickListener(countriesClickListener)
        prefixView.setEndIconOnClickListener(countriesClickListener)
        prefixView.setClickable(false)
        prefixView.setFocusable(false)
        prefixView.editText?.setClickable(false)
        prefixView.editText?.setFocusable(false)
        prefixView.hint = L10n.localize("country")
        phoneView.setErrorEnabled(true)
        phoneView.editText?.run {
            // Shows a Done key and keeps the keyboard from switching to full-screen extracted
            // editing.
            imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_DONE && phoneInputDone()
            }

            setupInputLayout(
                    InputLayoutParams(
                            editText = this,
                            textInputLayout = phoneView as TextInputLayout,
                            "auth_phone_hint",
                            checker = phoneErrorHandler)
            )
        }
        // Stays disabled until the region flow first emits in onStart.
        phoneView.setEnabled(false)
    }

    /**
     * Initialized during construction, so it already exists when onViewCreated passes it to
     * setupInputLayout. getError shows the checkmark whenever the flag is true and returns an
     * error only for non-empty text with the flag false. onHideError also requires non-empty text,
     * so empty input with the flag true gets no icon there.
     */
    private val phoneErrorHandler = object : IErrorHandler() {
        override fun onHideError(input: Editable) {
            super.onHideError(input)
            val isValid = isValidPhoneNumber && input.isNotEmpty()
            phoneView.setEndIconMode(if (isValid) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE)
            phoneView.setEndIconDrawable(if (isValid) validPhoneCheckmark else null)
        }

        override fun getError(input: Editable) : String? {
            phoneView.setEndIconMode(if (isValidPhoneNumber) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE)
            phoneView.setEndIconDrawable(if (isValidPhoneNumber) validPhoneCheckmark else null)
            return if (TextUtils.isEmpty(input) || isValidPhoneNumber)
                null else L10n.localize("auth_phone_error_hint")
        }
    }

    /**
     * Acts only for request 3773 with RESULT_OK and a non-null "result_region" extra; a cancelled
     * or empty result leaves the region unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (COUNTRY_CHOICE_REQUEST_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                val returnedResult = data?.getStringExtra("result_region")
                if (returnedResult != null) {
                    authUseCases.setCurrentRegionCode(returnedResult)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val onStartDisposers = this.onStartSubscription
        //Set last phone input
        if (editPhoneMode) {
            // The watcher is added before setText, so restoring the text also sends its digits to
            // setCurrentPhoneNumberInput. blockingFirst("") blocks until the first value, yielding
            // "" if the flow completes empty.
            phoneView.editText?.apply {
                addTextChangedListener(phoneTextChangeListener)
                setText(authUseCases.getCurrentPhoneInputFlow()
                        .blockingFirst(""))
            }
        }

        // Any region emission enables the phone field.
        authUseCases.getCurrentRegionFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    phoneView.setEnabled(true)
                }, {
                    handleThrowable(it)
                }).let { onStartDisposers.add(it) }
        //Set region prefix
        authUseCases.getCurrentRegionFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Text is flag, space, then the prefix with plus; "de" with prefix 49 gives
                    // the German flag then " +49". A null isoCode leaves a leading space.
                    prefixView.editText?.setText("${it.isoCode?.toFlagEmoji() ?: ""} ${it.phonePrefixWithPlus}")
                    // The limit counts national digits only: a max length of 12 and prefix "49"
                    // allow 10. The new array replaces any filters already on the field.
                    val maxNumberLength: Int = authUseCases.getPhoneMaxLength(it.code) - it.phonePrefix.length
                    val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxNumberLength))
                    phoneView.editText?.filters = filters
                }, {
                    handleThrowable(it)
                }).let { onStartDisposers.add(it) }
        //Set phone number valid state
        authUseCases.isValidPhoneNumberFlow()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    this.isValidPhoneNumber = it
                }, ::handleThrowable)
                .disposeBy(lifecycle.disposers.onStop)
    }



    /**
     * If the phone field has no edit text, this returns before hiding the keyboard.
     */
    override fun onStop() {
        super.onStop()
        phoneView.editText?.apply {
            removeTextChangedListener(phoneTextChangeListener)
        } ?: return
        KeyboardUtils.hideKeyboard(phoneView.editText ?: return)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Records true when the phone view is not yet initialized or has no edit text.
        val isPhoneFocused = if (::phoneView.isInitialized) phoneView.editText?.isFocused ?: true else true
        outState.putBoolean(PHONE_INPUT_FOCUSED, isPhoneFocused)
    }

    /**
     * The getter builds a fresh drawable tinted with themePrimary on every access.
     */
    private val validPhoneCheckmark: Drawable? get() = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_white_24)
            ?.let { DrawableCompat.wrap(it) }
            ?.apply { DrawableCompat.setTint(this, requireContext().getAttrColor(R.attr.themePrimary)) }

    // Turns a two-letter country code into a pair of regional indicator symbols
    private fun String.toFlagEmoji() : String {
        // Strings that are not exactly two characters are returned unchanged.
        if (length != 2) {
            return this
        }
        val countryCodeCapitalized = this.uppercase(Locale.getDefault())
        // 0x1F1E6 is regional indicator A, so each letter is offset from 'A' (0x41): "de" becomes
        // "DE", and D (0x44) maps to 0x1F1E9.
        val firstLetter = Character.codePointAt(countryCodeCapitalized, 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt(countryCodeCapitalized, 1) - 0x41 + 0x1F1E6
        // If either character is not a letter, the original string is returned as given.
        return countryCodeCapitalized.takeIf { Character.isLetter(it[0]) && Character.isLetter(it[1]) }
                ?.let { String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter)) } ?: this
    }

    companion object {
        private const val FOCUS_DELAY_MILLIS: Long = 100
        /**
         * Matches the region selection result in onActivityResult.
         */
        private const val COUNTRY_CHOICE_REQUEST_CODE = 3773
        private const val PHONE_INPUT_FOCUSED = "phone_input_focused"
        private const val PHONE_INPUT_FOCUSED_DEFAULT = true
    }
}
