/*
 * Formats values for display: phone numbers split into digit groups, short sex-and-age labels,
 * clock digits from a millisecond duration, and balances either grouped by thousands or shortened
 * with a magnitude letter. All members are stateless functions on a singleton object. The
 * one-argument phone formatter peels off the first character as a prefix and hands the rest to the
 * two-argument version, which does the grouping.
 */
package drug.vokrug

import android.text.Html
import android.text.Spanned
import drug.vokrug.user.User
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow

object StringUtils {
    const val MS_IN_HOUR = 60 * 60 * 1000L
    const val MS_IN_MINUTE = 60 * 1000L
    const val MS_IN_SECOND = 1000L
    const val MAX_DIGIT = 10

    /**
     * Groups the number as 3, 3, 2 and the rest, so "9161234567" with prefix "7" gives "7 916 123
     * 45 67". A 7-digit "1234567" gives "123 4567" because no space is added before a short tail.
     * A null number with a prefix still yields the prefix and a trailing space.
     */
    @JvmStatic
    fun getFormattedPhone(prefix: String?, number: String?): String {
        var result = ""
        number?.let {
            if (it.length >= 3) {
                val result1 = it.substring(0, 3)
                if (it.length >= 6) {
                    result = "$result1 ${it.substring(3, 6)}"
                    result += if (it.length >= 8) {
                        " ${it.substring(6, 8)} ${it.substring(8, it.length)}"
                    } else {
                        it.substring(6, it.length)
                    }
                } else {
                    result = "$result1${it.substring(3, it.length)}"
                }
            } else {
                result = it.substring(0, it.length)
            }
        }
        if (!prefix.isNullOrEmpty()) {
            result = "$prefix $result"
        }
        return result
    }

    /**
     * The first character becomes the prefix, so "79161234567" gives "7 916 123 45 67".
     */
    @JvmStatic
    fun getFormattedPhone(number: String?): String {
        if (number.isNullOrEmpty()) {
            return ""
        }

        val prefix = number.substring(0, 1)
        val body = number.substring(1, number.length)
        return getFormattedPhone(prefix, body)
    }

    /**
     * Strings longer than one character upper-case only the first char, while a single character
     * goes through Locale.ROOT.
     */
    @JvmStatic
    fun capitalize(string: String): String {
        return if (string.isEmpty()) {
            string
        } else {
            if (string.length > 1) {
                "${string[0].toUpperCase()}${string.substring(1)}"
            } else {
                string.toUpperCase(Locale.ROOT)
            }
        }
    }

    @JvmStatic
    fun getSexAgePair(user: User) = getSexAgePairInner(user.age, user.sex)

    @JvmStatic
    fun getSexAgePair(userAge: Long, userSex: Boolean) = getSexAgePairInner(userAge, userSex)

    /**
     * The age is appended only when positive, so age 0 leaves the label followed by a space.
     */
    private fun getSexAgePairInner(age: Long, male: Boolean): String {
        val s = StringBuilder(7)
        s.append("${L10n.localize(if (male) "male_short" else "female_short")} ")
        if (age > 0) {
            s.append(String.format("%d", age))
        }
        return s.toString()
    }

    @JvmStatic
    fun toSnakeCase(string: String): String = string.toLowerCase(Locale.ENGLISH)

     fun getReadableTime(time: Long, format: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")): String {
        return format.format(Date(time))
    }

    /**
     * 3_723_000 ms gives 1 h, 2 min and 3 s, so ["0","1","0","2","0","3"]. Leftover milliseconds
     * are dropped, 100 hours or more make the first entry several digits, and negative time
     * throws.
     */
    @JvmStatic
    fun getCurrentTimeDigits(time: Long): List<String> {
        val result: MutableList<String> = mutableListOf()
        var countedTime = time
        val hours = countedTime / MS_IN_HOUR
        val (highHour, lowHour) = getHighLowDigit(hours)

        countedTime -= hours * MS_IN_HOUR

        val minutes = countedTime / MS_IN_MINUTE
        val (highMinute, lowMinute) = getHighLowDigit(minutes)

        countedTime -= minutes * MS_IN_MINUTE
        val seconds = countedTime / MS_IN_SECOND
        val (highSecond, lowSecond) = getHighLowDigit(seconds)

        result += highHour
        result += lowHour

        result += highMinute
        result += lowMinute

        result += highSecond
        result += lowSecond

        return result
    }

    /**
     * Values below 1000, negatives included, print plainly, and 1000 to 9999 get a space as group
     * separator. With withDecimal false the value is rounded, so 12_600 gives "13К".
     */
    fun formatAndTruncateNumber(balance: Long, withDecimal: Boolean = true): String{
        if(balance == 0L){
            return "0"
        }
        if(balance < 1_000){
            return "% d".format(balance).trim()
        }
        if(balance < 10_000){
            return DecimalFormat("###,###").format(balance).replace(',', ' ').trim()
        }
        // exp is the number of thousands groups, e.g. 12_345 gives exp 1, res 12.345 and "12.3К".
        // 12_000 gives "12К", since the decimal is shown only when the balance is not a multiple
        // of 1000 to the power exp.
        val exp = (Math.log(balance.toDouble()) / Math.log(1_000.0)).toInt()

        val res = balance / 1_000.0.pow(exp.toDouble())
        return if (withDecimal && balance % 1_000.0.pow(exp.toDouble()).toLong() != 0L)"%.1f%c".format(res, "КМGTPE"[exp-1]) else "%.0f%c".format(res, "КМGTPE"[exp-1])
    }

    /**
     * 1234567 gives "1 234 567".
     */
    fun getFormattedBalanceString(balance: Long): String{
        return DecimalFormat("###,###").format(balance).replace(',', ' ').trim()
    }

    /**
     * 42 gives ("4", "2").
     */
    private fun getHighLowDigit(number: Long): Pair<String, String> {
        if (number < 0) throw IllegalArgumentException("Number must be >= 0")
        return ((number / MAX_DIGIT).toString() to (number % MAX_DIGIT).toString())
    }

    fun rubleSymbol(): Spanned = Html.fromHtml("&#x20bd")

}
