package drug.vokrug.zone.quiz.presentation

/**
 * User actions the view forwards: an answer code, or a close request.
 */
interface IZoneQuizPresenter {
    fun clickOnAnswerBtn(answer : Long)
    fun clickOnCloseBtn()
}
