/*
 * Stores per-user settings in one private SharedPreferences file: flags, counters, experiment ids,
 * retention timestamps and the list of region codes whose walls are enabled. The wall list is held
 * in memory as an ordered list and loaded from the preferences at construction. Each enable or
 * disable writes it to the server as a comma-joined setting and back to the preferences, then
 * posts a WallChangedEvent. The other methods are thin getters and setters over single keys,
 * mostly writing with a synchronous commit.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallChangedEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.receivers.RetentionAction;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@UserScope
public class PreferencesComponent extends CoreComponent {
    private static final String PREFS_NAME = "drug.vokrug.preferences";
    private static final String WALL_PREF_NAME = "drug.vokrug.preferences.enabledWalls";
    private static final String PAYMENT_PHONE_PREF_NAME = "drug.vokrug.preferences.paymentPhone";

    public static final String EXPERIMENT_INVITES_ON_LOGIN = "experiment.invites.on.login";
    public static final String EXPERIMENT_INVITES_DIFF = "experiment.invites.diff";
    public static final String FORCE_RATED = "force_rated";

    public static final String REGISTRATION_LAUNCHED = "REGISTRATION_LAUNCHED";
    public static final String MODERATION_DENY = "MODERATION_DENY";
    public static final String USER_DELETED = "USER_DELETED";

    public static final String OLD_CACHE_DELETED = "InternalStorageAvatarCache.old_cache_deleted";

    public static final String RETENTION_TIME_LONG = "drug.vokrug.retention.time.";
    public static final String RETENTION_CONFIG_STRING = "drug.vokrug.retention.config.";

    public static final String SEARCH_TYPE = "searchType";

    /**
     * Opened once in the constructor; every key below lives in this one file, so the string keys
     * must stay distinct across methods.
     */
    private final SharedPreferences preferences;

    /** The soft-update version that the user declined (null until one is declined). */
    public final StringPreference preferredDenialUpdateToVersion = new StringPreference("preferredDenialUpdateToVersion");

    /** One string kept in this component's preferences file. */
    public class StringPreference {
        private final String key;

        StringPreference(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }

        public void set(String value) {
            // apply writes to disk in the background, unlike the commit calls elsewhere in this
            // class; get() sees the new value at once.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static PreferencesComponent get(){
        return Components.getPreferencesComponent();
    }

    @Inject
    public PreferencesComponent(Context context){
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Restoring the saved walls through setEnabledWalls also writes the same string back to
        // the preferences, but sends nothing to the server and posts no events.
        setEnabledWalls(preferences.getString(WALL_PREF_NAME,""));
    }

    @Override
    public void destroy() {

    }

    /**
     * Region codes in the order they were enabled; eviction in enableWall(String, String[])
     * removes the earliest eligible one. The enable methods stop at MAX_WALLS, while
     * setEnabledWalls takes whatever string it is given.
     */
    private final List<String> enabledWalls = new ArrayList<String>();

    public static final int MAX_WALLS = 3;

    @SuppressWarnings("unused")
	public String[] getEnabledWalls(){
        RegionsComponent regionsComponent = RegionsComponent.get();
        // Without a loaded region list nothing can be checked, so the stored list is returned
        // unchanged.
        if (regionsComponent != null && regionsComponent.isAvailable()) {
            // iterate over a copy, disableWall removes from enabledWalls
            for (String region : new ArrayList<String>(enabledWalls)) {
                RegionInfo regionInfo = regionsComponent.getRegion(region);
                // A code is kept only if it names a known region that has a wall; otherwise
                // disableWall drops it, which also saves to the server and prefs and posts an
                // event.
                if (regionInfo != null && regionInfo.isWallAvailable()) continue;

                disableWall(region);
            }
        }

        return enabledWalls.toArray(new String[enabledWalls.size()]);
    }

    public void switchWall(String region) {
        // An enabled wall is turned off; otherwise enableWall may do nothing when MAX_WALLS are
        // already on.
        if (isWallEnabled(region)) {
            disableWall(region);
        } else {
            enableWall(region);
        }
    }

	public void enableWall(String region, String[] disabledRegionsNames){
        // A null list counts as empty, so any enabled wall may be evicted.
        if(disabledRegionsNames==null){
            disabledRegionsNames = new String[]{};
        }

        int size = enabledWalls.size();
        // Eviction happens only when the list is full and the region is new; every other case goes
        // to the one-argument enableWall, including its no-op for an already enabled region.
        if (size >= MAX_WALLS && !isWallEnabled(region)){
            // need switch wall. Find region witch disabled
            List<String> disabledRegions = Arrays.asList(disabledRegionsNames);

            // Removes the earliest-enabled code that is not in disabledRegionsNames, breaking
            // right after the removal so iteration stops before the changed list is read again.
            // Example: enabled [a, b, c], disabled [a], region d gives [a, c, d].
            for(String s: enabledWalls){
                if(!disabledRegions.contains(s)){
                    enabledWalls.remove(s);
                    break;
                }
            }

            // Every enabled code was in disabledRegionsNames, so nothing was evicted and the
            // request is dropped.
            if (enabledWalls.size() >= MAX_WALLS){
                return;
            }
            enabledWalls.add(region);
            saveWalls();
            // Only the added region's event is posted here; the evicted code gets none.
            EventBus.instance.post(new WallChangedEvent(region, true));
            return;
        }

        enableWall(region);
    }



    public void enableWall(String region){
        // An already enabled region and a full list are both silent no-ops; no eviction happens on
        // this path.
        if(!isWallEnabled(region)){
            int size = enabledWalls.size();
            if (size < MAX_WALLS){
                enabledWalls.add(region);
                saveWalls();
                EventBus.instance.post(new WallChangedEvent(region, true));
            }
        }
    }

    private String getServerFormattedWalls(){
        StringBuilder walls = new StringBuilder();
        String ret;
        // Joins codes with commas and strips the trailing one: [a, b] becomes "a,b". An empty list
        // gives an empty string, which setEnabledWalls reads back as no walls.
        if (enabledWalls.size() == 0){
            ret = walls.toString();
        } else {
            for (String wallCode : enabledWalls){
                walls.append(wallCode).append(",");
            }
            ret = walls.substring(0, walls.length()-1);
        }

        return ret;
    }

    private void saveWalls(){
        // Sends the comma-joined list to the server before committing the same string locally, so
        // both hold the same value.
        new SendSettingToServerCommand(10, getServerFormattedWalls()).send();
        saveWallsToPrefs();
    }

    private void saveWallsToPrefs() {
        preferences.edit().putString(WALL_PREF_NAME, getServerFormattedWalls()).commit();
    }

    public void disableWall(String region){
        if(isWallEnabled(region)){
            enabledWalls.remove(region);
            saveWalls();
            EventBus.instance.post(new WallChangedEvent(region, false));
        }
    }

    public void setEnabledWalls(String enabledWalls) {
        // Replaces the whole list. A null or empty string leaves it empty, and split keeps order
        // and duplicates, so "a,a" gives two entries.
        this.enabledWalls.clear();
        if (!TextUtils.isEmpty(enabledWalls)) {
            this.enabledWalls.addAll(Arrays.asList(enabledWalls.split(",")));
        }
        saveWallsToPrefs();
    }

    public boolean isWallEnabled(String region){
        return enabledWalls.contains(region);
    }

    public String getPaymentPhone(){
        CurrentUserInfo currentUserInfo = UserInfoStorage.getCurrentUser();
        // The default, used only while nothing is stored, is "+" followed by the current user's
        // middle-name field, or an empty string when no user is loaded.
        String phone = currentUserInfo != null ? "+" + currentUserInfo.getMiddleName() : "";
        return preferences.getString(PAYMENT_PHONE_PREF_NAME, phone);
    }

    public void setPaymentPhone(String phone){
        preferences.edit().putString(PAYMENT_PHONE_PREF_NAME, phone).commit();
    }


    public boolean isForcedRatingPerformed() {
        return preferences.getBoolean(FORCE_RATED, false);
    }

    public void setForceRated() {
        preferences.edit().putBoolean(FORCE_RATED, true).commit();
    }

    public int getPrevExperimentId() {
        return preferences.getInt(EXPERIMENT_INVITES_ON_LOGIN, 0);
    }

    public void setExperimentDiff(int diff) {
        preferences.edit().putInt(EXPERIMENT_INVITES_DIFF, diff).commit();
    }

    public int getExperimentDiff() {
        return preferences.getInt(EXPERIMENT_INVITES_DIFF, 0);
    }

    public void setExperimentId(int id) {
        preferences.edit().putInt(EXPERIMENT_INVITES_ON_LOGIN, id).commit();
    }

    public void registrationLaunched() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(REGISTRATION_LAUNCHED, true).commit();
    }

    public boolean isRegistrationLaunched() {
        return preferences.getBoolean(REGISTRATION_LAUNCHED, false);
    }

    public int addModerationDeny() {
        // Increments the stored count and returns the new value, so the first call returns 1.
        int i = preferences.getInt(MODERATION_DENY, 0);
        i++;
        preferences.edit().putInt(MODERATION_DENY, i).commit();

        return i;
    }

    public boolean theMethodWasCalledFirstTimeWithTag(String tag) {
        // The prefix keeps these flags apart from other keys in the file. The flag persists, so
        // this returns true only on the first call for a tag until the preferences are cleared,
        // and false afterwards.
        tag = "theMethodWasCalledFirstTimeWithTag:" + tag;
        boolean tagExist = preferences.getBoolean(tag, false);
        if(!tagExist) {
            preferences.edit().putBoolean(tag, true).commit();
        }

        return !tagExist;
    }

    public long getRetentionLastTimeEvent(RetentionAction action) {
        // Returns -1 when this action has never been recorded; the key is the prefix plus the enum
        // constant's name.
        return preferences.getLong(RETENTION_TIME_LONG +action.name(), -1);
    }

    public void updateRetentionEvent(RetentionAction action, long time) {
        SharedPreferences.Editor defaultEditor = preferences.edit();
        defaultEditor.putLong(RETENTION_TIME_LONG +action.name(), time);
        defaultEditor.commit();
    }

    public String getRetentionConfig(Config config) {
        // A stored string wins; otherwise the config's current asString() value is returned.
        return preferences.getString(RETENTION_CONFIG_STRING +config.name(), config.asString());
    }

    public void updateRetentionConfig(Config config) {
        SharedPreferences.Editor editor = preferences.edit();
        // Snapshots the config's current asString(), so later getRetentionConfig calls return this
        // value.
        editor.putString(RETENTION_CONFIG_STRING +config.name(), config.asString());
        editor.commit();
    }

    public int increaseCounter(String tag) {
        String fortag = createCompositeTag(tag);
        // Returns the count before the increment: the first call for a tag returns 0 and stores 1,
        // unlike addModerationDeny, which returns the new value.
        int counter = getCounter(tag);
        preferences.edit().putInt(fortag, counter +1).commit();

        return counter;
    }

    public int getCounter(String tag) {
        String fortag = createCompositeTag(tag);
        return preferences.getInt(fortag, 0);
    }

    private String createCompositeTag(String tag) {
        // The prefix separates counter keys from the first-call flags and the other keys in the
        // file.
        return "increaseCounter:"+tag;
    }

    public int getSearchStrategy() {
        // 0 when no strategy has been stored.
        return preferences.getInt(SEARCH_TYPE, 0);
    }

    public void setSearchStrategy(int type) {
        preferences.edit().putInt(SEARCH_TYPE, type).commit();
    }

    public void setUserDeleted() {
        preferences.edit().putBoolean(USER_DELETED, true).commit();
    }

    public boolean isUserDeleted() {
        return preferences.getBoolean(USER_DELETED, false);
    }

    /** The user's new home region gets its wall enabled. */
    public void userRegionChanged() {
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        // Skipped when no user is loaded or the user has no region. enableWall does not evict, so
        // with MAX_WALLS already on, the home region's wall is not added.
        if (user != null && !TextUtils.isEmpty(user.getRegionId())) {
            enableWall(user.getRegionId());
        }
    }
}
