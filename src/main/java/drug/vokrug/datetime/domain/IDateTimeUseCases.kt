package drug.vokrug.datetime.domain

import java.util.Calendar
import java.util.Date

/**
 * Класс для работы с датой и временем приложения
 * В классе есть функции для работы с серверным времени и данного для работы на любом устройстве
 * во времени пользователей пользователя и для отображения времени в удобочитаемом для пользователя
 * виде
 */
interface IDateTimeUseCases {

    // Серверное время: serverTime = System.currentTimeMillis() - timeShift
    fun getServerTime(): Long

    /**
     * Device time minus server time, in milliseconds.
     */
    val timeShift: Long

    val sessionStartTime: Long

    /**
     * Converts a server timestamp to device time by adding timeShift.
     */
    fun getLocalTime(serverTime: Long): Long

    fun getLocalDate(serverTime: Long): Date

    fun getDayAndMonthText(date: Long, needSync: Boolean, shortMonth: Boolean): String

    fun getHumanDateTime(serverDate: Long, needSync: Boolean, shortMonth: Boolean): String

    fun getTimeText(date: Long, needSync: Boolean): String

    fun getSinceText(date: Long, needSync: Boolean): String


    // Текущий день в виде цифры
    val dayNumber: Long

    /**
     * Start of the day containing date, in milliseconds, ignoring daylight saving.
     */
    fun getDayStart(date: Long, needSync: Boolean): Long

    /**
     * Next Sunday at the current time of day, in server time.
     */
    fun getWeekEnd(): Long

    fun getDaysCountBeforeDate(date: Calendar): Int

    /**
     * Whole years from date to now, not counting an unreached anniversary.
     */
    fun getYearsCountAfterDate(date: Calendar): Int

    fun getMMSSTime(timeMs: Long): String

    fun getDifferenceHHMMMSS(timeMs: Long): String

    fun getWeekdaysText(date: Long, needSync: Boolean): String

    fun isLessThanWeek(currentTime: Long, eventTime: Long) : Boolean

    fun isCurrentMonth(currentTime: Long, eventTime: Long) : Boolean

    val todayCalendar : Calendar

    fun minutesToMillis(minutes: Long): Long

    /**
     * Rounded up to whole days; negative when endDate comes first.
     */
    fun getDaysBetweenDates(startDate: Long, endDate: Long) : Long

    companion object {

        const val SECOND: Long = 1_000 // 1 секунда
        const val MINUTE: Long = 60_000 // 1 минута
        const val HOUR: Long = 3_600_000 // 1 час
        const val DAY: Long = 86_400_000 // 1 день

    }

}
