/*
 * Builds user objects from server answers laid out as a collection of a Long array (user id
 * first), a String array, a Boolean sex flag and an optional Boolean array. loadUserInfo reads the
 * id, takes the UserInfo that UserInfoStorage returns for that id and writes the parsed fields
 * into it through fillUserInfo; the list, shared-user and extended-user methods all go through
 * that path. createCurrentUser instead builds a new CurrentUserInfo, fills it the same way,
 * registers it with the user storage component and tags crash reports with its id and region.
 */
package drug.vokrug.system;

import android.content.Context;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.user.ExtendedUser;
import drug.vokrug.user.IUserProtocol;
import drug.vokrug.user.User;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.crash.CrashCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.ReadWriteLock;

public class UserInfoFactory implements IUserProtocol {

    /**
     * Created eagerly when the class loads, so getInstance only returns this one object.
     */
    private static final UserInfoFactory instance = new UserInfoFactory();
    final Random random = new Random();

    public static synchronized UserInfoFactory getInstance() {
        return instance;
    }

    public UserInfo loadUserInfo(Object data) {
        long id = extractUserId(data);
        // fillUserInfo writes into the object it receives and returns it, so the fields are
        // updated on the object UserInfoStorage handed back.
        UserInfo userInfo = UserInfoStorage.getUser(id);
        return fillUserInfo(userInfo, data);
    }

    public UserInfo getUser(Object data) {
        return loadUserInfo(data);
    }

    /** Loads each user collection of a server answer, in order. */
    public List<UserInfo> parseUsers(ICollection[] data) {
        List<UserInfo> users = new ArrayList<>();
        // Each element must follow the four-part layout; one malformed element throws and the
        // users parsed so far are not returned.
        for (ICollection userData : data) {
            users.add(loadUserInfo(userData));
        }
        return users;
    }

    @Override
    public User getSharedUser(Object serverData) {
        return UserUseCasesKt.toSharedUser(loadUserInfo(serverData));
    }

    @Override
    public ExtendedUser getExtendedUser(Object serverData) {
        return UserUseCasesKt.toSharedExtendedUser(loadUserInfo(serverData));
    }

    public CurrentUserInfo createCurrentUser(Object data, ReadWriteLock lock,
                                             Context appContext, String password, String email, String fullEmail,
                                             StateComponent stateComponent) {
        long id = extractUserId(data);
        CurrentUserInfo currentUser = new CurrentUserInfo(id, lock, stateComponent);
        currentUser.setPassword(password);
        currentUser.setEmail(email);
        currentUser.setFullEmail(fullEmail);
        // Password and email are set before filling because fillUserInfo never touches them; it
        // returns the same object it was given.
        currentUser = fillUserInfo(currentUser, data);
        ClientCore.getInstance().getComponent(UserStorageComponent.class).setCurrentUser(currentUser);
        CrashCollector.setUserId(currentUser.getId());
        CrashCollector.setString("region", currentUser.getRegionKey());
        return currentUser;
    }

    private <T extends UserInfo> T fillUserInfo(T user, Object data) {
        Long[] longFields;
        String[] stringFields;
        Boolean sex;
        Boolean[] booleanFields = null;
        try {
            ICollection array = (ICollection) data;
            Iterator it = array.iterator();
            longFields = (Long[]) it.next();
            stringFields = (String[]) it.next();
            sex = (Boolean)it.next();
            if (it.hasNext()) {
                booleanFields = (Boolean[]) it.next();
            }
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("wrong params in user data");
        }

        // Index 0 is the id already read by extractUserId, and a Long array shorter than two
        // throws ArrayIndexOutOfBoundsException, which the catch above does not cover. With five
        // or more entries, indices 2–4 go to setBirthday and index 5 is an optional fetch time;
        // with three or four, index 2 is the age and index 3 the fetch time, e.g. [id, photo, 25,
        // t] sets age 25 and fetch time t.
        user.setPhotoId(longFields[1]);
        if (longFields.length >= 5) {
            user.setBirthday(longFields[2].intValue(), longFields[3].intValue(),
                    longFields[4].intValue());
            if (longFields.length >= 6) {
                user.setFetchTime(longFields[5]);
            }
        } else if (longFields.length >= 3) {
            user.setAge(longFields[2].intValue());
            if (longFields.length >= 4) {
                user.setFetchTime(longFields[3]);
            }
        }

        // With six or more strings all six fields are read; with two to five only index 1 is used,
        // as the first name; a single string sets just the nick.
        user.setNick(stringFields[0]);
        if (stringFields.length >= 6) {
            user.setName(stringFields[1]);
            user.setSurname(stringFields[2]);
            user.setFirstName(stringFields[3]);
            user.setBirthdayString(stringFields[4]);
            user.setRegionKey(stringFields[5]);
        } else if (stringFields.length >= 2) {
            user.setFirstName(stringFields[1]);
        }

        if (booleanFields != null) {
            // Only a true first flag changes anything, so false never clears a loaded state set
            // earlier.
            if (booleanFields[0]) {
                user.setLoaded(true);
            }
        }

        // The Boolean is unboxed: true maps to "m", false to "f".
        user.setSex(sex ? "m" : "f");
        return user;
    }

    private long extractUserId(Object data) {
        // The id is the first entry of the first part of the collection.
        long id = ((Long[]) ((ICollection) data).iterator().next())[0];
        return id;
    }
}
