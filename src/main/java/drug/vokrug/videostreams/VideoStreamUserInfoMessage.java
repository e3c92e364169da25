package drug.vokrug.videostreams;

/**
 * Mutable stream entry about a user, carrying text, a type code, a color, and flags for nick
 * coloring and clickability.
 */
public class VideoStreamUserInfoMessage extends VideoStreamMessage {

    public Long userId;
    public String nick;
    public int type;
    public int textColor;
    public String text;
    public boolean colorizeNick;
    public boolean clickable;

    public VideoStreamUserInfoMessage(Long userId, String nick, int type, int textColor, String text, boolean colorizeNick, boolean clickable) {
        this.userId = userId;
        this.nick = nick;
        this.type = type;
        this.textColor = textColor;
        this.text = text;
        this.colorizeNick = colorizeNick;
        this.clickable = clickable;
    }

    /**
     * Overwrites all seven fields in place with the other message's values, so an existing
     * instance takes its content; object fields such as userId and the strings are shared by
     * reference.
     */
    public void copyFrom(VideoStreamUserInfoMessage message) {
        userId = message.userId;
        textColor = message.textColor;
        nick = message.nick;
        type = message.type;
        text = message.text;
        colorizeNick = message.colorizeNick;
        clickable = message.clickable;
    }
}
