package drug.vokrug.system.component.badges.cmd;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.badges.Badge;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Loads the badges of one category page by page. Request: the category id, then {limit, offset}.
 * Answer: flags {everything sent, more pages follow}, the badge ids, their prices.
 */
public class BadgesListCommand extends Command {
    public static final int CID = 131;

    public interface CallBack {
        void loaded(List<Badge> badges);
    }

    private final long categoryId;
    private final long offset;
    private final CallBack callback;
    private final List<Badge> badges;

    public BadgesListCommand(long categoryId, CallBack callBack) {
        this(categoryId, 0, callBack, new ArrayList<>());
    }

    private BadgesListCommand(long categoryId, long offset, CallBack callBack, List<Badge> badges) {
        super(CID, Components.getCommandQueueComponent());
        this.categoryId = categoryId;
        this.offset = offset;
        this.callback = callBack;
        this.badges = badges;
        addParam(categoryId);
        addParam(new Long[]{LIMIT, offset});
    }

    @Override
    protected void parseAnswer(long cid, Object[] data) {
        super.parseAnswer(cid, data);
        Long[] ids = (Long[]) data[1];
        Long[] costs = (Long[]) data[2];
        for (int i = 0; i < ids.length; i++) {
            badges.add(new Badge(ids[i], costs[i]));
        }
        // Later pages add to the same list; the callback gets it once, after the last page.
        if (((Boolean[]) data[0])[1]) {
            long nextOffset = offset + LIMIT;
            new BadgesListCommand(categoryId, nextOffset, callback, badges)
                    .send(new MyOnParseFinished(categoryId, nextOffset));
        } else {
            callback.loaded(badges);
        }
    }

    /**
     * Logs a page of a category that failed to load.
     */
    public static class MyOnParseFinished implements OnParseFinished {
        private final long categoryId;
        private final long offset;

        public MyOnParseFinished(long categoryId, long offset) {
            this.categoryId = categoryId;
            this.offset = offset;
        }

        @Override
        public void onParseFinished(long response, Object[] params) {
        }

        @Override
        public void timeout() {
            Timber.tag("BadgesComponent").d("badge list of %d at %d: timeout", categoryId, offset);
        }

        @Override
        public void serverError(long errorCode) {
            Timber.tag("BadgesComponent").d("badge list of %d at %d: error %d", categoryId, offset, errorCode);
        }
    }
}
