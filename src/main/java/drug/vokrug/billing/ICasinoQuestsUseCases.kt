/*
 * Reports whether casino quests are enabled, once or as a stream.
 */
package drug.vokrug.billing

import io.reactivex.Flowable

interface ICasinoQuestsUseCases {

    fun casinoQuestsEnabled(): Boolean

    fun hasCasinoQuestsFlow(): Flowable<Boolean>
}
