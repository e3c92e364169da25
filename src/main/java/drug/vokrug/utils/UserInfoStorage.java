package drug.vokrug.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import com.lannetia.friends.data.IFriendsLocalDataSource;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.component.UsersRepository;

/**
 * Static access to the current user, the cached users (the user graph's UsersRepository) and the
 * friend list (the friends use cases and their local data source).
 */
public final class UserInfoStorage {

    private UserInfoStorage() {
    }

    /** The signed-in user's UsersRepository (null while nobody is signed in). */
    private static UsersRepository users() {
        return Components.getUserStorageComponent();
    }

    public static CurrentUserInfo getCurrentUser() {
        return users() == null ? null : users().getCurrentUser();
    }

    public static CurrentUserInfo getCurrentUserInfo() {
        return getCurrentUser();
    }

    public static CurrentUserInfo getInstance() {
        return getCurrentUser();
    }

    /** 0 when no user is signed in. */
    public static Long getCurrentUserId() {
        return users() == null ? 0L : users().getAnyCurrentUserId();
    }

    public static UserInfo getUser(Long userId) {
        return users().getUser(userId);
    }

    public static UserInfo getUserInfo(Long userId) {
        return getUser(userId);
    }

    public static UserInfo getUserById(long userId) {
        return getUser(userId);
    }

    public static UserInfo get(Long userId) {
        return getUser(userId);
    }

    public static boolean hasUser(Long userId) {
        return users().hasUser(userId);
    }

    public static boolean contains(Long userId) {
        return hasUser(userId);
    }

    public static boolean isCurrentUser(long userId) {
        return users().isCurrentUser(userId);
    }

    public static boolean isCurrentUser(UserInfo user) {
        return users().isCurrentUser(user);
    }

    public static boolean isFriend(long userId) {
        return Components.getFriendsUseCases().isFriend(userId);
    }

    public static void addFriend(Long userId) {
        Components.getFriendsLocalDataSource().addFriends(Collections.singleton(userId));
    }

    public static void removeFriend(Long userId) {
        Components.getFriendsLocalDataSource().removeFriend(userId);
    }

    /** The server's whole list: friends it no longer holds are removed, the rest added. */
    public static void setFriends(List<Long> friendIds) {
        IFriendsLocalDataSource friends = Components.getFriendsLocalDataSource();
        for (Long id : friends.getFriendsIds()) {
            if (!friendIds.contains(id)) friends.removeFriend(id);
        }
        friends.addFriends(new HashSet<>(friendIds));
    }

    /** The friends' ids (the signed-in user's friends graph). */
    public static List<Long> getUserIds() {
        return Components.getFriendsUseCases().getFriendsIds();
    }

    public static Long getSystemUserId() {
        return users().getSystemUserId();
    }

    public static boolean isSystemUser(Long userId) {
        return users().isSystemUser(userId);
    }

    public static long getFeedbackUserId() {
        return Config.BETA_TEST_FEEDBACK_USER.asLong();
    }

    public static boolean isIgnored(Long userId) {
        CurrentUserInfo user = getCurrentUser();
        return user != null && user.getIgnoredIds().contains(userId);
    }

    /** Users the current user ignores are left out of lists such as search results. */
    public static boolean isFiltered(UserInfo user) {
        return isIgnored(user.getId());
    }

    /** The server pushes the online status of friends, so only theirs and one's own are current. */
    public static boolean isStatusActual(Long userId) {
        return isFriend(userId) || isCurrentUser(userId);
    }

    /** Birthdays are shown to friends and to oneself. */
    public static boolean canShowBirthday(Long userId) {
        return isFriend(userId) || isCurrentUser(userId);
    }

    /** The birthday balloon beside a nick follows the birthday's rule. */
    public static boolean canShowBubble(long userId) {
        return canShowBirthday(userId);
    }

    /** Nick colours come from the current user (own, online, offline, unknown). */
    public static CurrentUserInfo getColorProvider() {
        return getCurrentUser();
    }
}
