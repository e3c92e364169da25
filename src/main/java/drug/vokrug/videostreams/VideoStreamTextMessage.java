package drug.vokrug.videostreams;

/**
 * Chat line posted by a user: sender id, nick and text.
 */
public class VideoStreamTextMessage extends VideoStreamMessage {

    public long userId;
    public String nick;
    public String text;

    public VideoStreamTextMessage(long userId, String nick, String text) {
        this.userId = userId;
        this.nick = nick;
        this.text = text;
    }
}
