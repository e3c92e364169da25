/*
 * Declares a data source that streams quiz question lists and accepts answer lists.
 */
package drug.vokrug.zone.quiz.domain

import io.reactivex.Flowable

import java.util.ArrayList

interface IZoneQuizDataSource {
    fun getQuizQuestionList() : Flowable<ArrayList<QuizQuestion>>
    fun sendQuizResult(answers : ArrayList<QuizAnswer>)
}
