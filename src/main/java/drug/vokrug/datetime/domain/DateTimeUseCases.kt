/*
 * Turns server timestamps into device-clock values and formats them as readable day, time, "since"
 * and duration text. Most methods take needSync: when true, the value is first moved onto the
 * device clock by adding the repository's timeShift, and when false it is used as given. Calendar
 * helpers such as getWeekEnd go the other way and subtract the shift to return server time. The
 * repository's shift is read on every call, so its latest value always applies. Text comes from
 * L10n keys and from default-locale DateFormatSymbols.
 */
package drug.vokrug.datetime.domain

import android.text.format.DateUtils
import drug.vokrug.L10n
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DateTimeUseCases @Inject
constructor(private val dateRepository: IDateTimeRepository) : IDateTimeUseCases {
    // Captured once at construction, so dayNumber and getDayStart keep using this zone even if the
    // device zone changes later.
    private val timeZone: TimeZone = TimeZone.getDefault()

    override fun getServerTime(): Long = dateRepository.serverTime

    override val timeShift: Long
        get() = dateRepository.timeShift

    override val sessionStartTime: Long
        get() = dateRepository.sessionStartTime

    // Reverses serverTime = device - shift. Example: server 900 with shift 100 gives device time
    // 1000.
    override fun getLocalTime(serverTime: Long): Long {
        return serverTime + dateRepository.timeShift
    }

    override fun getLocalDate(serverTime: Long): Date {
        return Date(getLocalTime(serverTime))
    }

    override fun getDayAndMonthText(date: Long, needSync: Boolean, shortMonth: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (needSync) getLocalTime(date) else date
        val month = calendar.get(Calendar.MONTH)
        // The day number is plain digits, followed by a full or short month name from the default
        // locale.
        return "${"%d".format(calendar.get(Calendar.DAY_OF_MONTH))} ${if (shortMonth)
            DateFormatSymbols().shortMonths[month]
        else
            DateFormatSymbols().months[month]}"
    }

    override fun getHumanDateTime(serverDate: Long, needSync: Boolean, shortMonth: Boolean): String {
        val localDate = if (needSync) getLocalDate(serverDate) else Date(serverDate)

        val date = when {
            DateUtils.isToday(localDate.time) ->
                L10n.localize("today")
            // Adding one day to yesterday's timestamp lands in today, so this branch catches the
            // previous calendar day.
            DateUtils.isToday(localDate.time + 24 * 60 * 60 * 1000) ->
                L10n.localize("yesterday")
            else ->
                getDayAndMonthText(serverDate, needSync, shortMonth)
        }
        // Gets the raw serverDate and needSync, so the time is shifted in the same way as the date
        // part.
        val time = getTimeText(serverDate, needSync)
        return L10n.localize("at", date, time)
    }

    override fun getTimeText(date: Long, needSync: Boolean): String {
        // "H:mm" shows 24-hour time without a leading zero, in the device's default zone.
        return SimpleDateFormat("H:mm", Locale.US)
                .format(Date(if (needSync) getLocalTime(date) else date))
    }

    override fun getSinceText(date: Long, needSync: Boolean): String {
        val c = Calendar.getInstance()
        c.timeInMillis = if (needSync) getLocalTime(date) else date
        val localDate = c.time

        val calendarNow = Calendar.getInstance()
        val dateNow = calendarNow.time

        // Dividing by 1000 makes diffMs whole seconds, so diffSec holds minutes and diffHours
        // holds hours.
        val diffMs = (dateNow.time - localDate.time) / 1000

        val diffSec = diffMs / 60
        val diffHours = diffSec / 60
        val diffDays = diffHours / 24

        // Example: 90 minutes ago gives 5400, 90, 1, so the hours branch reports 1. A future date
        // gives negative values and falls into "just now".
        return when {
            diffMs < 60 -> L10n.localize("duration_just_now")
            diffSec < 60 -> L10n.localizePlural("duration_minutes", diffSec.toInt())
            diffHours < 24 -> L10n.localizePlural("duration_hours", diffHours.toInt())
            diffDays < 30 -> L10n.localizePlural("duration_days", diffDays.toInt())
            else -> getDayAndMonthText(date, needSync, true)
        }
    }

    override val dayNumber: Long
        get() = (System.currentTimeMillis() + timeZone.getOffset(System.currentTimeMillis())) / IDateTimeUseCases.DAY

    override fun getDayStart(date: Long, needSync: Boolean): Long {
        val localDate = if (needSync) getLocalTime(date) else date

        // Only the raw offset is used, so daylight saving is ignored. Example: raw offset
        // 10_800_000 and localDate 90_000_000 give a remainder of 14_400_000, so the result is
        // 75_600_000, local midnight.
        return localDate - (timeZone.rawOffset + localDate) % IDateTimeUseCases.DAY
    }

    override fun getWeekEnd(): Long {
        val calendar = Calendar.getInstance()
        val dw = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this moves 1 to 7 days ahead to the
        // next Sunday and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_WEEK, 8 - dw)
        return calendar.timeInMillis - dateRepository.timeShift
    }

    override fun getDaysCountBeforeDate(date: Calendar): Int {
        val now = Calendar.getInstance()

        var daysCountBatweenNowAndDate = now.get(Calendar.DAY_OF_YEAR)
        val yearNow = now.get(Calendar.YEAR)
        // Copies the date's instant but forces the current year, so its day of year follows this
        // year's leap status.
        now.timeInMillis = date.timeInMillis
        now[Calendar.YEAR] = yearNow
        val dayOfDateInActualYearNow = now.get(Calendar.DAY_OF_YEAR)
        if (dayOfDateInActualYearNow >= daysCountBatweenNowAndDate) {
            daysCountBatweenNowAndDate = dayOfDateInActualYearNow - daysCountBatweenNowAndDate
        } else {
            // For a date that has already passed this year, counts the days left this year and
            // then adds the date's day of year in the next year. Example: today is day 360 of 365
            // and the date is day 5, so 6 + 5 - 1 = 10.
            daysCountBatweenNowAndDate = now.getActualMaximum(Calendar.DAY_OF_YEAR) - daysCountBatweenNowAndDate + 1
            now.roll(Calendar.YEAR, 1)
            val daysBetweenStartOfYearAndDate = now.get(Calendar.DAY_OF_YEAR).toInt()
            daysCountBatweenNowAndDate += daysBetweenStartOfYearAndDate
            daysCountBatweenNowAndDate--
        }

        return daysCountBatweenNowAndDate
    }

    override fun getYearsCountAfterDate(date: Calendar): Int {
        val now = Calendar.getInstance()
        val yearMinusYear = now.get(Calendar.YEAR) - date.get(Calendar.YEAR)
        // The count is lowered by one when the month of date comes later in the year, or when the
        // month is the same and its day comes later. Example: month 6 day 15 versus today month 6
        // day 10 with a year gap of 24 gives 23.
        val monthOfYearsBeetweenDateAndNowLowerCurrentCount = if (date.get(Calendar.MONTH) > now.get(Calendar.MONTH)) 1 else 0
        val dateOfYearBeetweenDateAndNowLowerCurrentCount = if (date.get(Calendar.MONTH) == now.get(Calendar.MONTH))
            if (now.get(Calendar.DATE) < date.get(Calendar.DATE))
                1
            else
                0
        else
            0

        // The infix or binds tighter than !=, so this is true when either flag is 1.
        val needDecrement = monthOfYearsBeetweenDateAndNowLowerCurrentCount or dateOfYearBeetweenDateAndNowLowerCurrentCount != 0

        return if (needDecrement) yearMinusYear - 1 else yearMinusYear
    }

    override fun getMMSSTime(timeMs: Long): String {
        val x: Date = Date(timeMs)
        val sdf: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)
        // UTC keeps a duration in milliseconds free of any zone offset. Whole hours wrap, so
        // 3_725_000 formats as "02:05".
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(x)
    }

    override fun getDifferenceHHMMMSS(timeMs: Long): String {
        // Each part is taken modulo its unit, so whole days are dropped. Example: 90_061_000 gives
        // "01:01:01".
        val seconds = "%02d".format(timeMs / IDateTimeUseCases.SECOND % 60)
        val minutes = "%02d".format(timeMs / IDateTimeUseCases.MINUTE % 60)
        val hours = "%02d".format(timeMs / IDateTimeUseCases.HOUR % 24)
        return "$hours:$minutes:$seconds"
    }

    override fun getWeekdaysText(date: Long, needSync: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (needSync) getLocalTime(date) else date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val dateFormatSymbols = DateFormatSymbols()
        // shortWeekdays is indexed directly by the Calendar constants 1 to 7.
        return dateFormatSymbols.shortWeekdays[dayOfWeek]
    }

    override fun isLessThanWeek(currentTime: Long, eventTime: Long): Boolean {
        val calendarWeek = Calendar.getInstance()
        calendarWeek.timeInMillis = eventTime
        // Adds calendar days, so the boundary is the same local time seven days later, across
        // daylight-saving changes too.
        calendarWeek.add(Calendar.DAY_OF_MONTH, 7)
        return currentTime < calendarWeek.timeInMillis
    }

    override fun isCurrentMonth(currentTime: Long, eventTime: Long): Boolean {
        val calendarMonth = Calendar.getInstance()
        calendarMonth.timeInMillis = eventTime
        // Adds as many days as the event's month has. An event on day 10 of a 30-day month
        // therefore stays "current" for 30 days after it.
        calendarMonth.add(Calendar.DAY_OF_MONTH, calendarMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
        return currentTime < calendarMonth.timeInMillis
    }

    override val todayCalendar: Calendar
        get() {
            // Midnight at the start of today on the device clock and in the default zone.
            val todayCalendar = Calendar.getInstance()
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)
            return todayCalendar
        }

    override fun minutesToMillis(minutes: Long): Long {
        return TimeUnit.MINUTES.toMillis(minutes)
    }

    override fun getDaysBetweenDates(startDate: Long, endDate: Long): Long {
        // Rounds up toward positive infinity: 1.5 days gives 2, and -1.5 days gives -1.
        return Math.ceil(((endDate - startDate).toDouble()/IDateTimeUseCases.DAY)).toLong()
    }
}
