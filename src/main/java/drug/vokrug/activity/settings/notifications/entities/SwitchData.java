/*
 * Holds the description of one notification switch: its preference key, title, default state and
 * on/off summaries, plus the server setting codes to send when it changes, the keys of other
 * switches it depends on, and a notification type whose shown notifications are cleared on change.
 * The setters other than setNotificationDataTypeToClean return the same instance, so a switch can
 * be built in one chained expression before a screen reads it through the getters.
 */
package drug.vokrug.activity.settings.notifications.entities;

import androidx.annotation.NonNull;

import drug.vokrug.notifications.push.domain.NotificationTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwitchData {
    private String summaryOn = "";
    private String summaryOff = "";
    /**
     * Replaced as a whole, not appended to, by setServerSettingsCodes; an empty list means no
     * server command is sent when the switch changes.
     */
    private List<Integer> serverSettingsCodes = new ArrayList<>();
    /**
     * Starts empty and only grows, because addDependencies appends; adding the same keys twice
     * keeps the duplicates.
     */
    private List<String> dependencies = new ArrayList<>();
    @NonNull
    private NotificationTypes notificationDataTypeToClean = NotificationTypes.UNDEFINED;
    private final String key;
    private boolean defaultValue;
    private final String title;

    public SwitchData(String key, boolean defaultValue, String title) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public SwitchData setSummaryOn(String summaryOn) {
        this.summaryOn = summaryOn;
        return this;
    }

    public String getSummaryOn() {
        return summaryOn;
    }

    public SwitchData setSummaryOff(String summaryOff) {
        this.summaryOff = summaryOff;
        return this;
    }

    public String getSummaryOff() {
        return summaryOff;
    }

    public SwitchData setServerSettingsCodes(List<Integer> serverSettingsCodes) {
        this.serverSettingsCodes = serverSettingsCodes;
        return this;
    }

    public List<Integer> getServerSettingsCodes() {
        return serverSettingsCodes;
    }

    public SwitchData addDependencies(Collection<String> dependencies) {
        this.dependencies.addAll(dependencies);
        return this;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    public boolean getDefaultValue() {
        return this.defaultValue;
    }

    @NonNull
    public NotificationTypes getNotificationDataTypeToClean() {
        return notificationDataTypeToClean;
    }

    public void setNotificationDataTypeToClean(@NonNull NotificationTypes notificationDataTypeToClean) {
        this.notificationDataTypeToClean = notificationDataTypeToClean;
    }
}
