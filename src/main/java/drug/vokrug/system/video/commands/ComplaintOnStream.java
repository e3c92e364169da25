/*
 * Builds a stream complaint command for the server command queue, carrying user id, stream id and
 * complaint type as one Long array; the constants are the type values callers pass.
 */
package drug.vokrug.system.video.commands;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

/**
 * Жалоба на стрим.
 * type - тип жалобы
 */

public class ComplaintOnStream extends Command {

    public static final long ADS = 0;
    public static final long ABUSE = 1;
    public static final long DRUGS = 2;
    public static final long PORN = 3;
    public static final long OTHER = 4;
    public static final long FRAUD = 5;
    public static final long VIOLENCE = 8;

    public ComplaintOnStream(final long userId, final long streamId, final long type) {
        super(215, Components.getCommandQueueComponent());
        addParam(new Long[]{userId, streamId, type});
    }
}
