/*
 * Holds one set of search filters together with the results gathered for it chunk by chunk.
 * addResults merges each incoming chunk, skips users whose id was seen before, counts the skips
 * and hands the whole object to StateComponent.saveCurrentSearch. toJson and fromJson carry the
 * filters, the user id, the first-chunk flag and the result list. fromJson rebuilds the seen-id
 * set from the restored users, so later chunks are still deduplicated. The ready, used, complete,
 * sort-mode and duplicate-count state is not written to JSON, so it starts from its defaults after
 * a restore.
 */
package drug.vokrug.activity;

import android.text.TextUtils;

import drug.vokrug.L10n;
import drug.vokrug.bus.IEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchParams2 implements IEvent {

    private boolean complete = false;
    private boolean firstChunkAdded = false;
    private final ArrayList<UserInfo> users = Lists.newArrayList();
    /**
     * Holds the id of every user in users. addResults checks this set, so it must grow whenever
     * users grows.
     */
    private final Set<Long> seenUserIds = Sets.newSet();
    private boolean used = false;
    /**
     * Starts as custom. The three sort methods can only move it to default, interests or city.
     */
    private String sortMode = "custom";
    private boolean ready;
    /**
     * Written to and read from JSON under the key id.
     */
    private int userId;
    public final String phone;
    public final String nick;
    public final String name;
    public final String surname;
    public final Sex sex;
    public final String city;
    public final String interests;
    public final String regionCode;
    public final boolean online;
    public final Long ageSince;
    public final Long ageTo;
    private int duplicateCount;
    public final Long maritalStatus;

    public SearchParams2(String phone, String nick, String name, String surName, Sex sex, String city, String interests, String regionCode, boolean online, int ageSince, int ageTo, Long maritalStatus) {
        // The int ages are widened to boxed longs, so they are never null for an object built
        // here.
        this.ageSince = (long) ageSince;
        this.ageTo = (long) ageTo;
        this.online = online;
        this.phone = phone;
        this.nick = nick;
        this.name = name;
        surname = surName;
        this.sex = sex;
        this.city = city;
        this.interests = interests;
        this.regionCode = regionCode;
        this.maritalStatus = maritalStatus;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("id", getUserId());
        result.put("phone", phone);
        result.put("nick", nick);
        result.put("name", name);
        result.put("surname", surname);
        result.put("online", online);
        // The one-letter code is stored here, not the translated label that Sex.toString returns.
        result.put("sex", sex.code);
        result.put("city", city);
        result.put("interests", interests);
        result.put("region_code", regionCode);
        result.put("age_since", ageSince);
        result.put("age_to", ageTo);
        // Android's JSONObject.put removes the key when the value is null, and fromJson reads an
        // absent key back as null. A null filter therefore survives the round trip, and the same
        // holds for the text fields above.
        result.put("maritalStatus", maritalStatus == null ? null : String.valueOf(maritalStatus));
        result.put("first_chunk_added", firstChunkAdded);
        JSONArray jUsers = new JSONArray();
        for (UserInfo ui : users) {
            jUsers.put(ui.toJson());
        }
        result.put("results", jUsers);
        return result;
    }

    public static SearchParams2 fromJson(JSONObject jSearch, UserStorageComponent component) throws JSONException {
            int id = jSearch.getInt("id");
            String phone = jSearch.optString("phone", null);
            String nick = jSearch.optString("nick", null);
            String name = jSearch.optString("name", null);
            String surname = jSearch.optString("surname", null);
            boolean online = jSearch.optBoolean("online");
            // optString without a fallback returns an empty string for a missing key, which
            // fromCode maps to ANY.
            Sex sex = Sex.fromCode(jSearch.optString("sex"));
            String city = jSearch.optString("city", null);
            String interests = jSearch.optString("interests", null);
            String regionCode = jSearch.optString("region_code", null);
            // Unlike the text fields, both ages are required: a missing key throws JSONException.
            int ageSince = jSearch.getInt("age_since");
            int ageTo = jSearch.getInt("age_to");
            String maritalStatusString = jSearch.optString("maritalStatus", null);
            // Empty or missing text means no marital filter. Any other text must parse as a long,
            // or Long.valueOf throws NumberFormatException.
            Long maritalStatus = TextUtils.isEmpty(maritalStatusString) ? null : Long.valueOf(maritalStatusString);
            boolean firstChunkAdded = jSearch.optBoolean("first_chunk_added");

            SearchParams2 result = new SearchParams2(phone, nick, name, surname, sex, city, interests, regionCode,
                    online, ageSince, ageTo, maritalStatus);

            result.setUserId(id);
            result.firstChunkAdded = firstChunkAdded;
            List<UserInfo> users = UserInfo.fromJsonArray(jSearch.getJSONArray("results"), component);
            result.users.clear();
            result.users.addAll(users);
            // Rebuilt from the restored list so that addResults keeps skipping users who are
            // already present.
            for (UserInfo ui : users) {
                result.seenUserIds.add(ui.getId());
            }

            return result;
    }

    public List<UserInfo> addResults(List<UserInfo> list, boolean complete) {
        // Set even for an empty chunk, so an empty first answer still counts as received.
        firstChunkAdded = true;
        // Reserves room for the case where every incoming user is new.
        users.ensureCapacity(this.users.size() + list.size());
        List<UserInfo> added = new ArrayList<UserInfo>();
        for (UserInfo item : list) {
            Long id = item.getId();
            // Example: with ids 1 and 2 held, a chunk with ids 2, 3, 3 adds one user with id 3,
            // raises duplicateCount by 2 and returns a list holding just that user.
            if (!seenUserIds.contains(id)) {
                users.add(item);
                added.add(item);
                seenUserIds.add(id);
            } else
                duplicateCount++;
        }
        // Each call replaces the flag, so only the latest chunk's value counts.
        this.complete = complete;
        // Saved after every chunk, including chunks that added nobody.
        StateComponent.get().saveCurrentSearch(this);
        return added;
    }

    public List<UserInfo> getUsers() {
        // A read-only view: callers see later chunks but cannot change the list behind the seen-id
        // bookkeeping.
        return Collections.unmodifiableList(users);
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isFirstChunkAdded() {
        return firstChunkAdded;
    }

    public boolean hasPersonalFilter() {
        // Only a null field counts as unset, so an empty string still makes this true.
        return surname != null || name != null || nick != null || phone != null;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    @Override
    public String toString() {
        return "SearchParams2{" +
                "phone='" + phone + '\'' +
                ", nick='" + nick + '\'' +
                ", name='" + name + '\'' +
                ", surName='" + surname + '\'' +
                ", online=" + online +
                ", sex=" + sex +
                ", city='" + city + '\'' +
                ", interests='" + interests + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", ageSince=" + ageSince +
                ", ageTo=" + ageTo +
                ", maritalStatus=" + maritalStatus + '}';
    }

    public String getSortMode() {
        return sortMode;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    public void sortByDefault() {
        sortMode = "default";
    }

    public void sortByInterests() {
        sortMode = "interests";
    }

    public void sortByCity() {
        sortMode = "city";
    }

    public enum Sex {
        MALE("sex_male", "m", "search_title_male"),
        FEMALE("sex_female", "f", "search_title_female"),
        ANY("sex_any", "a", "search_title_any");

        public final String labelKey;
        public final String code;
        public final String titleKey;

        Sex(String labelKey, String code, String titleKey) {
            this.labelKey = labelKey;
            this.code = code;
            this.titleKey = titleKey;
        }

        public static Sex fromCode(String aCode) {
            // Null, and any code other than m or f, gives ANY.
            return (aCode == null) ? ANY : (aCode.equals(MALE.code)) ? MALE :
                    (aCode.equals(FEMALE.code) ? FEMALE : ANY);
        }


        @Override
        public String toString() {
            // Returns the translated label, which is what the outer toString prints for sex.
            return L10n.translate(labelKey);
        }
    }
}
