/*
 * Starts the Google Play services SMS Retriever for the given context.
 */
package drug.vokrug.sms.retriever.domain

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsRetrieverClient(private val context: Context) {

    fun start() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}
