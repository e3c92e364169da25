/*
 * Runs a quiz screen. When the view is created it labels the buttons, loads the questions once and
 * shows the first. Each answer click records a QuizAnswer for the question at index answers.size,
 * so the number of answers is also the position in the quiz. Once that passes the last question,
 * the answers are sent and the finish view shows. Closing before then goes through the exit dialog
 * instead.
 */
package drug.vokrug.zone.quiz.presentation

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion
import drug.vokrug.zone.quiz.domain.ZoneQuizUseCases
import java.util.ArrayList

/**
 * Asks the quiz's questions one by one; each answer (0, 1 or 2) is kept against its question, and
 * after the last one the answers go to the server and the finish view shows. Closing before the
 * end asks first.
 */
class ZoneQuizPresenter : BaseCleanPresenter<IZoneQuizView>(), IZoneQuizPresenter {
    /**
     * Nullable: without use cases the questions never load and nothing is sent.
     */
    private val useCases: ZoneQuizUseCases? = Components.getZoneQuizUseCasesNullable()
    private var questions: List<QuizQuestion> = emptyList()
    private val answers = ArrayList<QuizAnswer>()
    private var finished = false

    override fun onViewCreated() {
        super.onViewCreated()
        view?.apply {
            setActionBarTitle(L10n.localize("zone_quiz_title"))
            setPositiveBtnText(L10n.localize("zone_quiz_answer_yes"))
            setNeutralBtnText(L10n.localize("zone_quiz_answer_maybe"))
            setNegativeBtnText(L10n.localize("zone_quiz_answer_no"))
            setFinishButtonText(L10n.localize("zone_quiz_finish_button"))
            setFinishInfoText(L10n.localize("zone_quiz_finish_info"))
        }
        // firstElement takes only the first question list, so later emissions do not restart the
        // quiz.
        useCases?.getQuizQuestions
            ?.firstElement()
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribe({ list ->
                questions = list
                // Clears any earlier answers so the loaded list starts at its first question.
                answers.clear()
                showCurrent()
            }, ::handleThrowable)
            ?.let(onCreateViewSubscription::add)
    }

    override fun clickOnAnswerBtn(answer: Long) {
        // Ignores clicks past the last question. With 3 questions and 3 answers, getOrNull(3) is
        // null, so no fourth answer is added.
        val question = questions.getOrNull(answers.size) ?: return
        answers.add(QuizAnswer(question.questionId, answer))
        showCurrent()
    }

    override fun clickOnCloseBtn() {
        if (finished) {
            view?.finish()
        } else {
            view?.showExitDialog(L10n.localize("zone_quiz_exit_caption"), L10n.localize("zone_quiz_exit_text"),
                L10n.localize("zone_quiz_exit_stay"), L10n.localize("zone_quiz_exit_leave"))
        }
    }

    private fun showCurrent() {
        val next = questions.getOrNull(answers.size)
        if (next != null) {
            view?.showNextQuestion(next)
        } else if (questions.isNotEmpty()) {
            finished = true
            useCases?.sendQuizResult(answers)
            view?.showFinishView()
        }
    }
}
