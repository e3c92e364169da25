/*
 * Reports a verification outcome to the server as command 236. The provider id and result go in
 * one Long array, and the token and phone number go in a String array.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class ConfirmVerificationCommand extends Command {
    public static Long RESULT_FAILED = 1L;
    public static Long RESULT_SUCCESS = 0L;

    public ConfirmVerificationCommand(Long providerId, Long result, String token, String cell) {
        super(236, Components.getCommandQueueComponent());
        addParam(new Long[]{providerId, result});
        addParam(new String[]{token, cell});
    }

    /**
     * Marked anonymous, like the verification provider list request.
     */
    public boolean isAnonymous() {
        return true;
    }
}
