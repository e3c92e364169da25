/*
 * Asks for the photoline status of a region and emits one result through a PublishSubject, then
 * completes it. If the answer data is null, nothing is emitted and the subject is not completed.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

import io.reactivex.subjects.PublishSubject

class PhotolineStatusCommand(regionCode: String?) : Command(243, Components.getCommandQueueComponent()) {

    /**
     * Subscribe before the answer arrives, because a PublishSubject does not replay the pair to
     * later subscribers.
     */
    private val photolineStatusPublishSubject: PublishSubject<Pair<Boolean, Long>> = PublishSubject.create()

    init {
        addParam(regionCode)
    }

    fun getPhotolineStatusPublishSubject(): PublishSubject<Pair<Boolean, Long>> {
        return photolineStatusPublishSubject
    }

    override fun parseAnswer(cid: Long, data: Array<Any?>?) {
        super.parseAnswer(cid, data)

        if (data == null) {
            return
        }

        // A true flag with a second element yields (true, ls[1]); a false flag or a missing
        // element yields (false, 0).
        if (data[0] as Boolean && data.size > 1) {
            val ls = data[1] as Array<Long>
            val time = ls[1]
            photolineStatusPublishSubject.onNext(Pair(true, time))
        } else {
            photolineStatusPublishSubject.onNext(Pair(false, 0L))
        }

        photolineStatusPublishSubject.onComplete()
    }
}
