package drug.vokrug.activity.settings.notifications.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the notification settings screen: its localization key and the localization
 * keys of its items, in the order they were added.
 */
public class NotificationSettingGroup {
    private final String groupName;
    private final List<String> items = new ArrayList<>();

    public NotificationSettingGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getItems() {
        return items;
    }

    public void addItem(String item) {
        items.add(item);
    }
}
