package zennonia.streams.packets;

/**
 * Events a streamer sends to the watchers of its room: it paused or resumed its stream, or an
 * application event (a JSON object the library does not read).
 */
public enum UserEventType {
    PAUSE(1),
    RESUME(2),
    CUSTOM(3);

    public final int value;

    UserEventType(int value) {
        this.value = value;
    }

    /** null for a value this version does not know */
    public static UserEventType from(int value) {
        for (UserEventType it : values()) {
            if (it.value == value) return it;
        }
        return null;
    }
}
