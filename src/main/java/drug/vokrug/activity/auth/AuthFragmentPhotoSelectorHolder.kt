/*
 * Base fragment for the onboarding photo step. It keeps the chosen photo URI in the fragment
 * arguments, seeds it from the activity-scoped AuthViewModel when empty, and renders it through
 * the overridable setPhoto or setPlaceholder hooks. Taps go through a throttled processor that
 * opens the image chooser. The chosen image comes back on the activity-scoped
 * ChooseImagesViewModel action stream. Both subscriptions are created in onStart and disposed in
 * onStop, so they exist only while the fragment is started.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.lannetia.auth.presentation.AuthActionBarState
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.FragmentArgumentsParcelableItemDelegate
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.widget.chooseimages.ChooseImagesActions
import drug.vokrug.widget.chooseimages.ChooseImagesArgs
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator
import drug.vokrug.widget.chooseimages.ChooseImagesViewModel
import io.reactivex.processors.PublishProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class AuthFragmentPhotoSelectorHolder: AuthFragment {
    companion object {
        const val URI_KEY = "uri"
        const val PROGRESS = 55

        const val USER_MALE_ARGS_KEY = "user_sex"
    }

    constructor(): super()
    constructor(@LayoutRes resId: Int): super(resId)

    @Inject
    lateinit var chooseImagesNavigator: ChooseImagesNavigator

    protected val viewModel by activityViewModels<AuthViewModel>()
    private val chooseImagesViewModel by activityViewModels<ChooseImagesViewModel>()
    /**
     * Kept in the fragment arguments under URI_KEY through the delegate rather than in a plain
     * field, so a picked photo stays with the fragment's arguments.
     */
    protected var photoUri by FragmentArgumentsParcelableItemDelegate<Uri?>(URI_KEY)
    private val showPhotoProcessor = PublishProcessor.create<Unit>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so chooseImagesNavigator is set before any later
        // lifecycle step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenOnbordingChoosePhoto()
    }

    override fun onStart() {
        super.onStart()

        // The view model input is used only when the arguments hold no URI, so a photo picked here
        // takes precedence over it.
        if(photoUri == null) photoUri = viewModel.photoInput
        photoUri.let {
            if(it != null) {
                setPhoto(it)
            } else {
                setPlaceholder()
            }
        }

        // Subscribed again on every start and disposed on stop, so repeated start/stop cycles
        // never leave duplicate subscribers.
        chooseImagesViewModel.actionFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { processChooseImageAction(it) },
                { handleThrowable(it) }
            )
            .disposeBy(lifecycle.disposers.onStop)

        // Throttled so repeated taps open the image picker only once
        showPhotoProcessor
            .observeOn(UIScheduler.uiThread())
            .throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe(
                { launchImageSelection() },
                { handleThrowable(it) }
            )
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Hooks for subclasses; the base class renders nothing.
     */
    protected open fun setPhoto(uri: Uri) { /* no-op */ }

    protected open fun setPlaceholder() { /* no-op */ }

    override fun getActionBarState(): AuthActionBarState = super.getActionBarState().copy(
        abTitle = "auth_photo_action",
        backIcon = R.drawable.ic_auth_back,
        actionBarColorAttr = R.attr.themeElevation01dp,
        actionBarElevation = R.dimen.auth_flat_ab_elevation,
        progress = PROGRESS,
        contentColor = R.attr.themeOnSurfaceHigh)

    override fun abButtonClicked() {
        UnifyStatistics.clientTapOnbordingSkipChoosePhoto()
        // Skipping marks the photo step finished; if no onboarding use cases are available, the
        // call is skipped.
        Components.getOnboardingUseCases()?.setOnboardingStepFinished(OnboardingStep.SETUP_PROFILE_PHOTO)
    }

    protected fun showFail() {
        authActivity?.showInfoDialog("auth_photo_failed", null)
    }

    protected fun showPhotoSelector(source: View) {
        // PublishProcessor does not buffer, so a tap made while the fragment is stopped is
        // dropped. Taps within 600 ms of an accepted one are also ignored.
        showPhotoProcessor.onNext(Unit)
    }

    private fun launchImageSelection() {
        val args = ChooseImagesArgs().copy(
            headerText = L10n.localize("choose_profile_photo"),
        )
        chooseImagesNavigator.launchImageSelection(args)
    }

    private fun processChooseImageAction(action: ChooseImagesActions) {
        if(action is ChooseImagesActions.ImagesSelected) {
            // Only the first selected image is used; an empty selection leaves the current photo
            // unchanged.
            val photo = action.images.getOrNull(0) ?: return
            UnifyStatistics.clientTapOnbordingChoosePhoto("preview")
            setPhoto(photo)
            photoUri = photo
        }
    }
}
