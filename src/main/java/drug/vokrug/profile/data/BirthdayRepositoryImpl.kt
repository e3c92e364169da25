/*
 * Keeps one BehaviorProcessor per user id in memory, so a reader of a user's birthday-notification
 * flag gets the latest stored value and every later change.
 */
package drug.vokrug.profile.data

import drug.vokrug.profile.domain.birthday.IBirthdayRepository

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class BirthdayRepositoryImpl @Inject constructor(): IBirthdayRepository {

    private val birthdayNotifications: MutableMap<Long, BehaviorProcessor<Boolean>> = mutableMapOf()

    /**
     * The default only seeds a user with no processor yet; later calls return the existing flow
     * and ignore defaultValue.
     */
    override fun getNotificationFlow(userId: Long, defaultValue: Boolean): Flowable<Boolean> =
        birthdayNotifications.getOrPut(userId) { BehaviorProcessor.createDefault(defaultValue) }

    override fun storeBirthdayNotification(userId: Long, isShown: Boolean) {
        birthdayNotifications.getOrPut(userId) { BehaviorProcessor.createDefault(isShown) }
            .onNext(isShown)
    }

}
