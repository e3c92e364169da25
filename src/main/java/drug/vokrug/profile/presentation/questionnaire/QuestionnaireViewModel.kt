/*
 * Steps through a questionnaire over blank profile fields: it orders the fields from saved
 * arguments or the user use cases, keeps the current step index, and turns intents passed to
 * execute into view-state and navigation events. State sits in a BehaviorProcessor, so new
 * subscribers get the latest value; actions go through a PublishProcessor, so GoToFieldFragment or
 * Finish emitted with no subscriber are lost. LoadInitialQuestion shows the first field and marks
 * the state initialized; next and previous then move the index.
 */
package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import drug.vokrug.account.domain.Field
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.presentation.questionnaire.FieldAppearance.LEFT
import drug.vokrug.profile.presentation.questionnaire.FieldAppearance.RIGHT
import drug.vokrug.profile.presentation.questionnaire.LaunchSource.ONBOARDING
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAction.Finish
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAction.GoToFieldFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.Close
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.LoadInitialQuestion
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.LoadNextQuestion
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.LoadPreviousQuestion
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.SetNextButtonAvailable
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.SetSubHeaderState
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireSubHeaderState.Enabled
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class QuestionnaireViewModel(
    private val userUseCases: IUserUseCases,
    private val onboardingUseCases: IOnboardingUseCases,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Keys for arguments read from the SavedStateHandle; the FIRST_BLANK_FIELD id only matches
         * a field when stored as a Long.
         */
        const val FIRST_BLANK_FIELD = "firstBlankField"
        const val LAUNCH_SOURCE = "launchSource"
        const val STAT_SOURCE = "statSource"
        const val DEFINED_FIELDS = "definedFields"
        private const val DEFAULT_STAT_SOURCE = "wizard"
    }

    internal val actionsFlow: Flowable<QuestionnaireAction>
        get() = actionsProcessor
    val viewStateFlow: Flowable<QuestionnaireViewState>
        get() = viewStateProcessor

    private val actionsProcessor: PublishProcessor<QuestionnaireAction> = PublishProcessor.create()
    /**
     * Built on first use, which is also when blankFields and firstBlankField are first resolved.
     */
    private val viewStateProcessor: BehaviorProcessor<QuestionnaireViewState> by lazy {
        BehaviorProcessor.createDefault(defaultViewState)
    }

    /**
     * Index into blankFields of the shown question; only the next and previous handlers change it.
     */
    private var selectedStepIndex = 0

    private val previousQuestion: Field?
        get() = blankFields.getOrNull(selectedStepIndex - 1)

    private val nextQuestion: Field?
        get() = blankFields.getOrNull(selectedStepIndex + 1)

    private val progressBarValue: Int
        get() {
            // Truncated share of steps passed: with 4 fields, index 1 gives 25 and the last index
            // 3 gives 75, so the bar stays below 100.
            return if (blankFields.size == 0) 0 else (selectedStepIndex / blankFields.size.toFloat() * 100).toInt()
        }

    private val definedFields: List<Field>?
        get() {
            // Re-read on each access; ids with no matching Field are skipped, and null comes back
            // only when no list was saved.
            return savedStateHandle.get<ArrayList<Number>>(DEFINED_FIELDS)?.mapNotNull { number ->
                val intValue = number.toInt()
                Field.values().firstOrNull { it.id == intValue.toLong() }
            }
        }

    /**
     * The first defined field wins, then the saved FIRST_BLANK_FIELD id, then MARITAL_STATE when
     * neither yields a Field.
     */
    private val firstBlankField: Field by lazy {
        definedFields?.firstOrNull()
            ?: Field.values().find { it.id == savedStateHandle.get<Any?>(FIRST_BLANK_FIELD) as? Long }
            ?: Field.MARITAL_STATE
    }

    // The first blank field always comes first, the rest keep their order.
    private val blankFields: List<Field> by lazy {
        // A saved list, even an empty one, replaces the user's blank fields.
        val fields = definedFields ?: userUseCases.getBlankFields()
        // Removing every copy before inserting at 0 keeps firstBlankField once: [A, B, C] with B
        // first becomes [B, A, C].
        fields.filter { it != firstBlankField }.toMutableList().apply { add(0, firstBlankField) }
    }

    private val statSource: String by lazy {
        savedStateHandle.get(STAT_SOURCE) ?: DEFAULT_STAT_SOURCE
    }

    private val launchSource: LaunchSource by lazy {
        savedStateHandle.get<LaunchSource?>(LAUNCH_SOURCE) ?: LaunchSource.DEFAULT
    }

    /**
     * On the first step Next starts disabled and the sub-header enabled only for INTEREST_TAGS,
     * until SetNextButtonAvailable or SetSubHeaderState change them.
     */
    private val defaultViewState: QuestionnaireViewState by lazy {
        QuestionnaireViewState(
            initialized = false,
            progressBarValue = progressBarValue,
            progressBarVisible = blankFields.isNotEmpty(),
            isLastQuestion = nextQuestion == null,
            isFirstQuestion = previousQuestion == null,
            goNextAvailable = firstBlankField != Field.INTEREST_TAGS,
            subHeaderEnabled = firstBlankField == Field.INTEREST_TAGS,
            subHeaderText = ""
        )
    }

    fun execute(intent: QuestionnaireIntents) {
        when (intent) {
            LoadInitialQuestion -> onLoadInitialQuestion()
            LoadNextQuestion -> onLoadNextQuestion()
            LoadPreviousQuestion -> onLoadPreviousQuestion()
            is SetNextButtonAvailable -> onSetNextButtonAvailable(intent.available)
            is SetSubHeaderState -> onSetSubHeaderState(intent.state)
            Close -> finish()
        }
    }

    private fun onSetNextButtonAvailable(available: Boolean) {
        // Only goNextAvailable changes; onLoadNextQuestion reads it to decide whether to advance
        // or finish.
        viewStateProcessor.onNext(viewStateProcessor.value?.copy(goNextAvailable = available))
    }

    private fun onLoadInitialQuestion() {
        actionsProcessor.onNext(GoToFieldFragment(firstBlankField, RIGHT, statSource))
        viewStateProcessor.onNext(viewStateProcessor.value?.copy(initialized = true))
    }

    private fun onLoadNextQuestion() {
        val currentState = viewStateProcessor.value
        // On the last question Next finishes only while the button is enabled; a missing state
        // blocks finishing.
        if (nextQuestion == null) {
            currentState?.takeIf { it.goNextAvailable }?.let { finish() }
            return
        }
        // A disabled button blocks advancing, but a missing state does not, since null == false is
        // false.
        if (currentState?.goNextAvailable == false) return
        // The index moves first so progress and the first/last flags describe the new step: with 3
        // fields, 0 to 1 gives progress 33 and both flags false.
        ++selectedStepIndex
        val currentFields = blankFields.getOrNull(selectedStepIndex)
            ?: firstBlankField
        // Each new step resets Next: disabled for INTEREST_TAGS, enabled otherwise.
        viewStateProcessor.onNext(
            currentState?.copy(
                progressBarValue = progressBarValue,
                progressBarVisible = blankFields.isNotEmpty(),
                isLastQuestion = nextQuestion == null,
                isFirstQuestion = previousQuestion == null,
                goNextAvailable = currentFields != Field.INTEREST_TAGS
            )
        )
        actionsProcessor.onNext(GoToFieldFragment(currentFields, RIGHT, statSource))
    }

    private fun onLoadPreviousQuestion() {
        val currentState = viewStateProcessor.value
        // Going back ignores goNextAvailable, does nothing on the first question and slides LEFT.
        if (previousQuestion != null) {
            --selectedStepIndex
            val currentFields = blankFields.getOrNull(selectedStepIndex)
                ?: firstBlankField
            viewStateProcessor.onNext(
                currentState?.copy(
                    progressBarValue = progressBarValue,
                    progressBarVisible = blankFields.isNotEmpty(),
                    isLastQuestion = nextQuestion == null,
                    isFirstQuestion = previousQuestion == null,
                    goNextAvailable = currentFields != Field.INTEREST_TAGS
                )
            )
            actionsProcessor.onNext(GoToFieldFragment(currentFields, LEFT, statSource))
        }
    }

    private fun onSetSubHeaderState(state: QuestionnaireSubHeaderState) {
        viewStateProcessor.onNext(
            viewStateProcessor.value?.copy(
                subHeaderEnabled = state is Enabled,
                subHeaderText = (state as? Enabled)?.text.orEmpty()
            )
        )
    }

    private fun finish() {
        // Only onboarding launches mark the step finished; Finish is emitted for every source.
        if (launchSource == ONBOARDING) {
            onboardingUseCases.setOnboardingStepFinished(OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS)
        }
        actionsProcessor.onNext(Finish)
    }
}
