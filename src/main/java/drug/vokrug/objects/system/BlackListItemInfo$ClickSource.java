package drug.vokrug.objects.system;

import drug.vokrug.widget.OrangeMenu;

/**
 * The menu item of a black-list row: it tells ActionItemFactory that the menu was opened from the
 * black list, and hands back the row for the unignore item.
 */
class BlackListItemInfo$ClickSource implements OrangeMenu.Identifiable {
    final BlackListItemInfo outer;
    private final BlackListItemInfo itemInfo;

    BlackListItemInfo$ClickSource(BlackListItemInfo outer, BlackListItemInfo itemInfo) {
        this.outer = outer;
        this.itemInfo = itemInfo;
    }

    public BlackListItemInfo getItemInfo() {
        return itemInfo;
    }

    @Override
    public Long getId() {
        return itemInfo.id;
    }

    @Override
    public Long getUserId() {
        return itemInfo.id;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return this;
    }
}
