/*
 * Shows one questionnaire question with its answer options as a selectable list and turns the
 * user's picks into intents for an MVI view model. The question id arrives in the fragment
 * arguments. On the first rendered state the fragment publishes a load intent and disables the
 * sub-header on the activity-wide questionnaire view model. Later states either ask that shared
 * view model for the next question or fill in the icon, text and answer list. Answer taps update
 * local selection and also feed a processor that is merged into the intent stream.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.addCm
import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.databinding.FragmentQuestionnaireAnswerBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.HeightInputDialog
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.fallDownAnimate
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import drug.vokrug.profile.R

class QuestionnaireAnswerFragment : MviBaseFragment<FragmentQuestionnaireAnswerBinding, QuestionnaireAnswerIntents, QuestionnaireAnswerViewState>(R.layout.fragment_questionnaire_answer), IQuestionnaireFragment {
    companion object {
        const val TAG = "QuestionnaireFragment"
        const val FIRST_QUESTION = "firstQuestion"
        const val STAT_SOURCE = "statSource"

        /**
         * Stores the question id as a Long and adds the stat source only when it is non-null, so
         * statSource reads null otherwise.
         */
        fun create(question: Field, statSource: String? = null) = QuestionnaireAnswerFragment().apply {
            arguments = Bundle().apply {
                putLong(FIRST_QUESTION, question.id.toLong())
                statSource?.let {
                    putString(STAT_SOURCE, statSource)
                }
            }
        }
    }

    @Inject
    lateinit var questionnaireNavigator: IQuestionnaireNavigator

    @Inject
    lateinit var viewModelFactory: QuestionnaireViewModelFactory
    /**
     * Scoped to the hosting activity, so it is shared with the other questionnaire screens; the
     * activity intent extras seed the saved state.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel> {
        DaggerSavedStateViewModelFactory(this.viewModelFactory, this, lifecycleActivity?.intent?.extras)
    }

    override val binding by viewBinding(FragmentQuestionnaireAnswerBinding::bind)

    /**
     * Maps the stored id back to a Field by comparing ids; an id that matches no Field falls back
     * to MARITAL_STATE, while missing arguments make requireArguments throw.
     */
    private val question by lazy {
        Field.values().find { it.id.toLong() == requireArguments().getLong(FIRST_QUESTION) } ?: Field.MARITAL_STATE
    }

    private val statSource by lazy { arguments?.getString(STAT_SOURCE) }

    /**
     * A PublishProcessor keeps no past items, so the load intent is seen only if the stream from
     * intents() is already subscribed when render emits it.
     */
    private val initialIntentPublisher = PublishProcessor.create<QuestionnaireAnswerIntents>()

    /**
     * Assigned by the delayed block in render or by the height dialog; the tap handlers read it,
     * and tappable items exist only once a list built from it has been submitted.
     */
    private lateinit var answerViewStates: List<AnswerAboutMyselfItemViewState>

    private lateinit var answersAdapter: CompositeListAdapter<IComparableItem>

    private val answerClickProcessor = PublishProcessor.create<UserProfileInfo>()
    /**
     * Lazy so each call to intents() merges the same mapped stream from the click processor.
     */
    private val answerClickedIntent by lazy {
        answerClickProcessor.doOnNext {
            Log.i("TEST_MVI", "answer onClick")
        }.map { QuestionnaireAnswerIntents.ChooseNewAnswerIntent(it) }
    }

    override fun initViews() {
        answersAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // NEED_INPUT answers open the height dialog and emit nothing here; any other answer is
        // sent as an intent and marked selected at once, without waiting for a new state.
        QuestionnaireDelegate {
            if (it.answer.type == UserProfileInfoType.NEED_INPUT) {
                showHeightInput()
            } else {
                answerClickProcessor.onNext(it.answer)
                selectAnswer(it.answer)
            }
        }.toComparableItemDelegate()?.let { answersAdapter.add(it) }

        binding.recyclerView.apply {
            adapter = answersAdapter
            // With no item animator, in-place selection changes redraw without change animations.
            itemAnimator = null
        }
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    override fun intents(): Flowable<QuestionnaireAnswerIntents> {
        return Flowable.merge(
                initialIntentPublisher,
                answerClickedIntent
        )
    }

    override fun render(state: QuestionnaireAnswerViewState) {
        // The initial state only starts loading the question from the arguments; nothing is drawn
        // yet.
        if (state.initial) {

            initialIntentPublisher.onNext(QuestionnaireAnswerIntents.LoadQuestionIntent(question))
            questionnaireViewModel.execute(QuestionnaireIntents.SetSubHeaderState(QuestionnaireSubHeaderState.Disabled))

        } else {

            if (state.needGoToNextQuestion) {
                questionnaireViewModel.execute(QuestionnaireIntents.LoadNextQuestion)
            } else {
                val question = state.currentQuestion
                if (question != null) {
                    binding.icon.setImageResource(getIcon(question.field))
                    binding.question.text = question.question
                    // The icon and text are set at once, but the list is built 150 ms later; by
                    // then the view may be gone, hence the lifecycle check and runCatching, since
                    // viewLifecycleOwner throws when no view exists.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // An option is selected only if it equals state.selectedAnswer; a null
                        // selection leaves every option unselected.
                        answerViewStates = question.answerOptions.map { AnswerAboutMyselfItemViewState(it, it == (state.selectedAnswer)) }
                        answersAdapter.submitList(answerViewStates)
                        runCatching {
                            val isDestroyedLifecycle = this.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED
                            if (!isDestroyedLifecycle) {
                                binding.recyclerView.fallDownAnimate(40)
                            }
                        }.onFailure {
                            CrashCollector.logException(it)
                        }

                    }, 150)
                }
            }
        }

        // Checked on every state, including the initial one, so an error toast can appear
        // alongside any branch.
        val error = state.error
        if (error != null) {
            this.toast(error)
        }
    }

    private fun showHeightInput() {
        HeightInputDialog(requireActivity()) {
            // All selections are cleared first. If the entered height is not already an option,
            // the list is cut to the NO_VALUE and NEED_INPUT options plus the new height, shown in
            // its addCm form and selected. The intent carries the plain number: entering 180 sends
            // "180" while the row shows the addCm text.
            answerViewStates.forEach { it.isSelected = false }
            val height = UserProfileInfo(Field.HEIGHT, it.toString().addCm())
            val isAlreadyContain = answerViewStates.map { it.answer }.contains(height)
            if (!isAlreadyContain) {
                answerViewStates = (answerViewStates.filter { it.answer.type == UserProfileInfoType.NO_VALUE || it.answer.type == UserProfileInfoType.NEED_INPUT } + AnswerAboutMyselfItemViewState(height, true))
                answersAdapter.submitList(answerViewStates)
                answerClickProcessor.onNext(UserProfileInfo(Field.HEIGHT, it.toString()))
            }
            selectAnswer(height)
        }.show()
    }

    /**
     * Reports a tap only when a stat source was given, using the answer type's lowercase name. The
     * items' isSelected flags are changed in place on the same objects, so no new list is
     * submitted for the diff to compare; notifyDataSetChanged is what redraws them.
     */
    private fun selectAnswer(answer: UserProfileInfo) {
        statSource?.let {
            UnifyStatistics.clientTapProfileFieldAnswerOption(it, answer.type.name.lowercase())
        }
        answerViewStates.forEach {
            it.isSelected = it.answer == answer
        }
        answersAdapter.notifyDataSetChanged()
    }

    /**
     * Any field not listed here gets the religion icon.
     */
    private fun getIcon(field: Field): Int {
        return when (field) {
            Field.ALCOHOL -> R.drawable.ic_glass_big
            Field.SMOKING -> R.drawable.ic_cigarette_big
            Field.HEIGHT -> R.drawable.ic_ruler_big
            Field.MARITAL_STATE -> R.drawable.ic_double_heart_green_big
            Field.EDUCATION -> R.drawable.ic_academic_cap_big
            Field.CHILDREN -> R.drawable.ic_kid_big
            Field.COVID_19_STATUS -> R.drawable.ic_covid_19
            else -> R.drawable.ic_religion_big
        }
    }

    override fun getTitle(): String = L10n.localize("about_myself")

    override fun nextButtonType(): IQuestionnaireFragment.NextButtonType = IQuestionnaireFragment.NextButtonType.DEFAULT
}
