/*
 * Persists the client's session state in a private SharedPreferences file: server addresses, the
 * signed-in user's id, region, nick, photo, city, country code and badge, auth credentials, the
 * current search, server time shift, money, a moderator flag and a relogin flag. Every setter
 * writes with commit(), so the value is on disk before the call returns. UserStorageComponent
 * reads the package-private getters to rebuild the current user at startup. Complex values are
 * stored as JSON strings or ';'-joined text and parsed back on read; in the auth and search
 * readers a JSON parse failure gives null.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.crash.CrashCollector;

import org.json.JSONException;
import org.json.JSONObject;

public class StateComponent extends CoreComponent {
    private static final String PREFS_NAME = "CoreStatePrefs";
    private static final String NEED_RELOGIN = "needRelogin";
    private static final String ADDRESS_LIST = "addresses";
    private static final String USER_ID = "userId";
    private static final String USER_PHOTO_ID = "userPhotoID";
    private static final String SERVER_TIME_SHIFT = "serverTimeShift";
    private static final String USER_COUNTRY = "userCountry";

    private static final String USER_AUTH_INFO = "auth_info";
    public static final String PREF_CURRENT_USER_MONEY = "current_user_money";
    public static final String PREF_IS_MODERATOR = "IS_MODERATOR";

    private final SharedPreferences prefs;

    private static final String USER_REGION = "userRegion";
    private static final String USER_BADGE = "userBadge";

    private static final String USER_NICK = "userNick";
    private static final String USER_CITY = "userCity";

    /**
     * Looks up the instance ClientCore has registered rather than creating one.
     */
    public static StateComponent get() {
        return ClientCore.getInstance().getComponent(StateComponent.class);
    }

    public StateComponent(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void destroy() {
        // Wipes every key in the file, not just the user fields that setUser clears, so addresses,
        // money and the moderator flag go too.
        prefs.edit().clear().commit();
    }

    public boolean getNeedRelogin() {
        return prefs.getBoolean(NEED_RELOGIN, false);
    }

    public void setNeedRelogin(boolean needRelogin) {
        prefs.edit().putBoolean(NEED_RELOGIN, needRelogin).commit();
    }

    boolean hasSavedAddresses() {
        return prefs.contains(ADDRESS_LIST);
    }

    /**
     * Inverse of setAddresses: splits on ';' and parses each part, so SocketAddress.valueOf must
     * accept whatever addr.toString() wrote there.
     */
    ISocketAddress[] getAddresses() {
        // Call only after hasSavedAddresses: with nothing stored, the empty default splits into
        // one empty token, which still goes to valueOf, so the array has length 1.
        String addressesString = prefs.getString(ADDRESS_LIST, "");
        ISocketAddress[] result;
        String[] tokens = addressesString.split(";");
        result = new ISocketAddress[tokens.length];
        int index = 0;
        for (String addrString : tokens) {
            ISocketAddress addr = SocketAddress.valueOf(addrString);
            result[index++] = addr;
        }

        return result;
    }

    void setAddresses(ISocketAddress[] addressesArray) {
        if (addressesArray == null) {
            prefs.edit().remove(ADDRESS_LIST).commit();
        } else {
            // Each address is prefixed with ';' and the first character is dropped afterwards, so
            // for a and b this builds ';a;b' and then 'a;b'. An empty array stores an empty
            // string, and hasSavedAddresses then returns true.
            String res = "";
            for (ISocketAddress addr : addressesArray) {
                res += ";" + addr.toString();
            }
            if (res.length() > 0) {
                res = res.substring(1);
            }
            prefs.edit().putString(ADDRESS_LIST, res).commit();
        }
    }

    /**
     * USER_ID is written by setUser only for a positive id and removed for zero or less, so its
     * presence marks a saved user.
     */
    public boolean hasSavedUser() {
        return prefs.contains(USER_ID);
    }

    /**
     * The 0 default here and in the other long getters stands for nothing stored;
     * UserStorageComponent checks hasSavedUser before reading these.
     */
    long getUserId() {
        return prefs.getLong(USER_ID, 0);
    }

    long getUserPhotoId() {
        return prefs.getLong(USER_PHOTO_ID, 0);
    }

    long getServerTimeShift() {
        return prefs.getLong(SERVER_TIME_SHIFT, 0);
    }

    String getUserCountry() {
        return prefs.getString(USER_COUNTRY, null);
    }
    
    public void setServerTimeShift(long serverTimeShift) {
        prefs.edit().putLong(SERVER_TIME_SHIFT, serverTimeShift).commit();
    }

    String getUserNick() {
        return prefs.getString(USER_NICK, "");
    }

    AuthCredentials getAuthCredentials() {
        AuthCredentials ac = null;
        try {
            // A missing entry reads as the empty string, which JSONObject rejects, so it lands in
            // the catch and null is returned; malformed JSON or a JSONException from fromJson
            // gives null the same way.
            JSONObject o = new JSONObject(prefs.getString(USER_AUTH_INFO, ""));
            ac = AuthCredentials.fromJson(o);
        } catch (JSONException e) {
            // no stored user
        }
        return ac;
    }

    String getUserRegion() {
        return prefs.getString(USER_REGION, "");
    }

    /**
     * A positive id saves all profile fields in one commit, so userInfo must be non-null then.
     * Zero or a negative id clears them and never touches userInfo, which may then be null, as
     * clearAll passes. The clear branch also drops the auth info, which the save branch never
     * writes because saveAuthInfo stores it separately. The current search, money, moderator flag,
     * relogin flag and server time shift all survive a clear.
     */
    public void setUser(long userId, String userRegion, CurrentUserInfo userInfo) {
        if (userId > 0) {
            prefs.edit()
                    .putLong(USER_ID, userId)
                    .putString(USER_REGION, userRegion)
                    .putLong(USER_PHOTO_ID, userInfo.getPhotoId())
                    .putString(USER_NICK, userInfo.getNick())
                    .putString(USER_CITY, userInfo.getCity())
                    .putString(USER_COUNTRY, userInfo.getRegionCode())
                    .putLong(USER_BADGE, userInfo.getBadgeId())
                    .commit();
        } else {
            prefs.edit()
                    .remove(USER_ID)
                    .remove(USER_REGION)
                    .remove(USER_AUTH_INFO)
                    .remove(USER_PHOTO_ID)
                    .remove(USER_NICK)
                    .remove(USER_CITY)
                    .remove(USER_BADGE)
                    .remove(USER_COUNTRY)
                    .commit();
        }
    }

    private static final String CURRENT_SEARCH = "current_search";

    public void saveCurrentSearch(SearchParams2 searchParams) {
        try {
            // Null removes the saved search; a JSONException from toJson is logged and leaves the
            // previous value in place.
            if (searchParams == null) {
                prefs.edit().remove(CURRENT_SEARCH).commit();
            } else {
                JSONObject o = searchParams.toJson();
                prefs.edit().putString(CURRENT_SEARCH, o.toString()).commit();
            }
        } catch (JSONException e) {
            CrashCollector.logException(e);
        }
    }

    public SearchParams2 getCurrentSearch(UserStorageComponent userStorage) {
        SearchParams2 searchParams = null;
        try {
            // Takes the same empty-string path as getAuthCredentials, so with no saved search this
            // returns null; userStorage is passed through to fromJson.
            JSONObject o = new JSONObject(prefs.getString(CURRENT_SEARCH, ""));
            searchParams = SearchParams2.fromJson(o, userStorage);
        } catch (JSONException e) {
            // no current search
        }
        return searchParams;
    }
    
    public void saveAuthInfo(AuthCredentials credentials) {
        prefs.edit().putString(USER_AUTH_INFO, credentials.toJson().toString()).commit();
    }
    
    public long getCurrentUserMoney() {
        // -1 is the default when no balance has been stored, which keeps it apart from a real
        // balance of 0.
        long result = prefs.getLong(PREF_CURRENT_USER_MONEY, -1);
        return result;
    }
    
    public void setCurrentUserMoney(long currentUserMoney) {
        prefs.edit().putLong(PREF_CURRENT_USER_MONEY, currentUserMoney).commit();
    }
    
    public void setIsModerator(boolean moderator) {
        prefs.edit().putBoolean(PREF_IS_MODERATOR, moderator).commit();
    }

    public boolean isModerator() {
        boolean result = prefs.getBoolean(PREF_IS_MODERATOR, false);
        return result;
    }

    public String getUserCity() {
        return prefs.getString(USER_CITY, "");
    }

    public long getUserBadge() {
        return prefs.getLong(USER_BADGE, 0);
    }

}
