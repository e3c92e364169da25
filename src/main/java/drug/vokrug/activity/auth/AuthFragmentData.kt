/*
 * Collects nick, birthday, sex and, depending on the arguments, city and photo during signup
 * onboarding, and sends them to the server when the user taps save. Each input writes into the
 * shared viewModel and then calls updateBtn. updateBtn enables save only when the nick passes the
 * length and character rules, the birthday strategy accepts the date, a sex is picked and, if the
 * city is shown, a city code is set. City values arrive through Rx chains for auto-detect, current
 * location and the city chooser result, and all of them end in cityDetected, which fills and locks
 * the city field. Field text is mirrored into nickText, birthdayText and cityText, which are saved
 * in instance state and in the arguments bundle; setData reads the arguments back on each start.
 */
package drug.vokrug.activity.auth

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.auth.birthdaystrategy.IBirthdayStrategy
import drug.vokrug.activity.auth.birthdaystrategy.NumberPickersBirthdayStrategy
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthDataBinding
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.DetectLocationState
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.system.command.SaveUserInfoCommand.UserInfoData
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.RoundDrawable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.image.BitmapUtils
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Relies on the base class for viewModel, photoUri, authActivity, onCreateSubscription and the
 * photo picker. It handles its own clicks only for the save button.
 */
class AuthFragmentData : AuthFragmentPhotoSelectorHolder(R.layout.fragment_auth_data), View.OnClickListener {

