/*
 * Loads every badge category and then the badges of each category. Each page request sends command
 * 130 with a limit and an offset. The page's category ids are appended to a list that is shared
 * across pages. While the answer flags more data, a follow-up command with the next offset is sent
 * with the same list and callback. After the last page, one BadgesListCommand per category fills
 * that category's badges. The callback is called again with the whole category list as each of
 * those replies arrives.
 */
package drug.vokrug.system.component.badges.cmd;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BadgesCategoriesListCommand extends Command {
    public static final int CID = 130;

    /**
     * Page size comes from LIMIT and is also the step for the next offset: offsets run 0, LIMIT,
     * 2×LIMIT and so on.
     */
    private final long myLimit = LIMIT;



    public interface CallBack {
        void loaded(List<BadgeCategory> categories);
    }

    private final long offset;
    final List<BadgeCategory> categories;
    final CallBack callback;

    /**
     * The caller's list is mutated in place; every page of one load chain appends into this same
     * instance.
     */
    public BadgesCategoriesListCommand(long offset, CallBack callBack, List<BadgeCategory> categories) {
        super(CID, Components.getCommandQueueComponent());
        this.callback = callBack;
        this.offset = offset;
        this.categories = categories;
        addParam(new Long[]{myLimit, offset});
    }

    /**
     * Entry point for a fresh load: offset 0 and a new empty accumulator.
     */
    public BadgesCategoriesListCommand(CallBack callBack) {
        this(0, callBack, new ArrayList<>());
    }

    @Override
    protected void parseAnswer(long cid, Object[] data) {
        super.parseAnswer(cid, data);

        Timber.tag("BadgesComponent").d("categories list .parse ");

        // data[0]: flags, data[1]: category ids
        Boolean[] moreData = (Boolean[]) data[0];
        Long[] categoriesList = (Long[]) data[1];

        for (Long id : categoriesList) {
            categories.add(new BadgeCategory(new ArrayList<>(), id));
        }
        // Index 1 of the flag array decides whether another page is fetched; index 0 is not read
        // here.
        boolean hasMoreCategories = moreData[1];

        if (hasMoreCategories) {
            // The follow-up shares the callback and list, so categories from every page end up in
            // one list.
            BadgesCategoriesListCommand cmd =
                    new BadgesCategoriesListCommand(offset + myLimit, callback, categories);
            cmd.send();
        } else {
            loadBadgeList();
        }
    }

    private void loadBadgeList() {
        Timber.tag("BadgesComponent").d("laod badges list ");

        // Copy of the categories whose badges are still pending; entries are removed as replies
        // arrive, and the copy is only read by the log line.
        final List<BadgeCategory> waitingCategories = new ArrayList<>(categories);

        for (final BadgeCategory category : categories) {
            BadgesListCommand badgesListCommand = new BadgesListCommand(category.id, new BadgesListCommand.CallBack() {
                @Override
                public void loaded(final List<Badge> badges) {
                    category.badges.addAll(badges);
                    waitingCategories.remove(category);

                    Timber.tag("BadgesComponent").d("got full categor %d left:%s", category.id, waitingCategories);
                    // Fires once per answered category, so early calls see categories whose badges
                    // have not arrived yet. With no categories, no badge request is sent and the
                    // callback is never called.
                    callback.loaded(categories);
                }
            });
            badgesListCommand.send(new BadgesListCommand.MyOnParseFinished(category.id, 0));
            Timber.tag("BadgesComponent")
                    .d("send badge list request for %d category", category.id);
        }
    }
}
