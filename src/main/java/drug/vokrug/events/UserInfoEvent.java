package drug.vokrug.events;

import java.util.Arrays;
import java.util.List;

import drug.vokrug.bus.IEvent;

/**
 * The info of the given users has been updated.
 */
public class UserInfoEvent implements IEvent {
    private final List<Long> userIds;

    public UserInfoEvent(Long... userIds) {
        this.userIds = Arrays.asList(userIds);
    }

    public boolean isForUser(Long userId) {
        return userIds.contains(userId);
    }
}
