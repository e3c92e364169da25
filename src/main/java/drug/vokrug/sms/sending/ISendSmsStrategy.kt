/*
 * Declares how a strategy sends text to a number with a caller-supplied Context, either in one
 * call with two flags or as a multipart message.
 */
package drug.vokrug.sms.sending

import android.content.Context

interface ISendSmsStrategy {
    fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean,
                    isReplacedWithConfiguration: Boolean)
    fun sendMultipartTextMessage(context: Context, number: String, text: String)
}
