package drug.vokrug.system.component.badges;

import java.util.List;

/**
 * A store category and the badges loaded into it; category 0 holds the user's own badges.
 */
public class BadgeCategory {
    public final List<Badge> badges;
    public final long id;

    public BadgeCategory(List<Badge> badges, long id) {
        this.badges = badges;
        this.id = id;
    }
}
