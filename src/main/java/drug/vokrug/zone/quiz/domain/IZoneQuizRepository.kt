/*
 * Repository contract with the same two calls; ZoneQuizUseCases reads questions and sends results
 * through it.
 */
package drug.vokrug.zone.quiz.domain

import io.reactivex.Flowable

import java.util.ArrayList

interface IZoneQuizRepository {
    fun getQuizQuestionList() : Flowable<ArrayList<QuizQuestion>>
    fun sendQuizResult(answers : ArrayList<QuizAnswer>)
}
