/*
 * Holds the client-side profile of one user, keyed by a non-null id that alone decides equality
 * and hashing. Setters are filled from server data or from JSON, and the JSON form covers only id,
 * name, sex, nick, age and photo id. Fields are guarded in different ways: nick and lastUpdate use
 * a ReadWriteLock shared through the storage, the questionnaire uses this object's monitor,
 * presents use the set's own monitor, and the other fields are unguarded. VIP and subscription
 * changes are pushed through an observable, and the profile also serves the gallery as a one-photo
 * media collection.
 */
package drug.vokrug.objects.business;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import drug.vokrug.L10n;
import drug.vokrug.account.domain.Field;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.media.IMediaCollectionProvider;
import drug.vokrug.profile.InterestTag;
import drug.vokrug.user.UserRole;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoResources;
import drug.vokrug.widget.OrangeMenu;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @noinspection UnusedDeclaration
 */
public class UserInfo implements OrangeMenu.Identifiable, IMediaCollectionProvider {

    /** Whether the current user follows this user (streams): unknown until a state is set. */
    public enum SubscriptionType {
        UNKNOWN, SUBSCRIBED, UNSUBSCRIBED, FRIEND
    }

    private final Long id;

    /** Emits this user now and again after each change of its VIP or subscription state. */
    private final BehaviorSubject<UserInfo> changes = BehaviorSubject.createDefault(this);

    private String nick = "";
    private String name;
    private String surname;
    private String middleName;
    private String firstName = "";
    private String city;
    private String regionKey = "";
    private Calendar birthday;
    private String birthdayString;
    /**
     * Zero means no photo, and getMedia then returns an empty list. The field is volatile so that
     * readers on other threads see the latest id.
     */
    private volatile long photoId;
    private int statusId;
    private String statusText;
    private String sex;
    private int age;
    private int level;
    /**
     * Holds the day index on which computedAge was last refreshed; it is compared with
     * TimeUtils.getCurrentDayIndex to decide whether to refresh.
     */
    private Long computedAgeDay;
    private Integer computedAge;
    private boolean online = false;
    /**
     * A server-time stamp, null until it is set or until the user is first seen going offline.
     */
    private Long lastOnlineTime;
    private int balance;
    private int rank;
    private Long avatarId;
    /**
     * Set apart from the presents collection: addPresent does not change it, and clearPresents
     * resets it to 0.
     */
    private Long presentTotal = 0L;
    /**
     * Sorted by each present's compareTo, so two presents that compare as 0 are kept only once by
     * the TreeSet, even when their ids differ.
     */
    private final SortedSet<PresentInfo> presents = new TreeSet<>();
    private final Set<Long> blockedIds = new HashSet<>();
    /**
     * Starts at -1 before any call to setLastUpdate, and is read and written under the shared
     * lock.
     */
    private long lastUpdate = -1;
    private volatile boolean loaded;
    private long fetchTime = 0L;
    private boolean showAge = false;
    private int voteFor;
    private int voteAgainst;
    private long badgeId;
    private boolean deleted;
    private long vip;
    private UserRole role = UserRole.USUAL;
    private long optionsBitmask;
    private SubscriptionType subscribeState = SubscriptionType.UNKNOWN;
    private long subscribersCount;
    private long diamondsRate;
    private List<InterestTag> interestTags = new ArrayList<>();
    /** Answers to the profile questionnaire by field: a code, a number or a text; absent reads 0. */
    private final Map<Field, Object> questionnaire = new HashMap<>();

    /**
     * Taken from the lock passed in, which storages share through getDataChangeLock, so a writer
     * on one user blocks readers of every user that shares it.
     */
    private final Lock readLock;
    private final Lock writeLock;

