package drug.vokrug.sms.sending

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The market build's way to send an SMS: like MarketSendSmsPermissionsStrategyImpl it needs no SMS
 * permission, so the text goes to the phone's SMS app, addressed and filled in, for the user to send.
 */
class MarketSendSmsStrategyImpl : ISendSmsStrategy {
    override fun sendSmsText(context: Context, number: String, text: String, waitResult: Boolean,
                             isReplacedWithConfiguration: Boolean) = sendMultipartTextMessage(context, number, text)

    override fun sendMultipartTextMessage(context: Context, number: String, text: String) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
                .putExtra("sms_body", text)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
