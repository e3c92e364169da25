/*
 * Operations the presenter calls on the quiz screen. They set the title and button labels, show a
 * question, switch to the finish view, ask to confirm exit, and close.
 */
package drug.vokrug.zone.quiz.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.zone.quiz.domain.QuizQuestion

interface IZoneQuizView : CleanView {
    fun setActionBarTitle(title : String)
    fun setPositiveBtnText(text: String)
    fun setNeutralBtnText(text: String)
    fun setNegativeBtnText(text: String)

    fun setFinishButtonText(value: String)
    fun setFinishInfoText(value: String)

    fun showFinishView()
    fun showExitDialog(caption: String, text: String, positiveBtnText: String, negativeBtnText: String)
    fun showNextQuestion(question : QuizQuestion)

    fun finish()
}
