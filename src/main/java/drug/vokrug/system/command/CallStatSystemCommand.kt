/*
 * Builds a call-statistics system command whose only extra parameter is the target user id.
 */
package drug.vokrug.system.command

class CallStatSystemCommand(targetUserId: Long) : SystemCommand(SystemCommand.Subtype.CALL_STATISTICS) {

    init {
        addParam(targetUserId)
    }

}
