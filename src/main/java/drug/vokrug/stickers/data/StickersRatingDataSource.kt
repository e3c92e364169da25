/*
 * Reads sticker ratings from the database as a Single and queues rating writes through a processor
 * that runs them on the IO scheduler.
 */
package drug.vokrug.stickers.data

import drug.vokrug.dbwrapper.IDBWrapper
import drug.vokrug.handleThrowable

import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

class StickersRatingDataSource @Inject constructor(private val dbWrapper: IDBWrapper) {

    private val internalRatingUpdate: PublishProcessor<Pair<Long, Int>> = PublishProcessor.create()


    init {
        // Writes run on an IO thread in emission order; errors go to handleThrowable.
        internalRatingUpdate.observeOn(Schedulers.io())
                .subscribe({ (stickerId, rating) ->
                    StickersDB.updateRating(stickerId, rating, dbWrapper.dataBase)
                }, { throwable -> handleThrowable(throwable) })
    }

    fun getRating(): Single<Map<Long, Int>> {
        // The database reference is only a trigger; the query itself runs after observeOn, on IO.
        return Single.just(dbWrapper.dataBase)
                .observeOn(Schedulers.io())
                .map { StickersDB.getRatings(dbWrapper.dataBase) }
    }

    fun updateRating(id: Long, rating: Int) {
        // Returns immediately; the database write happens later.
        internalRatingUpdate.onNext(id to rating)
    }
}
