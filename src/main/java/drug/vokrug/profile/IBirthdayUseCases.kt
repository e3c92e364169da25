package drug.vokrug.profile

import io.reactivex.Flowable
import java.util.Calendar

/**
 * Every state here is keyed by userId; isBirthdayToday takes only a date and depends on no user.
 */
interface IBirthdayUseCases {

    /**
     * @return flow of last notification state
     */
    fun showBirthdayNotificationFlow(userId: Long): Flowable<Boolean>

    /**
     * set notification state for user id
     */
    fun setNotificationState(userId: Long, isNotified: Boolean)

    /**
     * @return  flow of last birthday alert state
     */
    fun isNotifiedFlow(userId: Long) : Flowable<Boolean>

    /**
     * @return true if user birthday is today
     */
    fun isBirthdayToday(birthDay: Calendar): Boolean
}
