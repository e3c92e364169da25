/*
 * Sends one white-list request to the server at construction and keeps the latest parsed reply in
 * a behavior processor, so late subscribers and snapshot reads both get the last value. Only
 * replies whose index 0 equals the white-list subtype id are used. Index 1 is passed on unchanged,
 * index 2 holds flattened range bounds and index 3 holds single codes. Errors go to
 * handleThrowable and then end the request quietly. destroy disposes the request and completes the
 * stream.
 */
package drug.vokrug.symbolfilter.data

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.storeToComposite
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource
import drug.vokrug.system.command.SystemCommand

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class SymbolFilterServerDataSource @Inject constructor(
        serverDataSource: IServerDataSource
) : ISymbolFilterDataSource, IDestroyable {

    private val whiteList: BehaviorProcessor<Pair<Array<Long>, HashSet<Int>>> = BehaviorProcessor.create()
    private val subscription = CompositeDisposable()

    init {
        serverDataSource.request(0, SystemCommand.Subtype.WHITE_LIST_SYMBOLS.id, true)
                .filter { SystemCommand.Subtype.WHITE_LIST_SYMBOLS.id == it[0] as Long }
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    val ls = it[1] as Array<Long>
                    val set = HashSet<Int>()
                    // it[2] holds inclusive ranges as consecutive pairs, it[3] holds single symbols
                    for (list in (it[2] as Array<Long>).toList().windowed(2, 2, false)) {
                        // windowed with partialWindows false drops a trailing unpaired bound, so
                        // [3, 5, 9] adds only 3, 4 and 5.
                        for (longValue in list[0]..list[1]) {
                            set.add(longValue.toInt())
                        }
                    }
                    for (l in it[3] as Array<Long>) {
                        set.add(l.toInt())
                    }
                    whiteList.onNext(Pair(ls, set))
                }
                .storeToComposite(subscription)
    }

    override fun getWhiteListFlow(): Flowable<Pair<Array<Long>, HashSet<Int>>> {
        return whiteList
    }

    override fun getWhiteList(): Pair<Array<Long>, HashSet<Int>>? {
        return whiteList.value
    }

    override fun destroy() {
        subscription.dispose()
        whiteList.onComplete()
    }
}
