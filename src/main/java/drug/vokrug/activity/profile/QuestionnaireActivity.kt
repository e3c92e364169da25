/*
 * Shows a questionnaire one question fragment at a time and turns taps on its buttons into intents
 * for a view model. The view model answers on two Rx streams. Actions either finish the screen or
 * swap in the fragment for a field with a slide animation. View states drive the progress bar, the
 * back and next buttons and the subheader. Both subscriptions start in onStart and are disposed on
 * stop, so updates only reach a started activity. Injection must succeed in onCreate before
 * anything touches viewModel, because the view model factory is an injected field.
 */
package drug.vokrug.activity.profile

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.BindActivity
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.profile.databinding.ActivityQuestionnaireBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment
import drug.vokrug.profile.presentation.questionnaire.FieldAppearance
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewState
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.uikit.applyStatusBarIconsTint
import javax.inject.Inject

class QuestionnaireActivity : UpdateableActivity() {

    /**
     * Set by inject(), and read only when the viewModels delegate first creates the view model, so
     * it must be injected before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: QuestionnaireViewModelFactory

    private val binding: ActivityQuestionnaireBinding by BindActivity(R.layout.activity_questionnaire)

    private val viewModel: QuestionnaireViewModel by viewModels {
        // The intent extras become the default saved-state arguments handed to the Dagger-backed
        // factory.
        DaggerSavedStateViewModelFactory(viewModelFactory, this, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On failure inject() has already called through to super.onCreate and started returning
        // to the launcher, so returning here avoids a second super call and skips window and view
        // setup.
        if (!inject()) return
        super.onCreate(savedInstanceState)
        setupWindow()
        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // Actions are handled on the UI thread, and stream errors go to handleThrowable instead of
        // reaching the subscriber unhandled.
        viewModel.actionsFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { execute(it) },
                { handleThrowable(it) }
            ).disposeBy(lifecycle.disposers.onStop)

        // render can itself send LoadInitialQuestion, so the first uninitialized state emitted
        // after subscribing is what starts loading.
        viewModel.viewStateFlow
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { render(it) },
                { handleThrowable(it) }
            ).disposeBy(lifecycle.disposers.onStop)
    }

    private fun inject(): Boolean {
        val userUiComponent = Components.getUserUiComponent()

        if (userUiComponent == null) {
            // The platform requires an activity's onCreate to call through to super even when the
            // activity leaves at once. Null is passed so no saved state is restored.
            super.onCreate(null)
            returnToLauncher(this)
            return false
        }

        userUiComponent.inject(this)
        return true
    }

    private fun setupWindow() {
        window.statusBarColor = getAttrColor(R.attr.themeElevation01dp)
        window.applyStatusBarIconsTint(true, R.attr.themeElevation01dp)
    }

    private fun setupViews() {
        binding.scrollView.setOnScrollChangeListener(scrollListener)

        // All four buttons share one debounced listener, and sendClickIntent tells them apart by
        // reference identity.
        listOf<View>(
            binding.nextQuestionExtended,
            binding.nextQuestion,
            binding.previousQuestion,
            binding.close
        ).forEach { it.setOnDebouncedClickListener(::sendClickIntent) }

        binding.nextQuestionExtended.text = L10n.localize("auth_apply")
        binding.title.text = L10n.localize("about_myself")
    }

    private fun sendClickIntent(view: View) {
        // For example, a tap on nextQuestionExtended maps to LoadNextQuestion, the same as the
        // small button. Any other view maps to null, and nothing is sent.
        val intent = when {
            view === binding.nextQuestion ||
            view === binding.nextQuestionExtended -> QuestionnaireIntents.LoadNextQuestion
            view === binding.previousQuestion -> QuestionnaireIntents.LoadPreviousQuestion
            view === binding.close -> QuestionnaireIntents.Close
            else -> null
        }

        intent?.let { viewModel.execute(it) }
    }

    private fun execute(action: QuestionnaireAction) {
        when (action) {
            QuestionnaireAction.Finish -> finish()
            is QuestionnaireAction.GoToFieldFragment -> goToFieldFragment(
                field = action.field,
                isToRightDirection = action.fieldAppearance == FieldAppearance.RIGHT,
                statSource = action.statSource
            )
        }
    }

    // Top background gets the elevation colour once the content is scrolled away from the top
    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        val elevation = if (binding.scrollView.canScrollVertically(-1)) getAttrColor(R.attr.themeElevation01dp) else 0
        // canScrollVertically(-1) is false at scrollY 0, which gives colour 0, a fully transparent
        // ARGB value, so the top background clears again when scrolled back up.
        binding.bgTop.setBackgroundColor(elevation)
    }

    private fun render(viewState: QuestionnaireViewState) {
        applyProgress(viewState.progressBarValue, viewState.progressBarVisible)

        binding.previousQuestion.setVisibility(!viewState.isFirstQuestion)
        updateNextQuestionButton(viewState.isLastQuestion, viewState.goNextAvailable)

        binding.subtitle.isVisible = viewState.subHeaderEnabled
        binding.subtitle.text = viewState.subHeaderText

        // Every state that is not yet initialized triggers another request for the first question.
        if (!viewState.initialized) {
            viewModel.execute(QuestionnaireIntents.LoadInitialQuestion)
        }
    }

    private fun goToFieldFragment(field: Field, isToRightDirection: Boolean, statSource: String?) {
        val newFragment = getQuestionnaireFragment(field, statSource)
        (newFragment as? IQuestionnaireFragment)?.getTitle()?.let { binding.title.text = it }
        setFragment(newFragment, isToRightDirection)

        val nextButtonType = (newFragment as? IQuestionnaireFragment)?.nextButtonType()
        // Only EXTENDED shows the wide button. A null type, meaning the fragment does not
        // implement the interface, falls back to the small button.
        val showSmallNextQuestionButton = nextButtonType != IQuestionnaireFragment.NextButtonType.EXTENDED
        binding.nextQuestion.isVisible = showSmallNextQuestionButton
        binding.nextQuestionExtended.isVisible = !showSmallNextQuestionButton
    }

    private fun getQuestionnaireFragment(field: Field, statSource: String?): Fragment =
        when (field) {
            // Interest tags get their own fragment, and every other field uses the generic answer
            // fragment.
            Field.INTEREST_TAGS -> QuestionnaireInterestsTagsFragment.create(statSource)
            else ->  QuestionnaireAnswerFragment.create(field, statSource)
        }

    private fun setFragment(fragment: Fragment, isToRightDirection: Boolean) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                if (isToRightDirection) R.anim.enter_from_right else R.anim.enter_from_left,
                if (isToRightDirection) R.anim.exit_to_left else R.anim.exit_to_right,
                if (isToRightDirection) R.anim.enter_from_left else R.anim.enter_from_right,
                if (isToRightDirection) R.anim.exit_to_right else R.anim.exit_to_left
            )
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    private fun updateNextQuestionButton(isLastQuestion: Boolean, goNextAvailable: Boolean) {
        // The last question shows a check icon on the primary colour. Other questions show the
        // next arrow on an elevation colour.
        if (isLastQuestion) {
            applyNextButtonBackground(R.attr.themePrimary)
            binding.nextQuestion.setImageResource(R.drawable.ic_check_white)
            binding.nextQuestion.setColorFilter(getAttrColor(R.attr.themeOnPrimaryPrimary))
        } else {
            applyNextButtonBackground(R.attr.themeElevation06dp)
            binding.nextQuestion.setImageResource(R.drawable.ic_fab_next)
        }

        // Both next buttons follow goNextAvailable, whichever of the two is currently visible.
        binding.nextQuestion.isEnabled = goNextAvailable
        binding.nextQuestionExtended.isEnabled = goNextAvailable
    }

    private fun applyNextButtonBackground(@AttrRes colorRes: Int) {
        binding.nextQuestion.backgroundTintList =
            ColorStateList.valueOf(getAttrColor(colorRes))
    }

    private fun applyProgress(progress: Int, progressBarVisible: Boolean) {
        with(binding.progressBar) {
            // The animated setProgress(int, boolean) overload exists only from API 24. Older
            // devices jump to the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setProgress(progress, true)
            } else {
                setProgress(progress)
            }
            isVisible = progressBarVisible
        }
    }
}
