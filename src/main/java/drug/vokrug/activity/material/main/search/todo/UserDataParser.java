/*
 * Builds ExtendedUserData objects from positional server collections and computes each user's age
 * from the birth date. Every parsed user goes to the cache before it is returned. parseList does
 * this for a whole array and can drop deleted users, but only after they have been parsed and
 * cached.
 */
package drug.vokrug.activity.material.main.search.todo;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.user.UserRole;

import java.util.ArrayList;
import java.util.Calendar;

public class UserDataParser {
    final MyCalendarCache calendarCache =new MyCalendarCache();
    final IBaseUserDataCache cache;

    public UserDataParser(IBaseUserDataCache cache) {
        this.cache = cache;
    }

    public ArrayList<ExtendedUserData> parseList(ICollection[] userList, boolean filterDeleted) {
        ArrayList<ExtendedUserData> ueList = new ArrayList<ExtendedUserData>(userList.length);
        for (ICollection user : userList) {
            ExtendedUserData ue = parseExtendedUser(user);
            if (filterDeleted) {
                if (!ue.deleted) ueList.add(ue);
            } else {
                ueList.add(ue);
            }
        }
        return ueList;
    }

    public ExtendedUserData parseExtendedUser(ICollection user) {
        Iterator it = user.iterator();
        // Order is userId, photoId, birth year, month, day and badgeId, then an optional vip at
        // index 6 and a role id at 7. A 7-element array sets vip and leaves role as USUAL.
        Long[] longs = (Long[]) it.next();
        Long userId = longs[0];
        Long photoId = longs[1];
        Long birthYear = longs[2];
        Long birthMonth = longs[3];
        Long birthDay = longs[4];
        Long badgeId = longs[5];
        long vip = 0;
        UserRole role = UserRole.USUAL;
        if (longs.length > 6) {
            vip = longs[6];
        }
        if (longs.length >= 8) {
            // A role id with no matching UserRole keeps USUAL.
            for (UserRole rl : UserRole.values()) {
                if (rl.getId() == longs[7]) {
                    role = rl;
                }
            }
        }
        // Next come nick, name, surname, status, city and region code, then a Boolean sex, then a
        // Boolean array whose first element is the deleted flag.
        String[] strings = (String[]) it.next();
        String nick = strings[0];
        String name = strings[1];
        String surname = strings[2];
        String status = strings[3];
        String city = strings[4];
        String regionCode = strings[5];
        boolean sex = (Boolean) it.next();
        Boolean[] y = (Boolean[]) it.next();
        boolean deleted = y[0];
        long age = calcAge(birthYear, birthMonth, birthDay);
        ExtendedUserData ue = new ExtendedUserData(userId, photoId, age, badgeId, nick, status, sex, deleted, vip,
                birthYear, birthMonth, birthDay, name, surname, city, regionCode, role);
        cache.cacheUser(ue);
        return ue;
    }

    private int calcAge(long y, long m, long d) {
        // Reuses this thread's Calendar. set changes only year, month and day, so the time of day
        // from earlier use stays.
        Calendar birthDay = calendarCache.get();
        birthDay.set((int)y, (int)m, (int)d);
        return Components.getIDateTimeUseCases().getYearsCountAfterDate(birthDay);
    }

    /**
     * One Calendar per thread avoids allocating a new one per user without sharing a mutable
     * Calendar across threads.
     */
    static class MyCalendarCache extends ThreadLocal<Calendar> {

        @Override
        protected Calendar initialValue() {
            return Calendar.getInstance();
        }

    }
}