    public UserInfo(Long userId,
                    ReadWriteLock dataLock) {
        // A null id is rejected up front because equals, hashCode and toJson all dereference it;
        // dataLock must also be non-null.
        if (userId == null) {
            throw new NullPointerException();
        }
        id = userId;
        readLock = dataLock.readLock();
        writeLock = dataLock.writeLock();
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(int year, int month, int dayOfMonth) {
        // Calendar.getInstance starts at the current instant, so the time of day is kept from
        // creation or from the previous value. The month follows Calendar, where 0 is January.
        if (birthday == null) {
            birthday = Calendar.getInstance();
        }
        birthday.set(year, month, dayOfMonth);
        // Keeps the stored age in step with the new birthday through TimeUtils.getAgeInYears.
        setAge(TimeUtils.getAgeInYears(birthday));
    }

    public void setBirthdayMillis(long millis) {
        if (birthday == null) {
            birthday = Calendar.getInstance();
        }
        birthday.setTimeInMillis(millis);
        setAge(TimeUtils.getAgeInYears(birthday));
    }

    /**
     * @return Значение, вычисленное по дате рождения; пересчитывается раз в день
     */
    public Integer getComputedAge() {
        // Returns null when no birthday is set. Otherwise the value is refreshed through
        // TimeUtils.getDayOfYearDifference on the first call and on the first call of each new day
        // index.
        if (birthday == null) return null;

        if (computedAge == null || !isComputedAgeCurrent()) {
            updateComputedAge();
        }
        return computedAge;
    }

    public boolean isNewborn() {
        Integer computedAge = getComputedAge();
        // The Integer is compared by value after unboxing. A null age does not count as newborn,
        // so isAgeVisible is true when no birthday is set.
        return computedAge != null && computedAge == 0;
    }

    /* Показывать, если пользователь не новорожденный
     * либо если разрешено отображение возраста
     */
    public boolean isAgeVisible() {
        return !isNewborn() || showAge;
    }

    public void setShowAge(boolean showAge) {
        this.showAge = showAge;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public void setBirthdayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getAge(boolean needVerify) {
        // With verification, ages outside 14 to 100 read as 0: 13 gives 0, 14 and 100 pass, and
        // 101 gives 0. Without verification the stored value is returned as it is.
        if (needVerify &&
                (age < 14
                        || age > 100)) {
            return 0;
        } else {
            return age;
        }
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRegionKey() {
        return regionKey;
    }

    /**
     * The region id and the region key are one field under two names.
     */
    public String getRegionId() {
        return regionKey;
    }

    public int getVoteFor() {
        return voteFor;
    }

    public void setVoteFor(int voteFor) {
        this.voteFor = voteFor;
    }

    public int getVoteAgainst() {
        return voteAgainst;
    }

    public void setVoteAgainst(int voteAgainst) {
        this.voteAgainst = voteAgainst;
    }

    public void setRegionId(String regionId) {
        setRegionKey(regionId);
    }

    public long getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getVip() {
        return vip;
    }

    public void setVip(long vip) {
        this.vip = vip;
        // The BehaviorSubject pushes this same instance, so subscribers read the new state from
        // it.
        changes.onNext(this);
    }

    public UserRole getRole() {
        return role;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public long getOptionsBitmask() {
        return optionsBitmask;
    }

    public void setOptionsBitmask(long optionsBitmask) {
        this.optionsBitmask = optionsBitmask;
    }

    /**
     * True when any bit of option is set: with the mask 0b101, option 0b100 is on and option 0b010
     * is off.
     */
    public boolean isOptionEnabled(long option) {
        return (optionsBitmask & option) != 0;
    }

    public void enableOption(long option) {
        // Starting from 0b101, enableOption(0b010) gives 0b111, and disableOption(0b001) then
        // gives 0b110; the other bits are left as they are.
        optionsBitmask |= option;
    }

    public void disableOption(long option) {
        optionsBitmask &= ~option;
    }

    public SubscriptionType getSubscribeState() {
        return subscribeState;
    }

    /**
     * A local change (fromServer false) is shown at once and stays until the server's answer sets
     * the state again.
     */
    public void setSubscribeState(boolean subscribed, boolean fromServer) {
        // Only SUBSCRIBED or UNSUBSCRIBED is set here; UNKNOWN stays until the first call, and
        // this method never sets FRIEND.
        subscribeState = subscribed ? SubscriptionType.SUBSCRIBED : SubscriptionType.UNSUBSCRIBED;
        changes.onNext(this);
    }

    public long getSubscribersCount() {
        return subscribersCount;
    }

    public void setSubscribersCount(long subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public long getDiamondsRate() {
        return diamondsRate;
    }

    public List<InterestTag> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(List<InterestTag> interestTags) {
        this.interestTags = interestTags;
    }

    public synchronized int getValueOfQuestionnaireField(Field field) {
        // Any Number is narrowed with intValue, so 3L gives 3. Text values also read as 0, so only
        // hasField tells a stored 0 apart from no value.
        Object value = questionnaire.get(field);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** Whether the profile holds a value for the field. */
    public synchronized boolean hasField(Field field) {
        return questionnaire.containsKey(field);
    }

    public synchronized void setValueToQuestionnaireField(Field field, Object value) {
        questionnaire.put(field, value);
    }

	public String getRegionName2 (boolean useShortName) {
		// Resolving the name is left to RegionsComponent, keyed by regionKey, which starts out
		// empty.
		return RegionsComponent.get().getRegionName(getRegionKey(), useShortName);
	}

    public void setRegionKey(String regionKey) {
        this.regionKey = regionKey;
    }

    @Override
    @NonNull
    public Long getId() {
        return id;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    @Override
    public Long getUserId() {
        return getId();
    }

    public String getSex() {
        return sex;
    }

    /** The sex codes that sex holds. */
    public static final String MALE = "m";
    public static final String FEMALE = "f";

    public boolean isMale() {
        // Compares with the same literal as MALE, so a null sex or FEMALE reads as not male.
        return "m".equals(sex);
    }

    public String getSexLabel() {
        return UserInfoResources.getSexText(getSex());
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getNick() {
        // Reads under the shared lock to pair with setNick's write lock. The unlock sits in
        // finally so that an exception cannot leave the lock held.
        readLock.lock();
        try {
            return nick;
        } finally {
            readLock.unlock();
        }
    }

    public void setNick(String nick) {
        writeLock.lock();
        try {
            this.nick = nick;
        } finally {
            writeLock.unlock();
        }
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStatusLabel() {
        // UserInfoResources picks the label from the status id and the male flag taken from sex.
        return UserInfoResources.getText(statusId, isMale());
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /** The marital status code: the status id under the name the profile screens use. */
    public int getMaritalStatus() {
        return statusId;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.statusId = maritalStatus;
    }

    /** The about text: the status text under the name FullScreenEdit uses (the profile's ABOUT row and SendUserInfoCommand read it there). */
    public String getAbout() {
        return statusText;
    }

    public void setAbout(String about) {
        this.statusText = about;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        // Null maps to 0, the no-photo value that getMedia checks.
        if (photoId == null) {
            this.photoId = 0;
        } else {
            this.photoId = photoId;
        }
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * statusText is one field behind getStatusText, getStatus and getAbout and their setters, so
     * writing through any of them changes them all.
     */
    public String getStatus() {
        return statusText;
    }

    public void setStatus(String status) {
        setStatusText(status);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        // Acts only when the state changes. Going offline stamps lastOnlineTime with
        // TimeUtils.getServerTime, going online leaves the old stamp, and repeated offline calls
        // keep the first stamp.
        if (this.online != online) {
            this.online = online;
            if (!online) {
                lastOnlineTime = TimeUtils.getServerTime();
            }
        }
    }

    public void setLastOnlineTime(Long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    /** The last time online in server time, null while unknown. */
    public Long getServerLastTimeOnline() {
        return lastOnlineTime;
    }

    public void setServerLastTimeOnline(long serverTime) {
        setLastOnlineTime(serverTime);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(Long avatarId) {
        this.avatarId = avatarId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLastUpdate(long lastUpdateTime) {
        // Written under the same shared write lock as nick, and getLastUpdate reads it under the
        // read lock.
        writeLock.lock();
        try {
            lastUpdate = lastUpdateTime;
        } finally {
            writeLock.unlock();
        }
    }

    public long getLastUpdate() {
        readLock.lock();
        try {
            return lastUpdate;
        } finally {
            readLock.unlock();
        }
    }

    public Observable<UserInfo> getChanges() {
        // Returned as an Observable, so callers cannot push values into it. A new subscriber gets
        // the latest value at once, which is this instance from creation on.
        return changes;
    }

    /** The gallery of this user: the profile photo. */
    @Override
    public ProviderType getType() {
        return ProviderType.USER;
    }

    /** The id is the user's and fixed. */
    @Override
    public void setId(Long id) {
    }

    @Override
    public String getTitle() {
        return getNick();
    }

    /** Empty, so the gallery shows its photo counter. */
    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public List<Media> getMedia() {
        // Gives one big avatar photo item when a photo id is set, and an empty list otherwise.
        long photo = getPhotoId();
        return photo == 0 ? Collections.<Media>emptyList()
                : Collections.singletonList(new Media(Media.Type.PHOTO, ImageType.AVATAR.getBigSizeRef(photo), null, true));
    }

    public boolean hasAvatar() {
        // Looks only at avatarId; photoId, which getMedia uses, is a separate field.
        return avatarId != null;
    }

    public void setPresentTotal(Long presentTotal) {
        this.presentTotal = presentTotal;
    }

    public Long getPresentTotal() {
        return presentTotal;
    }

    public void addPresent(PresentInfo present) {
        // The scan and the add run under the set's monitor, so two concurrent adds cannot both
        // pass the id check. A present whose id is already held is skipped, and every held present
        // needs a non-null id.
        synchronized (presents) {
            for (PresentInfo pres : presents) {
                if (pres.getId().equals(present.getId())) return;
            }
            presents.add(present);
        }
    }

    public Set<PresentInfo> getPresents() {
        // Returns the live set, which should be iterated under synchronized (presents) as
        // isPresentSent does, since a TreeSet is not thread-safe.
        return presents;
    }

    /**
     * Whether the signed-in user sent this user one of the presents the profile holds.
     */
    public boolean isPresentSent() {
        // Needs a signed-in user, because its id is dereferenced. Only ExtendedPresentInfo carries
        // a sender, so plain presents never match.
        CurrentUserInfo me = Components.getUserStorageComponent().getCurrentUser();
        synchronized (presents) {
            for (PresentInfo present : presents) {
                if (present instanceof ExtendedPresentInfo
                        && me.getId().equals(((ExtendedPresentInfo) present).getSenderId())) return true;
            }
        }
        return false;
    }


    @Override
    public String toString() {
        return "User [" + id + "]: " + getNick();
    }

    public CharSequence getOnlineStatusText() {
        String s;
        // Online takes priority. Otherwise an unknown time gives the no-time text, and a known
        // time is passed through TimeUtils.toServerTimeMillis and formatted, with the male flag
        // choosing the gendered form.
        if(online) {
            s = L10n.translate("profile_online");
        } else if(lastOnlineTime == null) {
            s = L10n.translate("profile_offline_no_time");
        } else {
            long lastOnlineLocal = TimeUtils.toServerTimeMillis(lastOnlineTime);
            s = L10n.translateFlagFormat(
                    "profile_offline",
                    isMale(),
                    formatLastSeen(lastOnlineLocal));
        }
        return s;
    }

    private String formatLastSeen(long lastOnlineLocal) {
        String timePattern;
        String timeStr = StringUtils.formatDateTime(lastOnlineLocal, false);
        // Today gives an empty date part, and the day before gives the translated word for
        // yesterday; calling isToday on the time plus one day is the test for yesterday.
        if (DateUtils.isToday(lastOnlineLocal)) {
            timePattern = "";
        } else if (DateUtils.isToday(lastOnlineLocal + DateUtils.DAY_IN_MILLIS)) {
            timePattern = L10n.translate("yesterday");
        } else {
            long now = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            c.setTimeInMillis(lastOnlineLocal);
            int lastYear = c.get(Calendar.YEAR);

            timePattern = StringUtils.formatTime(lastOnlineLocal, false);
            // A time older than 183 days returns only profile_offline_date_pattern, filled with
            // the formatTime text and the year and with no time part; for example, a user seen 200
            // days ago gets no time. Within 183 days but in another year, the year is added and
            // the time still follows.
            if ((now - 183 * DateUtils.DAY_IN_MILLIS) > lastOnlineLocal) {
                return L10n.translateFormat("profile_offline_date_pattern", timePattern, Integer.toString(lastYear));
            }
            if (currentYear != lastYear) {
                timePattern = L10n.translateFormat("profile_offline_date_pattern", timePattern, Integer.toString(lastYear));
            }
        }
        return L10n.translateFormat("profile_offline_time_pattern", timePattern, timeStr);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfo)) return false;

        UserInfo userInfo = (UserInfo) o;

        // Only the id counts, matching hashCode, so two loads of the same user are equal whatever
        // their other fields hold.
        if (!id.equals(userInfo.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public void clearPresents() {
        // The total is reset outside the set's lock; only clearing the set is guarded.
        presentTotal = 0L;
        synchronized (presents) {
            presents.clear();
        }
    }

    public JSONObject toJson() throws JSONException {
        // Writes the keys that fromJson reads. The age is written unverified, so fromJson gets it
        // back unchanged.
        JSONObject json = new JSONObject();
        json.put("id", getId());
        json.put("name", getName());
        json.put("sex", getSex());
        json.put("nick", getNick());
        json.put("age", getAge(false));
        json.put("photoId", getPhotoId());
        return json;
    }

    public static UserInfo fromJson(JSONObject json, final UserStorageComponent storage) throws JSONException {
        // Parses the user, then stores it before returning; a JSONException leaves nothing stored.
        UserInfo user = fromJson(json, storage.getDataChangeLock());
        storage.store(user);
        return user;
    }

    private static UserInfo fromJson(JSONObject json, ReadWriteLock dataChangeLock) throws JSONException {
        // name, sex, nick, age and id are required, and getString, getInt and getLong throw
        // JSONException when one is missing. photoId is optional and reads as 0 when absent.
        String name = json.getString("name");
        String sex = json.getString("sex");
        String nick = json.getString("nick");
        int age = json.getInt("age");
        long id = json.getLong("id");
        long photoId = json.optLong("photoId");
        // The caller's lock is reused, so this user joins the shared guarding of nick and
        // lastUpdate.
        UserInfo user = new UserInfo(id, dataChangeLock);
        user.setName(name);
        user.setSex(sex);
        user.setPhotoId(photoId);
        user.setNick(nick);
        user.setAge(age);
        return user;
    }

    /** As fromJsonArray, storing the users in the current repository. */
    public static List<UserInfo> deserializeList(JSONArray array, final UsersRepository repository) throws JSONException {
        List<UserInfo> users = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each user is stored as soon as it is parsed, so a failure at element k leaves the
            // elements before k stored and returns no list.
            UserInfo user = fromJson(array.getJSONObject(i), repository.getDataChangeLock());
            repository.store(user);
            users.add(user);
        }
        return users;
    }

    public static List<UserInfo> fromJsonArray(JSONArray array, final UserStorageComponent storage) throws JSONException {
        List<UserInfo> users = new ArrayList<>();
        // Stores each element in the same way as deserializeList, but through UserStorageComponent
        // by way of the public fromJson.
        for (int i = 0; i < array.length(); i++) {
            users.add(fromJson(array.getJSONObject(i), storage));
        }
        return users;
    }

    public void setLoaded(Boolean loaded) {
        // A null Boolean fails on unboxing. The field is volatile so that other threads see the
        // flag.
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    private void updateComputedAge() {
        // The day index is stored with the value so that isComputedAgeCurrent can tell when a new
        // day has begun.
        computedAgeDay = TimeUtils.getCurrentDayIndex();
        computedAge = TimeUtils.getDayOfYearDifference(birthday);
    }

    private boolean isComputedAgeCurrent() {
        return (computedAgeDay == TimeUtils.getCurrentDayIndex());
    }

    /** Friends and follows of the user's profile, as the stream mini profile shows them. */
    private long friendsCount;
    private long followsCount;

    public long getFriendsCount() {
        return friendsCount;
    }

    public long getFollowsCount() {
        return followsCount;
    }
}
