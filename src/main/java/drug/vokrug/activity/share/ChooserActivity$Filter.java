package drug.vokrug.activity.share;

/**
 * Sent between activities by ordinal, so keep the constant order stable.
 */
public enum ChooserActivity$Filter {
    ALL,
    NO_CHATS,
    NO_SYS_USER,
    NO_CHATS_AND_SYS_USER
}
