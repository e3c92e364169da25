/*
 * Carries the network client's stat context, possibly null, through the app's IStatManager
 * interface.
 */
package drug.vokrug.dagger

import drug.vokrug.stats.IStatManager

class StatContext(val wrapped: com.ralvilin.net.client.IStatManager.IStatContext?) : IStatManager.IStatContext
