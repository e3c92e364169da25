/*
 * Stores and reads the general search's last choices in the private "searchDefaultsPrefs"
 * SharedPreferences file, and builds SearchParams2 requests from them. Every getter falls back to
 * a default when its key is missing: an age range derived from the current user's age in the
 * constructor, the opposite sex, the user's own region, and online-only. saveParams writes the
 * same keys the getters read, so the key strings must match on both sides. The create methods mix
 * these stored values with fixed ones to build the default, interests-based and city-based
 * searches.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.SearchParams2.Sex;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.test.Assert;

public class SearchManager {

    private final SharedPreferences prefs;
    private final CurrentUserInfo currentUser;
    private final int defaultAge;
    private int ageSince;
    private int ageTo;
    /**
     * When a flag is off, saveParams does not write that value and createSearchParams does not use
     * it.
     */
    private boolean saveCity = Config.NEW_SEARCH_SAVE_CITY.asBoolean();
    private boolean saveInterests = Config.NEW_SEARCH_SAVE_INTERESTS.asBoolean();

    public SearchManager(Context context) {
        prefs = context.getSharedPreferences("searchDefaultsPrefs", Context.MODE_PRIVATE);
        currentUser = UserInfoStorage.getCurrentUser();
        Assert.assertNotNull(currentUser);

        // default age range is built around the user's own age
        defaultAge = currentUser.getAge(true);
        ageSince = defaultAge;
        if (ageSince == 0)
            ageSince = 20;
        // Ages below 14, including 20 substituted for an unknown age, are raised to at least 14
        // before the range is built.
        ageSince = Math.max(ageSince, 14);
        // Male users get a range that ends at their age and others one that starts at it. For
        // example, a male aged 25 gets 22 to 25 and a female aged 25 gets 25 to 28.
        if (currentUser.isMale()) {
            ageTo = ageSince;
            ageSince -= 3;
        } else
            ageTo = ageSince + 3;

        // Keeps both bounds in 14..100. For example, a male aged 14 would get a lower bound of 11,
        // which is raised to 14, giving 14 to 14.
        ageSince = clamp(ageSince);
        ageTo = clamp(ageTo);
    }

    private int clamp(int age) {
        return Math.max(Math.min(age, 100), 14);
    }

    public String getRegion() {
        return prefs.getString("searchParamRegion", currentUser.getRegionKey());
    }

    public int getAgeSince() {
        return prefs.getInt("searchParamAgeSince", ageSince);
    }

    public int getAgeTo() {
        return prefs.getInt("searchParamAgeTo", ageTo);
    }

    public SearchParams2 createSearchParams() {

        SearchParams2 params = new SearchParams2(
                null,
                null,
                null,
                null,

                getSex(),
                saveCity ? getCity() : null, saveInterests ? getInterests() : null, getRegion(), isOnline(),

                getAgeSince(), getAgeTo(), getMaritalStatus());

        params.sortByDefault();

        return params;
    }

    public SearchParams2 createInterestsParams(String interests) {
        // Ignores the saved sex, online flag and marital status: it searches any sex within the
        // saved region and age range, sorted by interests.
        SearchParams2 params = new SearchParams2(
                null, null, null, null,

                SearchParams2.Sex.ANY,
                null, interests, getRegion(), false,
                getAgeSince(), getAgeTo(), null);
        params.sortByInterests();
        return params;
    }

    public SearchParams2 createCityParams(String city) {
        // Uses the saved sex and ages but no region, so matching is by city alone.
        SearchParams2 params = new SearchParams2(
                null, null, null, null,
                getSex(),
                city, null, null, false,
                getAgeSince(), getAgeTo(), null);
        params.sortByCity();
        return params;
    }

    public String getCity() {
        return prefs.getString("searchParamCity", null);
    }

    public String getInterests() {
        // The key must stay spelled exactly as saveParams writes it, or saved interests are no
        // longer found.
        return prefs.getString("searchParamIntrests", null);
    }

    public Long getMaritalStatus() {
        // -1 marks that no status is saved, whether the key is missing or actually holds -1, and
        // it is returned as null.
        Long status = prefs.getLong("searchParamMaritalStatus", -1);
        if (status == -1)
            status = null;
        return status;
    }

    public Sex getSex() {
        // The default is the sex opposite to the current user's.
        String code = prefs.getString("searchParamSex", currentUser.isMale() ? SearchParams2.Sex.FEMALE.code : SearchParams2.Sex.MALE.code);
        return Sex.fromCode(code);
    }

    public void saveParams(Sex sex, int since, int to, String region, String city, String interests, boolean online, Long status) {
        SharedPreferences.Editor edit = prefs.edit()
                .putString("searchParamSex", sex.code)
                .putInt("searchParamAgeTo", to)
                .putInt("searchParamAgeSince", since)
                .putString("searchParamRegion", region)
                .putBoolean("searchParamOnline", online);

        // A null status removes the key, so getMaritalStatus returns null afterwards.
        if (status != null)
            edit.putLong("searchParamMaritalStatus", status);
        else
            edit.remove("searchParamMaritalStatus");

        // With a flag off, any previously stored city or interests stay untouched.
        if (saveCity) edit.putString("searchParamCity", city);
        if (saveInterests) edit.putString("searchParamIntrests", interests);

        // commit writes the changes synchronously before returning.
        edit.commit();
    }

    public boolean isOnline() {
        return prefs.getBoolean("searchParamOnline", true);
    }

    public int getDefaultAgeSince() {
        return ageSince;
    }

    public int getDefaultAgeTo() {
        return ageTo;
    }
}
