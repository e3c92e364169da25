package drug.vokrug.videostreams;

/**
 * Immutable stream entry with text, background, icon and text color, identified by fakeId.
 */
public class VideoStreamSystemMessage extends VideoStreamMessage {

    /**
     * Negative ids mark built-in system entries, one constant per kind.
     */
    public static final long SUBSCRIBE_FAKE_ID = -1L;
    public static final long SHARE_FAKE_ID = -2L;
    public static final long RULES_FAKE_ID = -3L;
    public static final long INFO_FAKE_ID = -4L;

    public final long fakeId;
    public final String text;
    public final int bgRes;
    public final int leftDrawableRes;
    public final int textColor;

    public VideoStreamSystemMessage(long fakeId, String text, int bgRes, int leftDrawableRes, int textColor) {
        this.fakeId = fakeId;
        this.text = text;
        this.bgRes = bgRes;
        this.leftDrawableRes = leftDrawableRes;
        this.textColor = textColor;
    }
}