    companion object {
        private const val SHORT_ONBOARDING = "shortOnboarding"
        private const val DATA_PRESET = "dataPreset"
        private const val CAN_SKIP_GEO = "canSkipGeo"
        private const val SHOW_PHOTO = "showPhoto"
        private const val SHOW_CITY = "showCity"
        private const val FIRST_LOGIN = "firstLogin"
        private const val BUNDLE_GEO_DETECTING = "drug.vokrug.activity.auth.BUNDLE_GEO_DETECTING"
        private const val NICK = "nick"
        private const val AGE = "age"
        private const val CITY = "city"
        private const val FOCUSED_FIELD_ID = "focusedFieldId"

        const val PICASSO_TAG = "avatarRequest"

        /**
         * Builds the fragment with all flags stored in its arguments, so they survive recreation
         * and are read through the getters below. When showCity is omitted it is the opposite of
         * showPhoto, so a screen that asks for a photo hides the city by default.
         */
        fun create(
            firstLogin: Boolean,
            shortOnboarding: Boolean,
            canSkipGeo: Boolean,
            dataIsPreset: Boolean,
            showPhoto: Boolean,
            showCity: Boolean = !showPhoto
        ): AuthFragmentData {
            val bundle = bundleOf(
                SHORT_ONBOARDING to shortOnboarding,
                DATA_PRESET to dataIsPreset,
                FIRST_LOGIN to firstLogin,
                CAN_SKIP_GEO to canSkipGeo,
                SHOW_PHOTO to showPhoto,
                SHOW_CITY to showCity
            )
            return AuthFragmentData().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The result of classifying typed birthday text. birthdayErrorHandler gives TOO_YOUNG its own
     * message and shares one message among TOO_OLD, INVALID and IS_FUTURE. EMPTY and VALID produce
     * no error.
     */
    enum class BirthdayInputState {
        EMPTY, INVALID, VALID, TOO_YOUNG, TOO_OLD, IS_FUTURE
    }

    private val showPhoto: Boolean
        get() = requireArguments().getBoolean(SHOW_PHOTO, false)

    private val showCity: Boolean
        get() = requireArguments().getBoolean(SHOW_CITY, true)

    /**
     * These collaborators are fetched once, when the fragment instance is constructed.
     * onboardingUseCases may be null, so every use of it is a safe call.
     */
    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val locationUseCases: ILocationUseCases = Components.getILocationUseCases()
    private val geoFilterNavigator: IGeoFilterNavigator = Components.getGeoFilterNavigator()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    private val onboardingUseCases: IOnboardingUseCases? = Components.getOnboardingUseCases()

    private val binding: FragmentAuthDataBinding by viewBinding(FragmentAuthDataBinding::bind)
    private var setPhotoDisposable: Disposable? = null
    /**
     * The three text mirrors are what onSaveInstanceState and the save click store; nickText and
     * birthdayText are updated by the text watchers. cityText is written only in setData.
     */
    private var nickText: String = ""
    private var birthdayText: String = ""
    private var cityText: String = ""
    /**
     * Together with cityDetected, this flag decides whether a tap on the city field opens the city
     * chooser or starts auto-detection. After either one has happened, taps always go to the
     * chooser.
     */
    private var geoRequested: Boolean = false
    private var cityDetected: Boolean = false
    /**
     * Holds the single strategy instance that was wired to the view in setupBirthdayInput. The
     * birthdaySelectorStrategy getter builds a new, unconnected instance on every access, so later
     * code must use this field instead.
     */
    private var birthdayStrategy: IBirthdayStrategy? = null

    private val isFirstLogin: Boolean
        get() = requireArguments().getBoolean(FIRST_LOGIN, false)

    private val isShortOnboarding: Boolean
        get() = requireArguments().getBoolean(SHORT_ONBOARDING, true)

    /**
     * Cleared to false at the end of onStart. Because of this, the current user's profile is
     * prefilled only on the first start, and later starts restore what the user typed.
     */
    private val isDataPreset: Boolean
        get() = requireArguments().getBoolean(DATA_PRESET, false)

    /**
     * Read only in onBackPressed, where it chooses between the skip dialog and the please-stay
     * dialog during short onboarding.
     */
    private val isSkipable: Boolean
        get() = requireArguments().getBoolean(CAN_SKIP_GEO, true)

    private val birthdaySelectorStrategy: IBirthdayStrategy
        get() = NumberPickersBirthdayStrategy()

    private val currentLocale: Locale
        get() {
            val resources = requireContext().resources
            val configuration = resources.configuration
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales.get(0)
            } else {
                configuration.locale
            }
            return locale
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate, so a city picked in the chooser is delivered into cityDetected.
        // Errors are logged and then swallowed, and the stream completes quietly.
        val sup = geoFilterNavigator.tryGetResult(requireActivity())
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { this.cityDetected(it) }
        onCreateSubscription.add(sup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        // Setup must come before the listeners and texts below, because setupBirthdayInput creates
        // birthdayStrategy, and updateBtn and setData depend on it.
        setupNickInput()
        setupBirthdayInput()
        if (showCity) {
            setupCityInput()
        }

        binding.city.setVisibility(showCity)

        binding.authPhotoSelector.icon.setOnClickListener(this::showPhotoSelector)
        binding.authPhotoSelector.iconFab.setOnClickListener(this::showPhotoSelector)

        binding.save.setOnClickListener(this)
        binding.save.setText(L10n.localize("auth_apply"))

        binding.title.setText(L10n.localize("auth_new_account_title"))
        binding.subtitle.setText(L10n.localize("auth_new_account_please_add_info"))
        binding.birthday.setPlaceholderText(L10n.localize("auth_birthday_placeholder"))
        binding.male.setText(L10n.localize("auth_sex_male"))
        binding.female.setText(L10n.localize("auth_sex_female"))
        binding.photoLabel.setVisibility(showPhoto)
        binding.authPhotoSelector.root.setVisibility(showPhoto)
        // Both sex buttons share one listener, which makes them behave as a mutually exclusive
        // pair (see onSexChecked).
        binding.male.addOnCheckedChangeListener(this::onSexChecked)
        binding.female.addOnCheckedChangeListener(this::onSexChecked)
        setupScrollView()

        // Gives focus back to the nick or birthday EditText whose id was stored in
        // onSaveInstanceState. The city field is never stored, so it never gets focus back here.
        val currentFocusedFieldId = savedInstanceState?.get(FOCUSED_FIELD_ID) as? Int
        currentFocusedFieldId?.let {
            binding.root.findViewById<EditText>(it)
        }?.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // tryGetLocation runs before setData so that an asynchronously found city can fill the
        // field later. setData fills in the nick, sex, birthday and any city already held in the
        // viewModel.
        tryGetLocation()
        setData()
        KeyboardUtils.showKeyboard(binding.nick)
        UnifyStatistics.clientScreenAboutYourself()
        if (isFirstLogin) {
            UnifyStatistics.clientOnboardingStart()
        }
        // Clears the preset flag so that the next onStart takes values from the viewModel and
        // arguments instead of overwriting user edits with the stored profile.
        arguments?.putBoolean(DATA_PRESET, false)
    }

    override fun getActionBarState(): AuthActionBarState {
        // Keeps components 1, 3, 6, 10 and 11 of the base state. The rest are overridden: the
        // second becomes null, the fourth false, the icon is the close drawable, and fixed
        // elevation resources and values are set.
        val state = super.getActionBarState()
        return state.copy(
            state.component1(),
            null,
            state.component3(),
            false,
            R.drawable.ic_auth_close,
            state.component6(),
            R.attr.themeElevation01dp,
            R.dimen.auth_flat_ab_elevation,
            25,
            state.component10(),
            state.component11()
        )
    }

    override fun setPhoto(uri: Uri) {
        // Photos are ignored when the photo block is hidden. The uri is stored in
        // viewModel.photoInput so that setData can restore photoUri after recreation.
        if (!showPhoto) return
        viewModel.photoInput = uri
        authActivity?.createLoader(binding.authPhotoSelector.loader)
        binding.authPhotoSelector.iconFab.setVisibility(true)
        binding.authPhotoSelector.iconFab.setImageResource(R.drawable.ic_edit_outline_white)
        binding.photoLabel.setText(L10n.localize("auth_data_photo_setted_up"))

        // Any earlier thumbnail load is disposed first, so a slow earlier result cannot overwrite
        // the new photo. The icon stays invisible until this load succeeds.
        abortPhotoLoading()
        binding.authPhotoSelector.icon.visibility = View.INVISIBLE
        setPhotoDisposable = GalleryService.getMediaThumbnail(requireActivity().contentResolver, MediaType.IMAGE, 1, uri)
            // A thumbnail that fails to load completes empty; toSingle turns that into the error below.
            .toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ bitmap ->
                binding.authPhotoSelector.icon.visibility = View.VISIBLE
                // The bitmap is cropped to a circle and wrapped in RoundDrawable before it is
                // shown in the avatar slot.
                val roundedBitmap = BitmapUtils.getCircularBitmap(bitmap)
                val roundDrawable = RoundDrawable(roundedBitmap)
                binding.authPhotoSelector.icon.setImageDrawable(roundDrawable)
                authActivity?.cancelLoader(binding.authPhotoSelector.loader)
            }, {
                // On failure the loader is removed and showFail is called. The icon keeps its
                // INVISIBLE state from before the load.
                authActivity?.cancelLoader(binding.authPhotoSelector.loader)
                showFail()
            })
    }

