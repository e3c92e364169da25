/*
 * Shows the "about myself" part of a profile as an MVI fragment with three areas: chips for
 * answers already given, a list of questions with selectable answer options, and chips for
 * questions still unanswered. Intents come from two PublishProcessors that intents() merges and
 * startStream passes to the view model. render() applies each returned state either as a full
 * rebuild (LOADED) or as a single insertion (ADDED_NEW_INFO). A chip tap goes through onClickChip,
 * which emits an answer, opens a height dialog that emits one, or opens the questionnaire. Chips
 * respond to taps only when userId is 0.
 */
package drug.vokrug.profile.presentation.aboutmyself

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.addCm
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.R
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.databinding.FragmentAboutMyselfBinding
import drug.vokrug.profile.presentation.HeightInputDialog
import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.widget.ChipView
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.Locale
import javax.inject.Inject

class AboutMyselfFragment : MviBaseFragment<FragmentAboutMyselfBinding, AboutMyselfIntent, AboutMyselfViewState>(R.layout.fragment_about_myself) {

    companion object {
        private const val USER_ID = "userId"
        const val TAG = "AboutMyselfFragment"

        /**
         * The id always goes into the arguments, so a fragment created with 0 behaves exactly like
         * one showing the current user's own profile.
         */
        fun create(userId: Long): Fragment {
            val fragment = AboutMyselfFragment()
            val bundle = Bundle()
            bundle.putLong(USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var questionnaireNavigator: IQuestionnaireNavigator

    private lateinit var questionsAdapter: CompositeListAdapter<IComparableItem>
    override val binding by viewBinding(FragmentAboutMyselfBinding::bind)

    /**
     * This is read lazily, on first use in onStart or createChipView. A missing key also gives 0,
     * which isForCurrentUser treats as the current user.
     */
    private val userId: Long by lazy {
        requireArguments().getLong(USER_ID, 0)
    }

    /**
     * A PublishProcessor does not replay, so an InitialIntent reaches the view model only if
     * processIntents has already subscribed. A new one is emitted on every onStart.
     */
    private val initialIntentPublisher: PublishProcessor<AboutMyselfIntent.InitialIntent> = PublishProcessor.create()

    /**
     * This is lazy because chipClickProcessor is declared below it. An eager initializer would run
     * while that property is still null.
     */
    private val clicksIntent: Flowable<AboutMyselfIntent.AddInfoIntent> by lazy {
        chipClickProcessor
            .doOnNext { Log.i("TEST_MVI", "answer onClick") }
            .map { AboutMyselfIntent.AddInfoIntent(it)  }
    }

    private val chipClickProcessor: PublishProcessor<UserProfileInfo> = PublishProcessor.create()

    override fun initViews() {
        setupQuestionsAndAnswersList()
    }

    private fun setupQuestionsAndAnswersList() {
        questionsAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // The delegate conversion can return null, in which case no delegate is registered for the
        // list.
        AboutMyselfQuestionItemDelegate().toComparableItemDelegate()?.let(questionsAdapter::add)
        binding.questionsAndAnswersList.adapter = questionsAdapter
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    override fun intents(): Flowable<AboutMyselfIntent> {
        return Flowable.merge(
                initialIntentPublisher,
                clicksIntent,
        )
    }

    override fun onStart() {
        super.onStart()
        initialIntentPublisher.onNext(AboutMyselfIntent.InitialIntent(userId))
    }

    override fun render(state: AboutMyselfViewState) {
        Log.i("TEST_MVI", "render state: ${state.renderStage}  fragment instance: $this")
        when (state.renderStage) {
            RenderStage.LOADED -> prepareViews(state)
            RenderStage.ADDED_NEW_INFO -> {
                // A NO_VALUE answer puts its question back among the remaining-question chips. Any
                // other type, including a null newAnswer, goes to addNewAnswer, which with null
                // only makes the answers group visible.
                when (state.newAnswer?.type) {
                    UserProfileInfoType.NO_VALUE -> addUnansweredQuestion(state.newUnansweredQuestion)
                    else -> addNewAnswer(state.newAnswer)
                }
                // After the insertion, the question list is refreshed by submitting the full list
                // again, which the diff callback reduces to changed rows.
                binding.dividerMedium.setVisibility(state.questionAndAnswers.isNotEmpty())
                fillQuestionsAndAnswers(state.questionAndAnswers)
            }
            else -> {}
        }

        // The error is shown on every render whose state carries one, whatever the render stage.
        val error = state.error
        if (error != null) {
            toast(error)
        }
    }

    private fun prepareViews(state: AboutMyselfViewState) {
        binding.run {
            labelSubheader.setText(L10n.localize("add_info_about_myself"))

            answersGroup.setVisibility(state.oldAnswers.isNotEmpty())
            dividerTop.visibility = View.VISIBLE

            // Both containers are cleared before chips are added again, so a repeated LOADED
            // render does not duplicate them.
            answersGroup.removeAllViews()
            remainingQuestionsList.removeAllViews()

            state.oldAnswers.forEach {
                addInfoAboutMyself(it)
            }

            updateQuestionsViews(state)
        }
    }

    private fun addNewAnswer(newAnswer: UserProfileInfo?) {
        binding.answersGroup.visibility = View.VISIBLE
        newAnswer?.let {
            addInfoAboutMyself(it, true)
        }
    }

    private fun addUnansweredQuestion(question: QuestionAboutMyself?) {
        // The group is made visible before the chip is added, because a previous LOADED render may
        // have hidden it when there were no remaining questions.
        if (binding.remainingQuestionsLayoutsGroup.visibility != View.VISIBLE ) {
            binding.remainingQuestionsLayoutsGroup.setVisibility(true)
        }
        question?.let {
            addRemainingQuestion(question, true)
        }
    }

    private fun updateQuestionsViews(state: AboutMyselfViewState) {
        binding.run {
            // Both dividers depend only on whether there are questions with answer options.
            dividerTop.setVisibility(state.questionAndAnswers.isNotEmpty() && state.questionAndAnswers.isNotEmpty())
            dividerMedium.setVisibility(state.questionAndAnswers.isNotEmpty() && state.questionAndAnswers.isNotEmpty())

            questionsAndAnswersList.setVisibility(state.questionAndAnswers.isNotEmpty())
            remainingQuestionsLayoutsGroup.setVisibility(state.onlyQuestions.isNotEmpty())

            if (state.questionAndAnswers.isNotEmpty()) {
                fillQuestionsAndAnswers(state.questionAndAnswers)
            }
            state.onlyQuestions.forEach {
                addRemainingQuestion(it)
            }
        }
    }

    private fun fillQuestionsAndAnswers(questions: List<QuestionAboutMyself>) {
        // An empty list hides the view and returns without submitting, so the adapter keeps
        // whatever items it held before.
        if (questions.isEmpty()) {
            binding.questionsAndAnswersList.visibility = View.GONE
            return
        }

        // Each question becomes one list item. Its answer options become icon-less chips marked
        // isAnswerOption, so tapping one records that answer directly instead of opening the
        // questionnaire.
        val items = questions.map { question ->
            val answersViewState = question.answerOptions.map {
                createChipView(question.field, it.value, ChipViewType.NO_ICON, it.type, isAnswerOption =  true)
            }
            AboutMyselfQuestionItemViewState(
                    questionType = question.field,
                    icon = getIcon(question.field),
                    title = question.question,
                    chips = answersViewState
            )
        }
        questionsAdapter.submitList(items)
    }

    private fun addInfoAboutMyself(info: UserProfileInfo, withAnimation: Boolean = false) {
        val createdChip = createChipView(info.field, info.value, ChipViewType.HAS_ICON, info.type)
        binding.answersGroup.addView(createdChip)
        // New chips grow from 60% to full size over 150 ms. Chips built during a full rebuild
        // appear without animation.
        if (withAnimation) {
            createdChip.scaleX = 0.6f
            createdChip.scaleY = 0.6f
            createdChip.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(150L)
        }
    }

    private fun addRemainingQuestion(question: QuestionAboutMyself, withAnimation: Boolean = false) {
        val createdChip = createChipView(question.field, question.question, ChipViewType.HAS_ICON, isQuestion = true)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = requireContext().px(8)
        // Question chips get an explicit top margin from these params, because createChipView
        // inflates them without a parent.
        binding.remainingQuestionsList.addView(createdChip, layoutParams)
        if (withAnimation) {
            createdChip.scaleX = 0.6f
            createdChip.scaleY = 0.6f
            createdChip.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(150L)
        }
    }

    /**
     * This timestamp is shared by all chips, so the one-second guard in onClickChip also blocks a
     * quick tap on a different chip.
     */
    private var lastClickTime = 0L
    private fun createChipView(
            field: Field,
            text: String,
            chipViewType: ChipViewType,
            infoType: UserProfileInfoType? = null,
            isQuestion: Boolean = false,
            isAnswerOption: Boolean = false
    ): ChipView {
        // With a null parent, the chip's layout params come only from the later addView call.
        val chipView = LayoutInflater.from(requireActivity()).inflate(R.layout.chip_view_about_myself, null) as ChipView

        // The cm suffix is added only to height values of type VALUE. Question text and answer
        // options keep their text unchanged.
        if (field == Field.HEIGHT && infoType == UserProfileInfoType.VALUE) {
            chipView.setText(text.addCm())
        } else {
            chipView.setText(text)
        }

        when (chipViewType) {
            ChipViewType.HAS_ICON -> {
                chipView.setLeftIcon(getIcon(field))
                chipView.setMarginStartTextView(8)
            }
            ChipViewType.NO_ICON -> chipView.setMarginStartTextView(4)
        }

        // This runs after the type-based icon, so a NEED_INPUT chip shows the plus icon instead of
        // the field icon.
        if (infoType == UserProfileInfoType.NEED_INPUT) {
            chipView.setLeftIcon(R.drawable.ic_plus_gray)
        }

        // On another user's profile, chips are disabled and get no listener, so no intents or
        // navigation can start from them.
        if (isForCurrentUser()) {
            chipView.setOnClickListener {
                onClickChip(field, text, infoType, isQuestion, isAnswerOption)
            }
        } else {
            chipView.isEnabled = false
        }
        chipView.setLetterSpacing(0.02f)
        return chipView
    }

    private fun onClickChip(
            field: Field,
            text: String,
            userProfileInfoType: UserProfileInfoType?,
            isQuestion: Boolean, isAnswerOption: Boolean
    ) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1_000) {
            return
        }
        // Example: a tap accepted at 5000 ms blocks one at 5800 ms (a gap of 800 ms) but accepts
        // one at 6000 ms.
        lastClickTime = SystemClock.elapsedRealtime()
        if (isAnswerOption) {
            // A NEED_INPUT option does not emit anything itself. The value arrives later through
            // the height dialog's callback.
            if (userProfileInfoType == UserProfileInfoType.NEED_INPUT) {
                showHeightInput()
            } else {
                chipClickProcessor.onNext(
                    UserProfileInfo(
                        field,
                        text,
                        userProfileInfoType ?: throw NullPointerException("userProfileInfoType must not be null")
                    )
                )
            }
            UnifyStatistics.clientTapProfileFieldAnswerOption("profile", userProfileInfoType!!.name.lowercase(Locale.getDefault()))
        } else {
            // Chips that are not answer options open the questionnaire for their field. The
            // statistics label records whether the tapped chip was a remaining question or an
            // existing answer.
            UnifyStatistics.clientScreenProfileFieldWizard(if (isQuestion) "question" else "answer")
            questionnaireNavigator.launchQuestionnaire(requireContext(), field, "profile")
        }
    }

    private fun showHeightInput() {
        // The entered height is emitted as a HEIGHT VALUE, so when the view model adds it,
        // createChipView appends the cm suffix to it.
        HeightInputDialog(requireActivity(), {
            chipClickProcessor.onNext(
                    UserProfileInfo(
                            Field.HEIGHT,
                            it.toString(),
                            UserProfileInfoType.VALUE
                    )
            )
        }).show()
    }

    private fun getIcon(field: Field): Int {
        // Any field not listed here falls back to the religion icon.
        return when (field) {
            Field.ALCOHOL -> R.drawable.ic_glass
            Field.SMOKING -> R.drawable.ic_cigarette
            Field.HEIGHT -> R.drawable.ic_ruler
            Field.RELIGION -> R.drawable.ic_religion
            Field.MARITAL_STATE -> R.drawable.ic_double_heart_green
            Field.EDUCATION -> R.drawable.ic_academic_cap
            Field.CHILDREN -> R.drawable.ic_kid
            Field.COVID_19_STATUS -> R.drawable.ic_covid_19
            else -> R.drawable.ic_religion
        }
    }

    private fun isForCurrentUser(): Boolean {
        return userId == 0L
    }

    /**
     * Selects whether a chip shows its field icon (8 text margin) or no icon (4 text margin).
     */
    private enum class ChipViewType {
        HAS_ICON, NO_ICON
    }
}
