/*
 * Keeps two things: the store's category list, and the set of badge ids the user owns. Both are
 * filled asynchronously by server commands sent from the constructor. Lookups scan whatever
 * category list is current. Owned ids sit in a concurrent set that purchase answers also add to.
 * Each change, whether a load or a purchase, calls the one registered listener.
 */
package drug.vokrug.system.component.badges;

import android.content.Context;

import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.badges.cmd.BadgesCategoriesListCommand;
import drug.vokrug.system.component.badges.cmd.BadgesListCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The badge store: its categories with their badges and prices, and the badges the user owns
 * (category 0). Both are asked for when the component is made; the command queue sends them
 * once the user is logged in.
 */
public class BadgesComponent extends CoreComponent {

    public static final Badge BADGE_NONE = new Badge(0, 0);

    public interface BadgeStoreChangeListener {
        void onBadgeStoreChanged();
    }

    /**
     * Replaced whole, never changed in place, so a reader iterating it sees either the old list or
     * the new one. Until the first answer it is empty, so lookups return null and prices are 0.
     */
    private volatile List<BadgeCategory> categories = Collections.emptyList();
    /**
     * Copy-on-write, because server callbacks and addMyBadge may add while getMyBadges copies.
     * Duplicate ids collapse into one.
     */
    private final Set<Long> myBadges = new CopyOnWriteArraySet<>();
    private volatile BadgeStoreChangeListener listener;

    public BadgesComponent(Context ctx, AppClientComponent client) {
        requestCategoryList();
    }

    public void requestCategoryList() {
        new BadgesCategoriesListCommand(loaded -> {
            categories = new ArrayList<>(loaded);
            notifyListener();
        }).send();
        // Category 0 arrives page by page, and this callback runs once with all its badges. Ids
        // are only added, never removed, so a repeated request can only grow the set. The handler
        // logs a timeout or error of the first page.
        new BadgesListCommand(0, badges -> {
            for (Badge badge : badges) {
                myBadges.add(badge.id);
            }
            notifyListener();
        }).send(new BadgesListCommand.MyOnParseFinished(0, 0));
    }

    public List<BadgeCategory> getCategories() {
        return categories;
    }

    public BadgeCategory getCategory(long id) {
        for (BadgeCategory category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    public Badge getBadge(long id) {
        // Scans categories in list order, so a badge listed in several categories is found in the
        // first one.
        for (BadgeCategory category : categories) {
            for (Badge badge : category.badges) {
                if (badge.id == id) {
                    return badge;
                }
            }
        }
        return null;
    }

    /** Whether the store sells this badge. */
    public boolean hasBadge(long id) {
        return getBadge(id) != null;
    }

    public int getPrice(long id) {
        Badge badge = getBadge(id);
        return badge == null ? 0 : (int) badge.cost;
    }

    public boolean badgePurchased(long id) {
        return myBadges.contains(id);
    }

    public Set<Long> getMyBadges() {
        // Returns a copy, so callers can change it without touching the owned set.
        return new HashSet<>(myBadges);
    }

    public void addMyBadge(long id) {
        myBadges.add(id);
        notifyListener();
    }

    public void setListener(BadgeStoreChangeListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        // The volatile field is read once into a local, so a concurrent setListener(null) or
        // destroy cannot null it between the check and the call.
        BadgeStoreChangeListener l = listener;
        if (l != null) {
            l.onBadgeStoreChanged();
        }
    }

    @Override
    public void destroy() {
        // Loads that arrive later still update the data, but nobody is told.
        listener = null;
    }
}