    /**
     * Resets the avatar slot to the add-photo state: placeholder image, no edit badge and the
     * set-photo label.
     */
    override fun setPlaceholder() {
        binding.authPhotoSelector.icon.setImageResource(R.drawable.ic_add_avatar_auth)
        binding.authPhotoSelector.iconFab.setVisibility(false)
        binding.photoLabel.setText(L10n.localize("auth_data_set_photo"))
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the save button on each resume, because the viewModel may have changed while
        // the fragment was paused.
        updateBtn()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (lifecycle.currentState == Lifecycle.State.CREATED) {
            return
        }
        // Stores the ordinal of the geo detection state. onViewStateRestored turns it back into a
        // DetectLocationState and restarts detection unless it was COMPLETE.
        outState.putInt(BUNDLE_GEO_DETECTING, locationNavigator.currentDetectState.ordinal)
        // Empty fields are not written, so on restore a missing key means there was nothing to
        // refill.
        if (nickText.isNotEmpty()) {
            outState.putString(NICK, nickText)
        }
        if (birthdayText.isNotEmpty()) {
            outState.putString(AGE, birthdayText)
        }
        if (cityText.isNotEmpty()) {
            outState.putString(CITY, cityText)
        }

        // Only nick and birthday are checked, because the city EditText is not focusable in touch
        // mode and cannot hold focus.
        val currentFocusedField = if (binding.nick.editText?.isFocused == true) {
            binding.nick.editText?.id
        } else if (binding.birthday.editText?.isFocused == true) {
            binding.birthday.editText?.id
        } else {
            null
        }

        currentFocusedField?.let {
            outState.putInt(FOCUSED_FIELD_ID, it)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Uses -1 when no state was stored, and getTypeFromOrdinal decides what that maps to.
            val detectType = savedInstanceState.getInt(BUNDLE_GEO_DETECTING, -1)
            val detectState = DetectLocationState.getTypeFromOrdinal(detectType)
            locationNavigator.currentDetectState = detectState
            if (detectState != DetectLocationState.COMPLETE) {
                startGeoRequest()
            }
            val savedNick = savedInstanceState.getString(NICK)
            if (savedNick != null) {
                // Each restored field is validated again so its error text reappears. For the
                // nick, viewModel is also set directly, so updateBtn sees the value.
                binding.nick.editText?.setText(savedNick)
                val nickHint = L10n.localize("profile_name")
                validateInputLayout(binding.nick, nickHint, nickErrorHandler)
                viewModel.nickInput = savedNick
            }
            val savedAge = savedInstanceState.getString(AGE)
            if (savedAge != null) {
                binding.birthday.editText?.setText(savedAge)
                val ageHint = L10n.localize("profile_birthday")
                validateInputLayout(binding.birthday, ageHint, birthdayErrorHandler)
                // Parses the restored birthday into viewModel.birthdayInput, or clears it if the
                // text is not a valid date.
                updateBirthdayInput(savedAge)
            }
            val savedCity = savedInstanceState.getString(CITY)
            if (savedCity != null) {
                binding.city.editText?.setText(savedCity)
                val cityHint = L10n.localize("profile_city")
                validateInputLayout(binding.city, cityHint, cityErrorHandler)
            }
            // Runs once after every restored field is back, so the save button reflects the
            // combined state.
            updateBtn()
        }
    }

