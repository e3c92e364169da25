/*
 * Collects the user's city on an auth screen, shows the chosen photo's thumbnail, and on save
 * writes the nick, sex, birthday and city held in the shared activity view model to the current
 * user and sends them with SaveUserInfoCommand. When the view is created it tries a silent
 * location lookup. Tapping the city field or its end icon starts a detection that requests
 * permissions and falls back to a manual city picker. Both paths end in cityDetected, which stores
 * the city, locks the field and enables saving once the city code is non-empty.
 */
package drug.vokrug.activity.auth

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.AlbumPhotoUploader
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthCityBinding
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.RoundDrawable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.utils.image.BitmapUtils
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class AuthFragmentCity : AuthFragment(R.layout.fragment_auth_city), View.OnClickListener {

    /**
     * Holds the thumbnail load so that a newer load or onDestroyView can cancel it; the location
     * subscriptions are tied to the lifecycle instead.
     */
    private var setPhotoDisposable: Disposable? = null

    /**
     * Nullable, and the onboarding calls in onClick are skipped when it is null.
     */
    private val onBoardingUseCases: IOnboardingUseCases? = Components.getOnboardingUseCases()
    private val locationUseCases: ILocationUseCases = Components.getILocationUseCases()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val geoFilterNavigator: IGeoFilterNavigator = Components.getGeoFilterNavigator()

    private val binding by viewBinding(FragmentAuthCityBinding::bind)
    /**
     * Shared through the activity with the other auth screens, so the nick, sex, birthday and
     * photo entered earlier are read here.
     */
    private val viewModel by activityViewModels<AuthViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        UnifyStatistics.clientScreenAboutYourself()

        binding.save.apply {
            setOnClickListener(this@AuthFragmentCity)
            text = L10n.localize("auth_apply")
        }

        // Falls back to an empty name when no nick was entered.
        binding.title.text = L10n.localize("auth_user_hi", viewModel.nickInput ?: "")
        binding.subtitle.text = L10n.localize("auth_city_input_description")

        setupCityInput()
        setupScrollView()
        setupUserPhoto()
        tryGetLocation()
    }

    @SuppressLint("CheckResult")
    private fun tryGetLocation() {
        // Emits the city paired with whether it came from a real location. Errors are logged and
        // swallowed, so the field simply stays ready for manual input.
        locationUseCases.getCurrentLocation()
            .flatMapMaybe { (location) ->
                // Without a location, fall back to the city already entered, if any
                val megaObservable = location
                    ?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) }
                    ?: ((if (viewModel.cityInput.code != "") Maybe.just(viewModel.cityInput) else null) ?: Maybe.empty())
                // The flag is true only when a location was found. A city restored from the view
                // model gets false and so shows the plain "profile_city" hint. With no location
                // and no stored city code the Maybe completes empty, and nothing changes.
                megaObservable.map { it to (location != null) }
            }
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { (city, autoDetected) -> cityDetected(city, autoDetected) }
            .disposeBy(lifecycle.disposers.onDestroy)

    }

    private fun setupUserPhoto() {
        // Without a chosen photo the selector keeps its default look and no loader is created.
        val photoInput = viewModel.photoInput ?: return

        authActivity?.createLoader(binding.loader)
        // Cancels any earlier thumbnail load so a stale bitmap cannot overwrite this one.
        abortPhotoLoading()
        // INVISIBLE keeps the selector's layout space while it waits. On error it stays invisible
        // and only the loader is cancelled.
        binding.authPhotoSelector.visibility = View.INVISIBLE
        // Decoding runs on the io scheduler; the bitmap is applied on the UI thread.
        GalleryService.getMediaThumbnail(requireActivity().contentResolver, MediaType.IMAGE, 1, photoInput)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .doOnError { authActivity?.cancelLoader(binding.loader) }
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { bitmap ->
                    binding.authPhotoSelector.visibility = View.VISIBLE
                    binding.authPhotoSelector.setImageDrawable(RoundDrawable(BitmapUtils.getCircularBitmap(bitmap)))
                    authActivity?.cancelLoader(binding.loader)
                }.also {
                    setPhotoDisposable = it
                }
    }

    private fun cityDetected(city: GeoRecordInfo, autoDetected: Boolean) {
        // Stored before updateBtn, which reads this code to decide whether saving is allowed.
        viewModel.cityInput = city
        binding.city.apply {
            val cityString = city.name

            // The edit text and the layout are both made non-clickable and non-focusable, and the
            // end icon listener is removed, so once a city is set this field can no longer start
            // another detection.
            editText?.apply {
                setText(cityString)
                isClickable = false
                isFocusable = false
            }

            isFocusable = false
            isClickable = false
            hint = if (autoDetected) L10n.localize("auth_city_autodetected") else L10n.localize("profile_city")
            setEndIconOnClickListener(null)
        }
        updateBtn()
    }

    private fun updateBtn() {
        authActivity ?: return
        // Saving is enabled only when the stored city has a non-empty code.
        binding.save.isEnabled = viewModel.cityInput.code.isNotEmpty()
    }

    private fun setupScrollView() {
        // View.setOnScrollChangeListener needs API 23. Older devices keep the elevation given by
        // getActionBarState.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val elevation = if (scrollY == 0) R.dimen.auth_flat_ab_elevation else R.dimen.auth_default_ab_elevation
                lifecycleActivity?.findViewById<View>(R.id.auth_action_bar)?.elevation =
                    resources.getDimension(elevation)
            }
        }
    }

    /**
     * Never reports an error, so validateInputLayout always takes the hide-error path for the city
     * field.
     */
    private val cityErrorHandler = object : IErrorHandler() {
        override fun getError(input: Editable): String? {
            return null
        }
    }

    @SuppressLint("Recycle")
    private fun validateInputLayout(inputLayout: FilledOutlinedTextInput, defaultHint: String, checker: IErrorHandler) {
        val editable = inputLayout.editText?.text

        // Returns before touching the layout if the fragment is no longer added.
        if (!isAdded) return
        // While focused, the default hint is restored and any error cleared; after focus leaves,
        // the checker decides whether an error is shown.
        if (inputLayout.editText?.hasFocus() == true) {
            inputLayout.hint = defaultHint
            inputLayout.error = null
            checker.onHideError(editable ?: Editable.Factory.getInstance().newEditable(""))
        } else {
            val errorString = checker.getError(editable!!)
            inputLayout.error = if (!TextUtils.isEmpty(errorString)) errorString else null
            if (TextUtils.isEmpty(errorString)) {
                checker.onHideError(editable)
            } else {
                checker.onShowError()
            }
        }
    }

    private fun setupCityInput() {
        // Each focus change re-runs validation with the default city hint.
        val focusListener = View.OnFocusChangeListener { _, _ -> validateInputLayout(binding.city, L10n.localize("profile_city"), cityErrorHandler) }
        val clickListener = View.OnClickListener {
            UnifyStatistics.clientTapAutoDetectCity()
            startGeoRequest()
        }
        binding.city.apply {
            hint = L10n.localize("profile_city")
            // Not focusable in touch mode, so no keyboard opens and a tap reaches the click
            // listener, which starts detection.
            editText?.isFocusableInTouchMode = false
            editText?.onFocusChangeListener = focusListener
            editText?.setOnClickListener(clickListener)
            // Routes the end icon through the same click listener, so it is counted in statistics
            // and starts detection too.
            setEndIconOnClickListener {
                binding.city.editText?.callOnClick()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startGeoRequest() {
        // Unlike tryGetLocation, this asks for permissions. If it still gets no location it opens
        // the manual city chooser, and that pick is reported with autoDetected false.
        locationNavigator.tryDetectLocationWithRequestPermissions(requireActivity(), "AuthFillData")
            .flatMap { (location) ->
                // Without a location, let the user pick the city manually
                val megaObservable = location?.let {
                    geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY)
                } ?: geoFilterNavigator.chooseCity(requireActivity())
                megaObservable.map { it to (location != null) }
            }
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { (city, autoDetected) -> cityDetected(city, autoDetected) }
            .disposeBy(lifecycle.disposers.onDestroy)
    }

    /**
     * Keeps the base state and overrides only the back icon, the flat elevation and the progress
     * value.
     */
    override fun getActionBarState(): AuthActionBarState = super.getActionBarState().copy(
            backIcon = R.drawable.ic_auth_back,
            actionBarElevation = R.dimen.auth_flat_ab_elevation,
            progress = 33
    )

    override fun onClick(view: View?) {
        view ?: return
        if (view.id == R.id.save) {
            // Without a current user nothing is saved, tracked or marked finished.
            val user = Components.getCurrentUser() ?: return
            val city = viewModel.cityInput
            user.city = city.name
            // A null sexInput is stored locally as "f", but the GENDER field is sent only when
            // sexInput is non-null.
            user.sex = if (viewModel.sexInput == true) "m" else "f"
            viewModel.birthdayInput?.let { user.setBirthdayMillis(it.timeInMillis) }
            user.nick = viewModel.nickInput

            val userDataList = mutableListOf<SaveUserInfoCommand.UserInfoData>()
            val profileDataList = mutableListOf<ProfileFieldsFillIn>()

            // Every field is always listed in profileDataList for the completeness report, while
            // userDataList gets only values that exist. For example, with no nick, NICK is still
            // reported but no Field.NICK entry is sent.
            userDataList += SaveUserInfoCommand.UserInfoData(Field.CITY_CODE, city.code)
            profileDataList += ProfileFieldsFillIn.CITY
            viewModel.sexInput?.let { sex ->
                userDataList += SaveUserInfoCommand.UserInfoData(Field.GENDER, sex)
            }
            profileDataList += ProfileFieldsFillIn.SEX
            // Reads the birthday back from the user after setBirthdayMillis above, so that call
            // must come first.
            SaveUserInfoCommand.getBirthday(user)?.let { birthday ->
                userDataList += SaveUserInfoCommand.UserInfoData(Field.DATE_BIRTH, birthday)
            }
            profileDataList += ProfileFieldsFillIn.BIRTHDAY
            viewModel.nickInput?.let { nick ->
                userDataList += SaveUserInfoCommand.UserInfoData(Field.NICK, nick)
            }
            profileDataList += ProfileFieldsFillIn.NICK
            SaveUserInfoCommand(userDataList).apply {
                // Subscribes before send() so the command's published results reach the default
                // handler. The subscription is disposed when the fragment is destroyed.
                infoDataPublishSubject.subscribe(SaveUserInfoCommand.onRegionChangeDefaultAction, LOG_THROWABLE).disposeBy(lifecycle.disposers.onDestroy)
                send()
            }

            if (viewModel.photoInput == null) {
                UnifyStatistics.clientTapOnbordingSkipChoosePhoto()
            } else {
                UnifyStatistics.clientTapConfirmPhoto()
            }

            UnifyStatistics.clientTapSaveAboutYourself()

            // Marks the city step finished before the photo check below, so this happens whether
            // or not a photo was chosen.
            onBoardingUseCases?.setOnboardingStepFinished(OnboardingStep.SETUP_CITY)
            onBoardingUseCases?.sendProfileCompletenessInfo(profileDataList)

            // Without a photo the method returns here, so the keyboard is hidden below only after
            // an upload has started.
            val photoData = viewModel.photoInput ?: return
            AlbumPhotoUploader.upload(photoData, context, null, null)

            authActivity?.let {
                val focus = it.currentFocus ?: return@let
                KeyboardUtils.hideKeyboard(focus)
            }
        }
    }

    private fun abortPhotoLoading() {
        // Disposes only a live subscription; a null or already disposed one is left alone.
        if (setPhotoDisposable?.isDisposed != true) setPhotoDisposable?.dispose()
    }

    override fun onDestroyView() {
        // Stops a pending thumbnail callback from touching the binding after the view is gone.
        abortPhotoLoading()
        super.onDestroyView()
    }
}
