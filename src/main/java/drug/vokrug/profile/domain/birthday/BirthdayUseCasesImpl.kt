/*
 * Decides whether to show a birthday notification for a user by combining the user's birthday with
 * a per-user shown flag kept in the repository, and lets callers read or set that flag. The
 * notification flow emits true only while the birthday is today and the flag is false.
 */
package drug.vokrug.profile.domain.birthday

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.profile.IBirthdayUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import java.util.Calendar

import javax.inject.Inject

class BirthdayUseCasesImpl @Inject constructor(
        private val userUseCases: IUserUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val birthdayRepository: IBirthdayRepository
) : IBirthdayUseCases {

    /**
     * combineLatest emits nothing until both flows have emitted once, then re-evaluates whenever
     * either emits. Today is read only when the user flow emits.
     */
    override fun showBirthdayNotificationFlow(userId: Long): Flowable<Boolean> {
        val isBirthdayTodayFlow = userUseCases.getExtendedUserFlow(userId)
                .map { isBirthdayToday(it.birthDay) }
        val isNotifiedFlow = isNotifiedFlow(userId)
        return Flowable.combineLatest(
                isBirthdayTodayFlow, isNotifiedFlow,
                BiFunction { isBirthdayToday: Boolean, isShown: Boolean -> isBirthdayToday && !isShown }
        )
    }

    override fun isNotifiedFlow(userId: Long): Flowable<Boolean>
            = birthdayRepository.getNotificationFlow(userId)

    override fun setNotificationState(userId: Long, isNotified: Boolean) {
        birthdayRepository.storeBirthdayNotification(userId, isNotified)
    }

    /**
     * Compares only month and day and ignores the year, so a birthday on 5 March in any year
     * matches when today is 5 March.
     */
    override fun isBirthdayToday(birthDay: Calendar): Boolean {
        return birthDay.get(Calendar.MONTH) == dateTimeUseCases.todayCalendar.get(Calendar.MONTH)
                && birthDay.get(Calendar.DAY_OF_MONTH) == dateTimeUseCases.todayCalendar.get(Calendar.DAY_OF_MONTH)
    }
}
