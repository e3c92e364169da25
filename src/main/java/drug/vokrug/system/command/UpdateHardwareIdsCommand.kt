/*
 * A system command that sends the hardware id strings as one array parameter after the subtype.
 */
package drug.vokrug.system.command

class UpdateHardwareIdsCommand(hardwareIds: Array<String>) : SystemCommand(SystemCommand.Subtype.HARDWARE_IDS_UPDATE) {
    init {
        addParam(hardwareIds)
    }
}
