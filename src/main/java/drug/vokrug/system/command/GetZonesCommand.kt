/*
 * Declares a parameterless command with code 248, queued through the shared command queue.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

class GetZonesCommand : Command(248, Components.getCommandQueueComponent())
