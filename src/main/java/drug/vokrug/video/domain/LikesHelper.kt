/*
 * Tracks a like counter with two values: serverCount, the last total received, and currentCount,
 * the total shown so far. setInitCount resets both values and cancels pending ticks. setNewCount
 * spreads any increase randomly over 250 ticks of 20 ms, and each tick adds its share to
 * currentCount and emits a pair of count and animations. addCurrentUserLike raises both values at
 * once. Every change and emission runs under the instance lock, and a slow subscriber gets only
 * the latest pair.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.min

class LikesHelper {

    /**
     * Holds the pending tick timers; clearing it drops any shares not yet added, so currentCount
     * stays below serverCount.
     */
    private val disposable = CompositeDisposable()

    private var serverCount = 0L
    private var currentCount = 0L

    private val random = Random()

    private val likesAnimationProcessor: PublishProcessor<Pair<Long, Int>> = PublishProcessor.create()
    val likesAnimationFlow: Flowable<Pair<Long, Int>>
        get() = likesAnimationProcessor.onBackpressureLatest()

    fun clear() {
        disposable.clear()
    }

    @Synchronized
    fun setInitCount(count: Long) {
        disposable.clear()
        serverCount = count
        currentCount = count
        likesAnimationProcessor.onNext(count to 0)
    }

    @Synchronized
    fun setNewCount(count: Long) {
        // For example, a server count of 100 and a new count of 130 give 30; an equal or lower
        // count is ignored and leaves serverCount unchanged.
        val diffLikes = (count - serverCount).toInt()
        if (diffLikes <= 0) {
            return
        }
        serverCount = count

        // With no subscriber nothing is animated, so the shown count jumps straight to the new
        // total.
        if (!likesAnimationProcessor.hasSubscribers()) {
            currentCount = serverCount
            return
        }

        // 5000 / 20 gives 250 ticks.
        val animationPeriodsCount = REFRESH_LIKES_TIME_MILLISECONDS / LIKES_ANIMATION_PERIOD
        val periodCountInt = animationPeriodsCount.toInt()

        /**
         * Случайное распределение новых лайков по периодам
         */
        val distribution = IntArray(periodCountInt)
        // Each new like lands in one random tick, so 30 likes over 250 ticks leave most ticks
        // empty.
        repeat(diffLikes) {
            val i = random.nextInt(periodCountInt)
            distribution[i]++
        }

        // Каждый период добавляет к счетчику свои лайки и отдает их в анимацию
        Flowable.interval(0, LIKES_ANIMATION_PERIOD.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
                .take(animationPeriodsCount)
                .map { distribution[it.toInt()] }
                .filter { it > 0 }
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .subscribe({
                    // Ticks arrive on io threads, so they take the same lock as the synchronized
                    // setters.
                    synchronized(this) {
                        currentCount += it
                        // The counter gets the full share while the animation count is capped, so
                        // a share of 14 adds 14 but animates 10.
                        likesAnimationProcessor.onNext(currentCount to min(it, MAX_ANIMATION_PER_PERIOD))
                    }
                }, {
                    handleThrowable(it)
                }).storeToComposite(disposable)
    }

    @Synchronized
    fun addCurrentUserLike() {
        ++currentCount
        val addedCountWithMyLike = currentCount
        // Raising serverCount here means a later server total that includes this like produces no
        // extra difference.
        serverCount++
        likesAnimationProcessor.onNext(addedCountWithMyLike to 1)
    }

    companion object {
        /**
         * Время, за которое раскидываются новые лайки
         */
        private const val REFRESH_LIKES_TIME_MILLISECONDS = 5000

        /**
         * Периодичность подсчета лайков для анимации
         */
        private const val LIKES_ANIMATION_PERIOD = 20L

        /**
         * Максимальное кол-во анимаций лайков, которые отрисовываются за период
         */
        private const val MAX_ANIMATION_PER_PERIOD = 10
    }
}
