/*
 * Maps a paid server answer for a stream vote to its purchase answer type by reading the result
 * field.
 */
package drug.vokrug.video.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.video.data.server.PaidAnswer

internal object SendStreamVoteResultGetter : Function1<PaidAnswer, IPurchaseExecutor.AnswerType> {
    override fun invoke(answer: PaidAnswer) = answer.result

}
