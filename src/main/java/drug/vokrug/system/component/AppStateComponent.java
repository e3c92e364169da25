/*
 * Persists app and current-user state in a private SharedPreferences file named CoreStatePrefs. It
 * holds server addresses, a relogin flag, the server time shift, cached profile fields, auth
 * credentials as JSON, the saved search, the balance and a moderator flag. Every write uses
 * apply(), so reads see the new value at once while the disk write happens asynchronously. setUser
 * either writes or wipes the whole user block depending on the id, and destroy empties the file.
 * Getters fall back to defaults such as 0, an empty string, null, false or -1 when a key is
 * absent.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.activity.SearchParams;
import drug.vokrug.billing.Balance;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.auth.AuthCredentials;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStateComponent extends CoreComponent {

	private static final String PREFS_NAME          = "CoreStatePrefs";
	private static final String ADDRESS_LIST        = "addresses";
	private static final String NEED_RELOGIN        = "needRelogin";
	private static final String SERVER_TIME_SHIFT   = "serverTimeShift";
	
	private static final String USER_ID            = "userId";
	private static final String USER_AUTH_INFO     = "auth_info";

	/**
	 * The only public key. setUser stores it as a long, so it can also be read through getLong,
	 * which defaults to -1.
	 */
	public static final String USER_PAYER_TYPE    = "PAYER_TYPE";
	
	private static final String USER_LOGIN_COUNT   = "loginCount";
	private static final String USER_PHOTO_ID      = "userPhotoID";
	private static final String USER_COUNTRY       = "userCountry";
	private static final String USER_REGION        = "userRegion";
	
	private static final String USER_NICK          = "userNick";
	private static final String USER_CITY          = "userCity";
	private static final String USER_BADGE         = "userBadge";
    private static final String USER_AGE           = "userAge";
	private static final String USER_SEX           = "userSex";
	
	private static final String PREF_CURRENT_USER_BALANCE = "current_user_balance";
	private static final String PREF_IS_MODERATOR          = "IS_MODERATOR";

	private final SharedPreferences prefs;

	@Inject
	public AppStateComponent(final Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

    @Override
    public void destroy() {
       // Clears every key in the file, not just the user block. That includes the search, the
       // balance, the moderator flag and any keys written through setLong.
       prefs.edit().clear().apply();
    }

    public boolean getNeedRelogin() {
		return prefs.getBoolean(NEED_RELOGIN, false);
	}

	public void setNeedRelogin(boolean needRelogin) {
		prefs.edit().putBoolean(NEED_RELOGIN, needRelogin).apply();
	}

	/**
	 * Becomes true once setAddresses stores any list, even an empty one. Passing null removes the
	 * key.
	 */
	boolean hasSavedAddresses() {
		return prefs.contains(ADDRESS_LIST);
	}

	ISocketAddress[] getAddresses() {
		// The stored form is each address's toString() joined with ';'. Each piece is parsed back
		// with SocketAddress.valueOf, keeping the stored order.
		final String[] addrs = prefs.getString(ADDRESS_LIST,"").split(";");
		
		final ISocketAddress[] result = new ISocketAddress[addrs.length];
		int i = 0;
		for (final String addr : addrs) {
			result[i++]=SocketAddress.valueOf(addr);
		}
		return result;
	}

	void setAddresses(final ISocketAddress[] addresses) {
		
		if (addresses == null) {
			prefs.edit().remove(ADDRESS_LIST).apply();
		} else {
			// Builds ";A;B" and then drops the leading separator, so two addresses A and B are
			// stored as "A;B". An empty array stores "".
			String result = "";
			for (final ISocketAddress iSocketAddress : addresses) {
				result += ";" + iSocketAddress.toString();
			}
			if (result.length() > 0) {
				result = result.substring(1);
			}
			prefs.edit().putString(ADDRESS_LIST, result).apply();
		}
	}

	public boolean hasSavedUser() {
		return prefs.contains(USER_ID);
	}
	
	/**
	 * Returns 0 when no user is saved, and hasSavedUser tells that case apart.
	 */
	long getUserId(){
		return prefs.getLong(USER_ID, 0);
	}

	long getUserPhotoId() {
		return prefs.getLong(USER_PHOTO_ID, 0);
	}
	
	/**
	 * Defaults to 0 until setServerTimeShift has stored a value.
	 */
	public long getServerTimeShift() {
		return prefs.getLong(SERVER_TIME_SHIFT, 0);
	}
	
	String getUserCountry(){
		return prefs.getString(USER_COUNTRY, null);
	}
	
	public void setServerTimeShift(long value) {
		prefs.edit().putLong(SERVER_TIME_SHIFT, value).apply();
	}
	
	String getUserNick(){
		return prefs.getString(USER_NICK, "");
	}
	
	int getUserAge(){
		return prefs.getInt(USER_AGE, 0);
	}
	
	String getUserSex(){
		return prefs.getString(USER_SEX, "");
	}
	
	public AuthCredentials getAuthCredentials() {
		final String creds = prefs.getString(USER_AUTH_INFO,"");
		// Missing or empty credentials give null, and so does stored text that fails to parse as
		// JSON.
		if(TextUtils.isEmpty(creds)) return null;
		try {
			return AuthCredentials.fromJson(new JSONObject(creds));
		} catch (JSONException e) {
			return null;
		}
	}
	
	String getUserRegion() {
		return prefs.getString(USER_REGION, "");
	}
	
	/**
	 * A positive userId writes the whole profile snapshot in one edit. Zero or a negative id
	 * removes every user key, including the auth credentials, which setUser itself never writes.
	 * userInfo is read only in the positive branch, so it may be null when clearing.
	 */
	public void setUser(long userId, String userRegion, CurrentUserInfo userInfo) {
		if (userId > 0) {
			// Age is stored with putInt and read back with getInt, while the photo, badge, login
			// count and payer type go in as longs.
			prefs.edit().putLong(USER_ID, userId)
			.putString(USER_REGION, userRegion)
			.putLong(USER_PHOTO_ID, userInfo.getPhotoId())
			.putString(USER_NICK, userInfo.getNick())
			.putString(USER_CITY, userInfo.getCity())
			.putString(USER_COUNTRY, userInfo.getCountry())
			.putLong(USER_BADGE, userInfo.getBadgeId())
			.putLong(USER_LOGIN_COUNT, userInfo.getLoginCount())
			.putLong(USER_PAYER_TYPE, userInfo.getPayerType())
			.putString(USER_SEX, userInfo.getSex())
			.putInt(USER_AGE, userInfo.getAge(false))
			.apply();
		} else {
			// Region and auth info are removed here along with the profile fields, so a later
			// getAuthCredentials returns null.
			prefs.edit().remove(USER_ID)
				.remove(USER_REGION)
				.remove(USER_AUTH_INFO)
				.remove(USER_PHOTO_ID)
				.remove(USER_NICK)
				.remove(USER_CITY)
				.remove(USER_BADGE)
				.remove(USER_COUNTRY)
				.remove(USER_LOGIN_COUNT)
				.remove(USER_PAYER_TYPE)
				.remove(USER_SEX)
				.remove(USER_AGE)
				.apply();
		}	
	}

	/**
	 * The saved search is held as the JSON text produced by SearchParams.serialize.
	 */
	private static final String CURRENT_SEARCH             = "current_search";

	/**
	 * Passing null removes the saved search. If serialization throws, the error is logged to
	 * CrashCollector and the previous value stays unchanged.
	 */
	public void saveCurrentSearch(final SearchParams searchParams) {

		try {
			if (searchParams==null) {
				prefs.edit().remove(CURRENT_SEARCH).apply();
			} else {
				final JSONObject object = searchParams.serialize();
					prefs.edit().putString(CURRENT_SEARCH, object.toString()).apply();
			}
		} catch (JSONException e) {
			CrashCollector.logException(e);
		}
	}

	/**
	 * With no saved search, the empty default string makes the JSONObject constructor throw, so
	 * the result is null. Unparsable JSON also gives null.
	 */
	public SearchParams getCurrentSearch(final UsersRepository repository) {
		try {
			return SearchParams.deserialize(new JSONObject(prefs.getString(CURRENT_SEARCH,"")), repository);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Overwrites the credentials with the JSON text that getAuthCredentials parses back. ai must
	 * not be null.
	 */
	public void saveAuthInfo(final AuthCredentials ai) {
		prefs.edit().putString(USER_AUTH_INFO, ai.toJson().toString()).apply();
	}

	/**
	 * A missing key gives a fresh default Balance. Otherwise the stored JSON is read with Gson.
	 */
	public Balance getCurrentUserBalance() {
		final String balance = prefs.getString(PREF_CURRENT_USER_BALANCE, null);
		if (balance == null) {
			return new Balance();
		}
		return new Gson().fromJson(balance, Balance.class);
	}

	public void setIsModerator(boolean isModerator) {
		prefs.edit().putBoolean(PREF_IS_MODERATOR, isModerator).apply();
	}

	public boolean isModerator() {
		return prefs.getBoolean(PREF_IS_MODERATOR, false);
	}

	public String getUserCity() {
		return prefs.getString(USER_CITY,"");
	}
	
	/**
	 * Defaults to 0 when no user has been saved.
	 */
	public long getUserLoginCount(){
		return prefs.getLong(USER_LOGIN_COUNT,0);
	}

	public long getUserBadge(){
		return prefs.getLong(USER_BADGE,0);
	}

	/**
	 * Generic accessors for keys chosen by the caller. getLong returns -1 rather than 0 when the
	 * key is absent. The key must hold a long, or SharedPreferences throws ClassCastException.
	 */
	public long getLong(String key) {
		return prefs.getLong(key, -1);
	}

	public void setLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
