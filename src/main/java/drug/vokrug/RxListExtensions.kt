/*
 * Applies a per-item mapper or predicate to every list that a Flowable, Observable, Maybe or
 * Single emits, building a new list for each emission. An empty list gives an empty list, and
 * anyMapList gives false for it.
 */
package drug.vokrug

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Map and filter the items of each list a stream emits.
 */
object RxListExtensions {

    fun <T, R> Flowable<List<T>>.mapList(mapper: (T) -> R): Flowable<List<R>> = map { it.map(mapper) }

    fun <T, R> Observable<List<T>>.mapList(mapper: (T) -> R): Observable<List<R>> = map { it.map(mapper) }

    fun <T, R> Maybe<List<T>>.mapList(mapper: (T) -> R): Maybe<List<R>> = map { it.map(mapper) }

    fun <T, R> Single<List<T>>.mapList(mapper: (T) -> R): Single<List<R>> = map { it.map(mapper) }

    fun <T> Flowable<List<T>>.filterList(predicate: (T) -> Boolean): Flowable<List<T>> = map { it.filter(predicate) }

    fun <T> Maybe<List<T>>.filterList(predicate: (T) -> Boolean): Maybe<List<T>> = map { it.filter(predicate) }

    /**
     * Stops at the first item that matches, so the predicate may not run on later items.
     */
    fun <T> Flowable<List<T>>.anyMapList(predicate: (T) -> Boolean): Flowable<Boolean> = map { it.any(predicate) }
}
