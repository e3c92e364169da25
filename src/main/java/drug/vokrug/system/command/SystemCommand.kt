/*
 * Base for system commands. Each is sent as command 0 with its subtype id as the first parameter,
 * so subclasses add their own parameters after it.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command

open class SystemCommand(subtype: Subtype) : Command(0, Components.getCommandQueueComponent()) {
    init {
        addParam(subtype.id)
    }

    /**
     * Each id is passed as that first parameter. The ids jump from 15 to 23 and then to 238.
     */
    enum class Subtype(val id: Long) {
        ECHO(0),
        SOCKET_CHANGE(1),
        CONFIGURATION(2),
        ENCRYPTION_CHANGE(3),
        STATISTICS(4),
        UPDATE(5),
        CLIENT_ERROR(6),
        GEO_IP(7),
        SYSTEM_USER(8),
        PUSH_STATISTICS(9),
        CALL_STATISTICS(10),
        HARDWARE_IDS_UPDATE(11),
        PROFILE_DICTIONARY(12),
        HUMANITY_CHECKING(13),
        WHITE_LIST_SYMBOLS(14),
        SUPPORT_USER(15),
        DEATH_PACKAGE(23),
        COMMAND_HANDLING_ERROR(238)
    }
}
