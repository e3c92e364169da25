/*
 * Keeps the quiz question list in a BehaviorProcessor. The first request seeds three fixed
 * questions with ids 0 to 2, and every request returns the same processor, so each subscriber gets
 * the latest list at once. destroy completes the processor and ends those streams.
 */
package drug.vokrug.zone.quiz.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource
import drug.vokrug.zone.quiz.domain.QuizAnswer
import drug.vokrug.zone.quiz.domain.QuizQuestion
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class ZoneQuizServerDataSource @Inject constructor(
    serverDataSource: IServerDataSource
) : IZoneQuizDataSource, IDestroyable{

    private val quizQuestionListProcessor: BehaviorProcessor<ArrayList<QuizQuestion>> = BehaviorProcessor.create()

    // sample data
    override fun getQuizQuestionList(): Flowable<ArrayList<QuizQuestion>> {
        // Seeds the list only while the processor has no value, so repeated calls neither re-emit
        // nor replace the list.
        if (quizQuestionListProcessor.value == null) {
            quizQuestionListProcessor.onNext(
                arrayListOf(
                    QuizQuestion(
                        0,
                        "!Как ты относишься к пирожкам с капустой?",
                        664
                    ),
                    QuizQuestion(
                        1,
                        "!Как ты относишься к розовым единорогам?",
                        644
                    ),
                    QuizQuestion(
                        2,
                        "!Каждую минуту в мире 360 раз ударяет молния!",
                        645
                    )
                )
            )
        }
        return quizQuestionListProcessor
    }

    override fun sendQuizResult(answers: ArrayList<QuizAnswer>) {
    }

    override fun destroy() {
        // Completes the processor, which ends every current subscription; later subscribers get
        // only the completion.
        quizQuestionListProcessor.onComplete()
    }
}
