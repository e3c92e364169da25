/*
 * Base complaint request. The caller chooses the command id, reasons are appended as params, and
 * send records a statistics action naming both codes before sending.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;

public class ComplaintCommand extends Command {
    public static final long COMPLAINT_REASON_ABSENT = 7;
    public static final long COMPLAINT_REASON_ABUSIVE_BEHAVIOR = 1;
    public static final long COMPLAINT_REASON_ADS = 0;
    public static final long COMPLAINT_REASON_CONTAINS_PHONE_OR_ADDRESS = 6;
    public static final long COMPLAINT_REASON_DRUGS_ADS = 2;
    public static final long COMPLAINT_REASON_FRAUD = 5;
    public static final long COMPLAINT_REASON_OBSCENE_CONTENT = 3;
    public static final long COMPLAINT_REASON_OTHER = 4;
    /**
     * Defaults to COMPLAINT_REASON_ABSENT, so a complaint sent without addReason is tracked with
     * reason code 7.
     */
    private long reasonCode = 7;

    public ComplaintCommand(Integer cid) {
        super(cid, Components.getCommandQueueComponent());
    }

    /**
     * Each call appends another param and overwrites reasonCode. After several calls, only the
     * last reason appears in the statistics.
     */
    public Command addReason(long id) {
        addParam(Long.valueOf(id));
        this.reasonCode = id;
        return this;
    }

    public void send() {
        // Example: cid 74 with reason 3 yields "complaint-code-74.reason-code-3".
        Statistics.trackAction("system.action", "complaint-code-" + cid + ".reason-code-" + this.reasonCode);
        super.send();
    }
}
