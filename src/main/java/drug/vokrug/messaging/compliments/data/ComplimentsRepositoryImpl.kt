/*
 * Keeps the compliment texts, read from a raw resource when the repository is built, and passes
 * purchase-status and purchase requests straight to ComplimentsServerDataSource. The list lives as
 * long as the user scope. Shuffling replaces it with a new list, so a list already returned by
 * getCompliments keeps its old order.
 */
package drug.vokrug.messaging.compliments.data

import android.content.Context
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.crash.CrashCollector
import drug.vokrug.messaging.R
import drug.vokrug.messaging.compliments.domain.IComplimentsRepository
import io.reactivex.Maybe
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject

@UserScope
internal class ComplimentsRepositoryImpl @Inject constructor(
    context: Context,
    private val serverDataSource: ComplimentsServerDataSource,
) : IComplimentsRepository {

    private var complimentsList: List<String>

    init {
        val complimentsList = mutableListOf<String>()
        val resources = context.resources
        try {
            // Each line of the resource becomes one compliment. If reading fails part-way, the
            // lines read so far are kept and the error is only logged.
            BufferedReader(InputStreamReader(resources.openRawResource(R.raw.compliments)))
                .forEachLine { line -> complimentsList.add(line) }
        } catch (e: IOException) {
            CrashCollector.logException(e)
        }
        this.complimentsList = complimentsList
    }

    override fun getComplimentsSize(): Int =
        complimentsList.size

    override fun getCompliments(): List<String> =
        complimentsList

    override fun shuffleCompliments() {
        // shuffled returns a new list instead of changing the current one in place.
        complimentsList = complimentsList.shuffled()
    }

    override fun requestIsPurchased(): Maybe<Boolean> {
        return serverDataSource.requestIsPurchased()
    }

    override fun purchase(unique: Long?): Maybe<Pair<IPurchaseExecutor.AnswerType, Balance>> {
        return serverDataSource.purchase(unique)
    }
}
