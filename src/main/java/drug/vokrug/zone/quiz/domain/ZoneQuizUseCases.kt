/*
 * Use-case layer over the injected repository. It fetches the question stream once, when the
 * instance is built, and forwards results.
 */
package drug.vokrug.zone.quiz.domain

import java.util.ArrayList

import javax.inject.Inject

class ZoneQuizUseCases @Inject constructor(private val zoneQuizRepository: IZoneQuizRepository) {

    val getQuizQuestions = zoneQuizRepository.getQuizQuestionList()

    fun sendQuizResult(answers : ArrayList<QuizAnswer>) {
        zoneQuizRepository.sendQuizResult(answers)
    }
}
