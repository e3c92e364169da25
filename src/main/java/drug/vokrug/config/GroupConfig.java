/*
 * Decides group membership by bucketing a user id by its last decimal digit and checking that
 * bucket against a list.
 */
package drug.vokrug.config;

import java.util.List;

public class GroupConfig {

    public String name;
    public List<Integer> userIds;

    private static final int USER_GROUP_NUMBER = 10;

    public boolean isAvailable(long userId) {
        if (userIds == null) return false;
        // For example, userId 1234 gives bucket 4, so the user is available when userIds contains
        // 4.
        Integer userGroup = (int) ((userId) % USER_GROUP_NUMBER);
        return userIds.contains(userGroup);
    }

    public static boolean isInGroup(long userId, List<Integer> groupIds) {
        Integer userGroup = (int) ((userId) % USER_GROUP_NUMBER);
        return groupIds.contains(userGroup);
    }
}
