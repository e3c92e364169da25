/*
 * Passes both quiz calls straight through to the injected data source, with no caching or changes
 * of its own.
 */
package drug.vokrug.zone.quiz.data

import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion
import io.reactivex.Flowable
import javax.inject.Inject

class ZoneQuizRepository @Inject constructor(
    private val serverDataSource: IZoneQuizDataSource
) : IZoneQuizRepository{

    /**
     * Returns the data source's stream as is, so callers share its latest-value behaviour.
     */
    override fun getQuizQuestionList(): Flowable<ArrayList<QuizQuestion>> {
        return serverDataSource.getQuizQuestionList()
    }

    override fun sendQuizResult(answers: ArrayList<QuizAnswer>) {
        serverDataSource.sendQuizResult(answers)
    }
}