    override fun onBackPressed() {
        // Focus is cleared first, so any field that was being edited shows its validation error
        // behind the dialog.
        clearEditTextsFocuses()
        when {
            // On first login the user can never leave; they only see a dialog asking them to stay.
            // During short onboarding, the skip dialog appears only when isSkipable is true.
            isFirstLogin -> showPleaseStayDialog()
            isShortOnboarding -> {
                if (isSkipable) {
                    showSkipableExitDialog()
                } else {
                    showPleaseStayDialog()
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun handlesOnBackPressed(): Boolean {
        // Tells the host that this fragment takes over the back press only during short
        // onboarding.
        return isShortOnboarding
    }

    private fun abortPhotoLoading() {
        // A null disposable gives isDisposed null, so the safe call below is simply skipped.
        if (setPhotoDisposable?.isDisposed != true) {
            setPhotoDisposable?.dispose()
        }
    }

    override fun onDestroyView() {
        // Stops the thumbnail load before the view and binding go away, so its callback never
        // touches a destroyed view.
        abortPhotoLoading()
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                // The raw field texts are also written into the arguments. setData reads NICK and
                // AGE back from them when the viewModel has no value.
                arguments?.putString(NICK, nickText)
                arguments?.putString(AGE, birthdayText)
                arguments?.putString(CITY, cityText)

                // If no current user exists, the click does nothing: nothing is sent, and the
                // onboarding step is not finished.
                val info = Components.getCurrentUser() ?: return
                val geoRecord = viewModel.cityInput
                info.city = geoRecord.name
                // The non-null assertions depend on updateBtn, which enables save only after a sex
                // has been chosen and the birthday strategy has accepted viewModel.birthdayInput.
                info.sex = if (viewModel.sexInput!!) "m" else "f"
                // The birthday is written into the user object first, because
                // SaveUserInfoCommand.getBirthday formats it from that object and not from the
                // viewModel.
                info.setBirthdayMillis(viewModel.birthdayInput!!.timeInMillis)
                info.nick = viewModel.nickInput
                val dataList: MutableList<UserInfoData> = mutableListOf()
                val fields: MutableList<ProfileFieldsFillIn> = mutableListOf()
                // Each saved field is added to two lists: dataList is what gets sent, and fields
                // reports profile completeness. The order is city, gender, birthday and then nick.
                dataList.add(UserInfoData(Field.CITY_CODE, geoRecord.code))
                fields.add(ProfileFieldsFillIn.CITY)
                dataList.add(UserInfoData(Field.GENDER, viewModel.sexInput!!))
                fields.add(ProfileFieldsFillIn.SEX)
                dataList.add(UserInfoData(Field.DATE_BIRTH, SaveUserInfoCommand.getBirthday(info)!!))
                fields.add(ProfileFieldsFillIn.BIRTHDAY)
                dataList.add(UserInfoData(Field.NICK, viewModel.nickInput!!))
                fields.add(ProfileFieldsFillIn.NICK)
                // The subscription to the command's subject is registered before send(), so the
                // region change default action gets the response. It is kept in
                // onCreateSubscription.
                SaveUserInfoCommand(dataList).apply {
                    val cmdSub = infoDataPublishSubject
                        .subscribe(SaveUserInfoCommand.onRegionChangeDefaultAction, LOG_THROWABLE)
                    onCreateSubscription.add(cmdSub)
                }.send()
                UnifyStatistics.clientTapSaveAboutYourself()
                // The screen variant picks which onboarding step is marked as done. A screen
                // without the city field finishes the step that also covers setting up the photo.
                val onboardingStep = if (showCity) OnboardingStep.FILL_PROFILE_DATA else OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO
                onboardingUseCases?.setOnboardingStepFinished(onboardingStep)
                onboardingUseCases?.sendProfileCompletenessInfo(fields)
                hideKeyboardForCurrentFocus()
            }
        }
    }

    /**
     * Errors are shown only after the field loses focus. While it is focused, the default hint
     * comes back and the error is hidden. Example: typing "Al" shows no error until focus leaves,
     * and then the too-short message appears.
     */
    private fun validateInputLayout(inputLayout: FilledOutlinedTextInput, defaultHint: String, checker: AuthFragment.IErrorHandler) {
        val input = inputLayout.editText?.text
        // The text is read before this check, but nothing is shown when the fragment is detached.
        // This keeps the focus listeners from touching the UI after the fragment is removed.
        if (!isAdded) {
            return
        }
        if (inputLayout.editText?.hasFocus() == true) {
            inputLayout.hint = defaultHint
            inputLayout.error = null
            // A focused field may have a null text, so an empty Editable is passed to onHideError
            // in that case.
            checker.onHideError(input ?: Editable.Factory.getInstance().newEditable(""))
            return
        }
        // When the field is not focused, its EditText is assumed to exist and to have text, as all
        // three inputs in this layout do.
        val error: String? = checker.getError(input!!)
        if (TextUtils.isEmpty(error)) {
            inputLayout.error = null
            checker.onHideError(input)
        } else {
            inputLayout.error = error
            checker.onShowError()
        }
    }

    /**
     * The city is chosen through a picker and never typed, so it never reports an error.
     */
    private val cityErrorHandler: AuthFragment.IErrorHandler =
        object : AuthFragment.IErrorHandler() {
            override fun getError(input: Editable): String? {
                return null
            }
        }

    private val nickErrorHandler: AuthFragment.IErrorHandler =
        object : AuthFragment.IErrorHandler() {
            // Empty input reports no error, so an untouched field stays clean. The length checks
            // read the EditText directly rather than the input argument. Example: "Al" is too
            // short; "Alice9" passes the length check but fails the character check.
            override fun getError(input: Editable): String? {
                if (TextUtils.isEmpty(input)) {
                    return null
                } else {
                    val tooShort = (binding.nick.editText?.length() ?: 0) < 3
                    val tooLong = (binding.nick.editText?.length() ?: 0) > 15
                    val illegalCharacter = hasIllegalCharacters(binding.nick.editText?.text.toString())
                    var error: String? = null
                    if (tooShort) {
                        error = L10n.localize("auth_nick_error_hint_short")
                    } else if (tooLong) {
                        error = L10n.localize("auth_nick_error_hint_long")
                    } else if (illegalCharacter) {
                        error = L10n.localize("auth_illegal_characters")
                    }
                    return error
                }
            }
        }

    private val birthdayErrorHandler: AuthFragment.IErrorHandler =
        object : AuthFragment.IErrorHandler() {
            override fun getError(input: Editable): String? {
                // Both TOO_OLD and IS_FUTURE use the generic incorrect-data message. Only a date
                // that is too recent for the minimum age gets the low-age text.
                return when (getBirthdayInputState(input.toString())) {
                    BirthdayInputState.EMPTY -> {
                        null
                    }
                    BirthdayInputState.TOO_YOUNG -> {
                        L10n.localize("auth_birthday_low_age")
                    }
                    BirthdayInputState.TOO_OLD,
                    BirthdayInputState.INVALID,
                    BirthdayInputState.IS_FUTURE -> {
                        L10n.localize("auth_birthday_incorrect_data")
                    }
                    else -> {
                        null
                    }
                }
            }
        }

    private fun setupNickInput() {
        binding.nick.setHint(L10n.localize("profile_name"))
        binding.nick.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit updates the viewModel before updateBtn runs, so the button state reflects
            // the new nick right away.
            override fun afterTextChanged(s: Editable) {
                viewModel.nickInput = s.toString()
                updateBtn()
                nickText = s.toString()
            }
        })
        // The field is validated whenever its focus changes in either direction.
        // validateInputLayout then decides whether to hide the error or show it.
        binding.nick.editText?.setOnFocusChangeListener { _: View?, _: Boolean ->
            val nickHint = L10n.localize("profile_name")
            validateInputLayout(binding.nick, nickHint, nickErrorHandler)
        }
        binding.nick.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.nick.editText?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onNickInputDone()
            }
            // Returns false for DONE, so the action is not consumed and the default editor
            // handling still runs after focus moves. Returns true for any other action.
            actionId != EditorInfo.IME_ACTION_DONE
        }
    }

    private fun onNickInputDone() {
        // Done on the nick goes to the birthday field only when that field is empty. Otherwise
        // focus moves to the root and the keyboard is hidden.
        binding.birthday.editText?.let { birthdayInput ->
            if (birthdayInput.text.isNullOrEmpty()) {
                birthdayInput.requestFocus()
            } else {
                binding.root.requestFocus()
                KeyboardUtils.hideKeyboard(binding.root)
            }
        }
    }

    private fun setupBirthdayInput() {
        // Falls back to no predefinition when onboardingUseCases is missing.
        val isBirthdayPredefined = onboardingUseCases?.dateOfBirthPredefiningState ?: false
        val selectorStrategy = birthdaySelectorStrategy
        selectorStrategy.setUpView(this, binding.root)
        selectorStrategy.setDateOfBirthPredefinitionEnabled(isBirthdayPredefined)
        // The picker strategy reports a Calendar, or null when cleared. A picked date moves focus
        // to the city field if it can take focus; otherwise the keyboard is hidden.
        selectorStrategy.setOnDateChangeListener { localizedDate: Calendar? ->
            viewModel.birthdayInput = localizedDate
            if (localizedDate != null) {
                if (binding.city.isFocusable) {
                    binding.city.requestFocus()
                } else {
                    binding.root.requestFocus()
                    hideKeyboardForCurrentFocus()
                }
            }
            updateBtn()
        }
        selectorStrategy.setOnEditClicked { clearEditTextsFocuses() }
        birthdayStrategy = selectorStrategy

        val birthdayHint = L10n.localize("profile_birthday")
        binding.birthday.setHint(birthdayHint)
        // If the layout has no EditText, the hint is still set, but no watchers, mask or filter
        // are installed.
        val input = binding.birthday.editText ?: return
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Parses the text on every change, so viewModel.birthdayInput always matches the
                // typed text: a valid date gives a Calendar, and anything else gives null.
                updateBirthdayInput(s.toString())
                updateBtn()
                birthdayText = s.toString()
            }
        })
        val autoFillMask = L10n.localize("birthday_autofill_expression")
        // The localized mask formats digits as they are typed. dateFilter runs before it and pads
        // single leading digits.
        val birthdayTextChangeListener = MaskedTextChangedListener(autoFillMask, input)
        input.filters = arrayOf(dateFilter)
        input.addTextChangedListener(birthdayTextChangeListener)
        // Assigning this replaces any focus listener that was set earlier on this EditText. It
        // validates on focus change and refreshes the save button.
        input.onFocusChangeListener = View.OnFocusChangeListener { _: View?, _: Boolean ->
            val hint = L10n.localize("profile_birthday")
            validateInputLayout(binding.birthday, hint, birthdayErrorHandler)
            updateBtn()
        }
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the birthday only clears focus, which triggers the focus listener above
                // and so shows any date error.
                binding.birthday.editText?.clearFocus()
            }
            actionId != EditorInfo.IME_ACTION_DONE
        }
    }

    private fun setupCityInput() {
        val focusListener = View.OnFocusChangeListener { _: View?, _: Boolean -> validateInputLayout(binding.city, L10n.localize("profile_city"), cityErrorHandler) }
        val cityClickListener = View.OnClickListener {
            // A tap opens the city chooser once a request has been made or a city has been found.
            // Before that, a tap starts auto-detection, which may ask for location permission.
            if (geoRequested || cityDetected) {
                val activity = requireActivity()
                geoFilterNavigator.chooseCity(activity)
            } else {
                UnifyStatistics.clientTapAutoDetectCity()
                startGeoRequest()
            }
        }
        binding.city.setHint(L10n.localize("profile_city"))
        // Not focusable in touch mode, so a tap fires the click listener instead of opening the
        // keyboard.
        binding.city.editText?.setFocusableInTouchMode(false)
        binding.city.editText?.onFocusChangeListener = focusListener
        binding.city.editText?.setOnClickListener(cityClickListener)
        // The end icon forwards to the same click handler. cityDetected later removes this icon
        // listener.
        binding.city.setEndIconOnClickListener { binding.city.editText?.callOnClick() }
    }

    private fun setupScrollView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requires API 23 for scroll listeners. The action bar is flat only at scroll position
            // 0 and raised everywhere else.
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val elevationId = if (scrollY == 0)
                    R.dimen.auth_flat_ab_elevation
                else
                    R.dimen.auth_default_ab_elevation
                val elevation = resources.getDimension(elevationId)
                val actionBar = lifecycleActivity?.findViewById<View>(R.id.auth_action_bar)
                actionBar?.elevation = elevation
            }
        }
    }

    private fun onSexChecked(buttonView: MaterialButton, isChecked: Boolean) {
        val anotherButton: MaterialButton
        // The checked button becomes unclickable so it cannot be unchecked by tapping it again.
        // The other button becomes clickable again.
        buttonView.isClickable = !isChecked
        val isMale = buttonView == binding.male
        anotherButton = if (isMale) {
            binding.female
        } else {
            binding.male
        }
        // If this changes the other button's state, its listener runs here and sets sexInput to
        // its own side. The assignment below runs after that, so the tapped button's side is what
        // remains.
        anotherButton.isChecked = !isChecked
        anotherButton.isClickable = isChecked
        // The viewModel is updated only while the fragment is attached to an auth activity.
        authActivity?.let {
            viewModel.sexInput = isMale
            updateBtn()
            clearEditTextsFocuses()
            buttonView.requestFocus()
        }
        hideKeyboardForCurrentFocus()
    }

    private fun hideKeyboardForCurrentFocus() {
        authActivity?.currentFocus?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    private fun startGeoRequest() {
        geoRequested = true
        // Detection runs on the io scheduler. If a location is found, it is turned into a city
        // GeoRecord. If no location is available, the city chooser opens and its result takes its
        // place.
        val sup = locationNavigator.tryDetectLocationWithRequestPermissions(requireActivity(), "AuthFillData")
            .subscribeOn(Schedulers.io())
            .flatMap { (locationOptional) ->
                locationOptional?.let {
                    geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY)
                } ?: run {
                    geoFilterNavigator.chooseCity(requireActivity())
                }
            }
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { this.cityDetected(it) }
        onCreateSubscription.add(sup)
    }

    private fun tryGetLocation() {
        // A passive lookup that uses no permission request. Without a location it falls back to
        // the city already in the viewModel, if that city has a non-empty code.
        val sup = locationUseCases.getCurrentLocation()
            .subscribeOn(Schedulers.io())
            .flatMapMaybe { (locationOptional) ->
                locationOptional?.let {
                    geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY)
                } ?: viewModel.cityInput.let { geoRecord ->
                    if (geoRecord.code != "") {
                        Maybe.just(geoRecord)
                    } else Maybe.empty()
                } ?: Maybe.empty()
            }
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { this.cityDetected(it) }
        onCreateSubscription.add(sup)
    }

    private fun clearEditTextsFocuses() {
        binding.nick.editText?.clearFocus()
        binding.birthday.editText?.clearFocus()
        binding.city.editText?.clearFocus()
        binding.root.requestFocus()
    }

    private fun cityDetected(location: GeoRecordInfo) {
        // The viewModel is updated before the lifecycle check, so the chosen city is kept even if
        // the view is already gone.
        viewModel.cityInput = location

        // viewLifecycleOwner throws when there is no view, so any failure here is only logged. In
        // that case the field simply stays unfilled.
        try {
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                cityDetected = true
                binding.city.run {
                    editText?.let {
                        it.setText(location.name)
                        // After a city is set, the field and its EditText stop taking focus. The
                        // end icon listener is also removed, but a tap on the EditText still opens
                        // the chooser.
                        it.isFocusable = false
                    }
                    isFocusable = false
                    // The hint tells the user whether the city was detected automatically or
                    // selected.
                    hint = L10n.localize(if (location.autoDetected) "auth_city_autodetected" else "profile_city")
                    setEndIconOnClickListener(null)
                }
                updateBtn()
            }
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    private fun setData() {
        var nick: String?
        val city: String?
        var male: Boolean?
        var dateOfBirth: Calendar?
        if (isDataPreset) {
            val currentUser = Components.getCurrentUser()
            nick = currentUser?.nick
            city = null
            male = currentUser?.isMale
            dateOfBirth = currentUser?.birthday

        } else {
            nick = viewModel.nickInput ?: arguments?.getString(NICK)
            city = viewModel.cityInput.name
            male = viewModel.sexInput
            dateOfBirth = viewModel.birthdayInput
            // Restores the picked photo only when the base class has not already set a photoUri.
            if (viewModel.photoInput != null && photoUri == null) {
                photoUri = viewModel.photoInput
            }
        }

        if (!TextUtils.isEmpty(nick)) {
            binding.nick.editText?.setText(nick)
        }
        if (!TextUtils.isEmpty(city)) {
            binding.city.editText?.setText(city)
            cityText = city.toString()
        }

        // Checking one button fires onSexChecked, which unchecks the other and updates
        // viewModel.sexInput.
        if (male != null) {
            (if (male) binding.male else binding.female).isChecked = true
        }

        birthdayStrategy?.setCurrentDate(dateOfBirth)

        // The raw text from the save click is used only when no Calendar exists. This keeps partly
        // typed or invalid text visible after a return.
        val dateOfBirthText = arguments?.getString(AGE)
        if (dateOfBirth == null && dateOfBirthText != null) {
            binding.birthday.editText?.setText(dateOfBirthText)
        }
    }

    private fun showPleaseStayDialog() {
        ConfirmDialog()
            .setCaption(L10n.localize("auth_dialog_stay_please_title"))
            .setText(L10n.localize("auth_dialog_stay_please_text"))
            .setPositiveText(L10n.localize("ok"))
            .setNegativeVisible(false)
            .setPositiveAction {
                UnifyStatistics.clientTapAboutYourselfWaitOk()
            }
            .show(lifecycleActivity)
        UnifyStatistics.clientScreenAboutYourselfWait()
    }

    private fun showSkipableExitDialog() {
        ConfirmDialog()
            .setCaption(L10n.localize("short_onboarding_on_close_title"))
            .setText(L10n.localize("short_onboarding_on_close_text"))
            .setPositiveText(L10n.localize("chat_settings_adding_btn"))
            .setPositiveAction {
                UnifyStatistics.clientTapAboutYourselfAddCityGo()
                startGeoRequest()
            }.setNegativeText(L10n.localize("postpone"))
            .setNegativeAction {
                UnifyStatistics.clientTapAboutYourselfAddCitySkip()
                onboardingUseCases?.setOnboardingStepFinished(OnboardingStep.FILL_PROFILE_DATA)
            }
            .show(lifecycleActivity)
        UnifyStatistics.clientScreenAboutYourselfAddCity()
    }

    private fun updateBtn() {
        // Throws if the fragment is not attached to an auth activity, so callers must run only
        // while it is attached.
        authActivity!!
        // The birthday check goes through the strategy's validate. The nick check uses the same
        // rules as the nick error handler.
        val baseInputValidated = (birthdayStrategy?.validate(viewModel.birthdayInput) ?: false) && isValidNick(viewModel.nickInput)
        val inputValidated = if (showCity) {
            // The city is required only when the city field is shown. A set city is one with a
            // non-empty code.
            baseInputValidated && viewModel.cityInput.code.isNotEmpty()
        } else {
            baseInputValidated
        }
        val saveEnabled = inputValidated && (viewModel.sexInput != null)
        binding.save.isEnabled = saveEnabled
        if (saveEnabled) {
            // Enabling save also scrolls down, so the button comes into view.
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        val viewGroup = binding.root as? ViewGroup ?: return
        // Scroll distance is the content bottom minus the visible bottom. Example: last child
        // bottom 1800, padding 40, scrollY 0 and height 1200 give a scroll of 640 pixels.
        val bottom = viewGroup.getChildAt(viewGroup.childCount - 1).bottom + binding.root.paddingBottom
        val scrollY = binding.root.scrollY
        val screenHeight = binding.root.height
        val scrollTo = bottom - (scrollY + screenHeight)
        binding.scrollView.smoothScrollBy(0, scrollTo)
    }

    private fun isValidNick(nick: String?): Boolean {
        return if (nick == null) {
            false
        } else {
            val length = nick.length
            // The length range is inclusive, from 3 to 15. Example: "Anna-Maria" (10 characters)
            // is valid, and "Jo" is not.
            length in 3..15 && !hasIllegalCharacters(nick)
        }
    }

    private fun hasIllegalCharacters(nick: String): Boolean {
        // Only letters from any script, spaces, dots, apostrophes and hyphens are allowed. An
        // empty string also counts as illegal, because the pattern needs at least one character.
        return !Regex("^[\\p{L} .'-]+\$").matches(nick)
    }

    private fun updateBirthdayInput(input: String) {
        // The state is classified first and the text is parsed again only when it is VALID. Any
        // other state clears viewModel.birthdayInput.
        val isValid = getBirthdayInputState(input) == BirthdayInputState.VALID
        val date = if (isValid) parseDate(input) else null
        val calendar = if (isValid && date != null) {
            Calendar.getInstance().apply {
                time = date
            }
        } else null
        viewModel.birthdayInput = calendar
    }

    private fun getBirthdayInputState(input: String): BirthdayInputState {
        // Empty input is EMPTY without parsing, so an untouched field shows no error.
        if (input.isEmpty()) return BirthdayInputState.EMPTY
        val now = Calendar.getInstance()
        // now is moved back TOP_AGE_RESTRICTION years. A date before it counts as TOO_OLD.
        now.roll(Calendar.YEAR, Config.TOP_AGE_RESTRICTION.getInt() * -1)
        val topYear = Calendar.getInstance()
        // topYear is moved back BOTTOM_AGE_RESTRICTION years. A date after it counts as TOO_YOUNG.
        topYear.roll(Calendar.YEAR, Config.BOTTOM_AGE_RESTRICTION.getInt() * -1)
        val currentDate = Calendar.getInstance()

        val date = try {
            // A parse failure throws, and the catch turns it into INVALID. It also clears the
            // viewModel birthday, so save cannot use a stale date.
            parseDate(input)!!
        } catch (e: Exception) {
            viewModel.birthdayInput = null
            return BirthdayInputState.INVALID
        }
        val isYoung = now.time.time > date.time
        val isOld = topYear.time.time < date.time
        val isFuture = currentDate.time.time < date.time

        // Order matters: a future date is always IS_FUTURE, even though it is also newer than the
        // minimum-age bound.
        return when {
            isFuture -> BirthdayInputState.IS_FUTURE
            isYoung -> BirthdayInputState.TOO_OLD
            isOld -> BirthdayInputState.TOO_YOUNG
            else -> {
                BirthdayInputState.VALID
            }
        }
    }

    private fun parseDate(input: String): Date? {
        val pattern = L10n.localize("birthday_parse_regex")
        // The localized pattern picks the parse locale. A pattern that starts with 'd' uses
        // Russian; any other pattern uses English.
        val locale = if (pattern.first() == 'd') Locale("ru") else Locale.ENGLISH
        return SimpleDateFormat(pattern, locale).run {
            // Strict parsing rejects impossible dates. For example, "31.02.2000" throws instead of
            // rolling over into March.
            isLenient = false
            parse(input)
        }
    }

    private val nameFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (char in start until end) {
            if (source?.get(char)?.isDigit() == true) {
                return@InputFilter ""
            }
        }
         null
    }

    // Pads a single leading digit of the day or month part with "0" when no two-digit value can start with it
    private val dateFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (dend <= dstart && source?.length == 1 && source.first().isDigit()) {
            val numericChar = source.first().getNumericOptional() ?: 0
            val (dayFraction, monthFraction) =
                if (L10n.localize("birthday_parse_regex").first() == 'd') 0 to 3 else 3 to 0
            return@InputFilter when (dstart) {
                // Example with a day-first pattern: typing 5 at position 0 becomes "05", and
                // typing 2 at position 3 becomes "02". Typing 3 at position 0 stays "3", because
                // it can begin 30 or 31.
                dayFraction -> if (numericChar > 3) "0$numericChar" else null
                monthFraction -> if (numericChar > 1) "0$numericChar" else null
                else -> null
            }
        }
        return@InputFilter null
    }

    /**
     * Returns the digit's value, or null for a non-digit.
     */
    private fun Char.getNumericOptional() = if (isDigit()) Character.getNumericValue(this) else null
}
