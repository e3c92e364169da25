/*
 * Holds one destination string and builds an Intent whose data is that string parsed as a Uri. The
 * intent is null when no destination is set, and clear empties the holder.
 */
package drug.vokrug.activity.material.main

import android.content.Intent
import android.net.Uri
import drug.vokrug.dagger.IDestroyable
import javax.inject.Inject

class StackHolder @Inject constructor() : IDestroyable {
    var destination: String? = null

    fun clear() {
        destination = null
    }

    val intent: Intent?
        get() = if (destination == null) {
            null
        } else Intent().setData(Uri.parse(destination))

    override fun destroy() {
        // do nothing
    }
}
