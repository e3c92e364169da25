/*
 * Requests a page of photoline items for a region, sending limit and offset together as one
 * two-element array.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

class PhotolineItemListCommand(regionCode: String, limit: Long, offset: Long) : Command(242, Components.getCommandQueueComponent()) {

    init {
        addParam(regionCode)
        addParam(arrayOf(limit, offset))
    }

}
