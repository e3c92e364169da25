/*
 * Holds one user search: unchangeable criteria in public fields, plus changing paging state and
 * the results gathered so far with duplicates removed. Each chunk from the server goes through
 * filterDuplicatesAndStore. It keeps only users whose id is new, records whether more pages exist,
 * and saves the whole object through the app state component. serialize and deserialize turn the
 * search into JSON and back, so a saved search can be restored with its id and results.
 */
package drug.vokrug.activity;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.bus.IEvent;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchParams implements IEvent {

    private boolean hasMore = false;
    private boolean firstChunkAdded = false;
    private boolean downloading;
    private int id;
    /**
     * Counts users dropped because their id was already stored; it only grows and is not
     * serialized.
     */
    private int duplicates;
    /**
     * Kept in arrival order; getResult exposes it read-only.
     */
    private final ArrayList<UserInfo> result = Lists.newArrayList();
    /**
     * Filled by filterDuplicatesAndStore and by deserialize from the restored result.
     */
    private final Set<Long> uniqueUsers = new HashSet<>();
    private boolean disposed = false;
    public final String phone;
    public final String nick;
    public final String name;
    public final String surName;
    public final Sex sex;
    public final String city;
    public final String interests;
    public final String regionCode;
    public final boolean online;
    public final Long ageSince;
    public final Long ageTo;
    public final Long maritalStatus;
    /**
     * Starts as "custom" and changes only through the three setters at the end of the class;
     * serialize does not write it.
     */
    private String searchType = "custom";

    public SearchParams(String phone, String nick, String name, String surName, Sex sex, String city, String interests, String regionCode, boolean online, int ageSince, int ageTo, Long maritalStatus) {
        // Ages arrive as int and are boxed to Long, so these fields are never null when built
        // through this constructor.
        this.ageSince = (long) ageSince;
        this.ageTo = (long) ageTo;
        this.online = online;
        this.phone = phone;
        this.nick = nick;
        this.name = name;
        this.surName = surName;
        this.sex = sex;
        this.city = city;
        this.interests = interests;
        this.regionCode = regionCode;
        this.maritalStatus = maritalStatus;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Writes only the criteria, id, firstChunkAdded and results; hasMore, duplicates, downloading,
     * disposed and searchType are not saved, so a restored instance starts with their defaults.
     * sex must be non-null, because its prefKey is read. Putting a null value removes the key, and
     * optString(key, null) reads it back as null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", getId());
        json.put("phone", phone);
        json.put("nick", nick);
        json.put("name", name);
        json.put("surname", surName);
        json.put("online", online);
        json.put("sex", sex.prefKey);
        json.put("city", city);
        json.put("interests", interests);
        json.put("region_code", regionCode);
        json.put("age_since", ageSince);
        json.put("age_to", ageTo);
        // Marital status is stored as a string: 3 becomes "3", and deserialize turns it back into
        // 3L.
        json.put("maritalStatus", maritalStatus == null ? null : String.valueOf(maritalStatus));
        json.put("first_chunk_added", firstChunkAdded);
        JSONArray results = new JSONArray();
        for (UserInfo info : result) {
            results.put(info.toJson());
        }
        json.put("results", results);
        return json;
    }

    public static SearchParams deserialize(JSONObject json, UsersRepository userStorageComponent) throws JSONException {
        int id = json.getInt("id");
        String phone = json.optString("phone", null);
        String nick = json.optString("nick", null);
        String name = json.optString("name", null);
        String surname = json.optString("surname", null);
        boolean online = json.optBoolean("online");
        // optString without a fallback gives an empty string for a missing key, and findByPref
        // maps that to ANY.
        Sex sex = Sex.findByPref(json.optString("sex"));
        String city = json.optString("city", null);
        String interests = json.optString("interests", null);
        String region_code = json.optString("region_code", null);
        // getInt throws JSONException when an age field is missing, so the ages are required,
        // unlike the text fields.
        int age_since = json.getInt("age_since");
        int age_to = json.getInt("age_to");
        String maritalStatus = json.optString("maritalStatus", null);
        // A missing key and an empty string both give null here, so Long.valueOf only ever sees
        // non-empty text.
        Long maritalStatusL = TextUtils.isEmpty(maritalStatus) ? null : Long.valueOf(maritalStatus);
        boolean firstChunkAdded = json.optBoolean("first_chunk_added");
        SearchParams params = new SearchParams(phone, nick, name, surname, sex, city, interests, region_code, online, age_since, age_to, maritalStatusL);
        params.setId(id);
        params.firstChunkAdded = firstChunkAdded;
        // Restoring the results also refills uniqueUsers, so chunks added after a restore are
        // still checked against the restored users.
        List<UserInfo> users = UserInfo.deserializeList(json.getJSONArray("results"), userStorageComponent);
        params.result.clear();
        params.result.addAll(users);
        for (UserInfo info : users) {
            params.uniqueUsers.add(info.getId());
        }
        return params;
    }

    /**
     * Returns only the users not seen before, in input order, and appends the same users to
     * result. With stored ids 1 and 2 and input ids 2, 3, 3, only the first 3 is added and
     * returned, and duplicates grows by 2, because the second 3 is already in uniqueUsers.
     * firstChunkAdded is set even for an empty list.
     */
    public List<UserInfo> filterDuplicatesAndStore(List<UserInfo> users, boolean hasMore) {
        firstChunkAdded = true;
        // Reserves room for the case where every incoming user is new.
        result.ensureCapacity(result.size() + users.size());
        List<UserInfo> newUsers = new ArrayList<>();
        for (UserInfo info : users) {
            Long userId = info.getId();
            if (!uniqueUsers.contains(userId)) {
                result.add(info);
                newUsers.add(info);
                uniqueUsers.add(userId);
            } else {
                duplicates++;
            }
        }
        this.hasMore = hasMore;
        // The search is saved after every chunk, so the stored copy always holds the latest
        // results and paging flag.
        Components.getAppStateComponent().saveCurrentSearch(this);
        return newUsers;
    }

    public List<UserInfo> getResult() {
        // The wrapper is a view, so later chunks show through it, but callers cannot change the
        // list.
        return Collections.unmodifiableList(result);
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isFirstChunkAdded() {
        return firstChunkAdded;
    }

    public boolean isFellowsSearch(){
        // True when any of the person-identifying fields is non-null; an empty string still
        // counts.
        return name != null || surName != null || nick != null || phone != null;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        // Only sets the flag; nothing here clears the results or stops further chunks from being
        // stored.
        disposed = true;
    }

    @Override
    public String toString() {
        return "SearchUserParams{" +
            "phone='" + phone + '\'' +
            ", nick='" + nick + '\'' +
            ", name='" + name + '\'' +
            ", surName='" + surName + '\'' +
            ", online=" + online +
            ", sex=" + sex +
            ", city='" + city + '\'' +
            ", interests='" + interests + '\'' +
            ", regionCode='" + regionCode + '\'' +
            ", ageSince=" + ageSince +
            ", ageTo=" + ageTo +
            ", maritalStatus=" + maritalStatus +
            '}';
    }


    public String getSearchType() {
        return searchType;
    }

    public int getDuplicates() {
        return duplicates;
    }

    public enum Sex {
        MALE("sex_male", "m", "search_title_male"),
        FEMALE("sex_female", "f", "search_title_female"),
        ANY("sex_any", "a", "search_title_any");

        public final String l10nKey;
        public final String prefKey;
        public final String titleL10nKey;

        Sex(String l10nKey, String prefKey, String titleL10nKey) {
            this.l10nKey = l10nKey;
            this.prefKey = prefKey;
            this.titleL10nKey = titleL10nKey;
        }

        @Override
        public String toString() {
            // Returns the localized display name, which SearchParams.toString includes for the sex
            // field.
            return L10n.localize(l10nKey);
        }

        /**
         * Matches prefKey values: "m" gives MALE and "f" gives FEMALE; anything else, including
         * null, "" or "a", gives ANY.
         */
        public static Sex findByPref(String sex) {
            if (sex == null) return ANY;
            if (sex.equals(MALE.prefKey)) return MALE;
            if (sex.equals(FEMALE.prefKey)) return FEMALE;
            return ANY;
        }
    }

    public void setDefaultSearch() {
        searchType = "default";
    }

    public void setInterestsSearch() {
        searchType = "interests";
    }

    public void setCitySearch() {
        searchType = "city";
    }
}
