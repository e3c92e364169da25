package drug.vokrug.system.component.badges.cmd;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgesComponent;

/**
 * Buys a badge: request {badge id} (and the purchase time when given). The answer, and the push
 * the server sends when a badge is bought elsewhere, carry the id of the badge now owned.
 */
public class BuyBadgeCommand extends Command implements ICommandListener {
    public static final int CID = 132;

    /** The listener of the server's purchase pushes. */
    public BuyBadgeCommand() {
        super(CID, Components.getCommandQueueComponent());
    }

    public BuyBadgeCommand(Badge badge) {
        this();
        addParam(badge.id);
    }

    public BuyBadgeCommand(Badge badge, long createdAt) {
        this(badge);
        addParam(createdAt);
    }

    @Override
    protected void parseAnswer(long cid, Object[] data) {
        commandReceived(cid, data);
    }

    @Override
    public void commandReceived(Long cid, Object[] data) {
        BadgesComponent badges = Components.getBadgesComponent();
        if (badges != null) {
            badges.addMyBadge((Long) data[0]);
        }
    }

    @Override
    public void timeout() {
    }
}
